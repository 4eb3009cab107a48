/*
 * Fragment base that, like the activity base, inflates a shared frame and places the subclass
 * layout from setContent() in its container. It then binds ButterKnife on the frame and calls
 * initViewAndData, all inside onCreateView. It offers a progress dialog, toasts and RxJava
 * requests whose subscriptions are collected and cleared in onDestroy. Visibility changes from
 * setUserVisibleHint are mirrored in mIsVisible and go to onVisible or onInvisible; onVisible
 * calls loadData by default.
 */
package me.hz.framework.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.rxbus.RxBus;

import me.hz.framework.R;
import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Function: 所有Fragment基类
 */
public abstract class BaseFragment extends LazyFragment implements Handler.Callback {
    /**
     * 此View根视图里面包含了 Fragment布局与此基类Fragment布局
     */
    protected View mainView;
    /**
     * 该view为Fragment布局文件中的View
     */
    protected View bindingView;
    /**
     * Created in onCreateView with this fragment as callback, so messages reach handleMessage.
     */
    protected Handler mHandler;
    private Unbinder unbinder;
    protected RelativeLayout mContainer;
    /**
     * Each showDialog call builds a new dialog and stores it here for dismissDialog.
     */
    private MaterialDialog dialog;
    /**
     * Holds every request subscription so onDestroy can unsubscribe them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    public void showDialog() {
        showDialog("请稍后...");
    }

    /**
     * Needs getActivity() to be non-null, so the fragment must be attached.
     */
    public void showDialog(String s) {
        dialog = new MaterialDialog.Builder(getActivity())
                .title("提示")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .content(s)
                .widgetColorRes(R.color.colorPrimary)
                .backgroundColorRes(R.color.white)
                .keyListener((di, i, e) -> {
                    e.getAction();
                    return false;
                }).show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts are inflated without a parent, which is why the page gets explicit
        // MATCH_PARENT params.
        mainView = inflater.inflate(R.layout.fragment_base, null);
        //加载布局文件
        bindingView = LayoutInflater.from(getContext()).inflate(setContent(), null, false);
        android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bindingView.setLayoutParams(params);
        mContainer = mainView.findViewById(R.id.container);
        mContainer.addView(bindingView);
        mHandler = new Handler(this);
        // Bound on mainView, so annotated views are looked up anywhere in the frame as well as the
        // page.
        unbinder = ButterKnife.bind(this, mainView);
        // Runs before the view is returned, when views are bound and mHandler exists.
        initViewAndData();
        return mainView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, so loadData is called each time the fragment becomes
        // visible, not only the first time.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    protected boolean mIsVisible = false;

    protected void onVisible() {
        loadData();
    }

    protected void loadData() {

    }

    protected void onInvisible() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is always set in onCreateView, which runs before this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        RxBus.getDefault().unregister(this);
        // clear unsubscribes all collected requests, so their callbacks stop after the fragment is
        // destroyed.
        subscriptions.clear();
    }

    /**
     * Unlike the activity version, the subscription is kept in subscriptions, so it is ended in
     * onDestroy.
     */
    public void request(Observable observable, BaseSubscriber s) {
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s));
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Returns the layout id of the page that goes into the container.
     */
    public abstract int setContent();

    /**
     * about activity any logic
     */
    public abstract void initViewAndData();

}
