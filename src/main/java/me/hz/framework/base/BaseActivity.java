/*
 * Base activity that wraps each subclass page in a shared frame with a toolbar and title bar. It
 * also gives pages a progress dialog, a choice dialog, toasts and a helper that runs RxJava
 * requests off the main thread. onCreate is final and fixes the order: register with AppManager,
 * the beforeInflate hook, setContentView with the subclass layout id, ButterKnife binding, then
 * initViewAndData. setContentView builds rootView and contentView, creates mHandler and applies
 * either the title-bar mode or the transparent-status-bar mode. Every title-bar setter reads
 * rootView, so it works only after that step; onDestroy undoes the registration, binding and RxBus
 * subscription.
 */
package me.hz.framework.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.rxbus.RxBus;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

import me.hz.framework.R;
import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.view.statusbar.StatusBarUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity implements Handler.Callback {

    private String TAG = "baseActivity";
    /**
     * Created in setContentView with this activity as callback, so it is null until the layout is
     * set and its messages reach handleMessage.
     */
    protected Handler mHandler;
    /**
     * Set in onCreate once the layout exists, released in onDestroy.
     */
    private Unbinder binder;
    /**
     * Defaults to true, so the title bar is shown unless setTitle(false) runs first.
     */
    private boolean isTitle = true;

    /**
     * This overload only toggles the title-bar flag; it is separate from setTitle(CharSequence),
     * which writes text into the center title.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    protected View rootView;  //根布局
    protected View contentView;//整个布局区域插入的页面区域

    /**
     * One progress dialog per activity, built on the first showDialog call and reused after that.
     */
    private MaterialDialog dialog;

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialogRecord() {
        showDialog("正在生成评测中...");
    }

    /**
     * The first call builds an indeterminate progress dialog that does not close on outside
     * touches. Later calls reuse it, replace its text and show it again, and any exception from
     * that reuse is swallowed so callers never see it.
     */
    public void showDialog(String s) {
        if (dialog != null) {
            try {
                dialog.setContent(s);
                dialog.show();
            } catch (Exception e) {

            }
        } else {
            dialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .canceledOnTouchOutside(false)
                    .content(s)
                    .widgetColorRes(R.color.colorPrimary)
                    .backgroundColorRes(R.color.white)
                    .keyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            event.getAction();
                            // Returning false leaves every key event, back included, to the
                            // dialog's default handling.
                            return false;
                        }
                    }).show();
        }
    }

    public void dismissDialog() {
        // Calling this with no dialog, or with one already hidden, does nothing, so onDestroy can
        // call it unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Final so subclasses cannot reorder the steps; they hook in through beforeInflate and
     * initViewAndData instead.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any subclass code runs and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // Runs before any view exists, so overrides here must not touch rootView or look up views.
        beforeInflate();
        //加载布局
        setContentView(getLayoutId());
        // Binding must follow setContentView because ButterKnife looks fields up in the inflated
        // hierarchy; bound fields would be null otherwise.
        binder = ButterKnife.bind(this);
        // Runs last, when views are bound and the title bar is configured.
        initViewAndData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // isTitle is read here, so setTitle(false) only takes effect when called before the layout
        // is set, for example in beforeInflate.
        // The shared frame holds the title bar, and the page layout is placed in its container.
        // Both are inflated with no parent, so the page gets explicit MATCH_PARENT params below.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false); //根布局
        contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        ((RelativeLayout) rootView.findViewById(R.id.container)).addView(contentView);//添加内容区域
        // Calls the View overload of the platform method, not this int overload, so it does not
        // recurse.
        setContentView(rootView);
        mHandler = new Handler(this);
        if (isTitle) {
            // Title mode keeps the normal status bar in light mode and shows the title bar.
            StatusBarUtil.setLightMode(this);
            rootView.findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
        } else {
            // No-title mode draws the page under a transparent status bar and hides the title bar.
            setTransparent(this);
            rootView.findViewById(R.id.title_bar).setVisibility(View.GONE);
        }

        // Must follow setContentView(rootView), since the toolbar is looked up inside rootView.
        setToolBar();
    }

    /**
     * Static so any activity can use it: it first clears the status bar background, then pads the
     * content so it is not drawn under the bar.
     */
    public static void setTransparent(Activity activity) {
        transparentStatusBar(activity);
        setRootView(activity);
    }

    private static void transparentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Only the direct ViewGroup children of the content frame are changed; in this class that is
     * rootView alone.
     */
    private static void setRootView(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * Used as the toolbar background; a subclass overrides it to recolor the bar.
     */
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    /**
     * The default action-bar title is hidden because titles are shown in tv_center. The back arrow
     * uses ic_back.
     */
    protected void setToolBar() {
        setSupportActionBar(rootView.findViewById(R.id.tool_bar));
        ((Toolbar) rootView.findViewById(R.id.tool_bar)).setBackgroundColor(getStatusBarColor());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
        ((Toolbar) rootView.findViewById(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setNavigationOnClickListener also takes
                // effect when called after setup.
                if (navigationOnClickListener != null) {
                    navigationOnClickListener.onClick(v);
                } else {
                    BaseActivity.this.onBackPressed();
                }
            }
        });
    }


    /**
     * When null, the toolbar's back arrow falls back to onBackPressed.
     */
    private View.OnClickListener navigationOnClickListener;

    protected void setNavigationOnClickListener(View.OnClickListener onClickListener) {
        navigationOnClickListener = onClickListener;
    }

    /**
     * Overrides the Activity title to write into tv_center, the same as setCenterText; it needs
     * rootView, so it only works after setContentView.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) rootView.findViewById(R.id.tv_center)).setText(title);
        ((TextView) rootView.findViewById(R.id.tv_center)).setVisibility(View.VISIBLE);
    }

    /**
     * Text, listener and visibility are all set, so one call turns the right text button on.
     */
    public void setRightText(CharSequence title, View.OnClickListener onClickListener) {
        ((TextView) rootView.findViewById(R.id.tvBtnRight)).setText(title);
        ((TextView) rootView.findViewById(R.id.tvBtnRight)).setOnClickListener(onClickListener);
        ((TextView) rootView.findViewById(R.id.tvBtnRight)).setVisibility(View.VISIBLE);
    }

    public void setCenterText(CharSequence title) {
        ((TextView) rootView.findViewById(R.id.tv_center)).setText(title);
        ((TextView) rootView.findViewById(R.id.tv_center)).setVisibility(View.VISIBLE);
    }

    public void setCenterOnclick(View.OnClickListener listener) {
        ((TextView) rootView.findViewById(R.id.tv_center)).setOnClickListener(listener);
    }

    /**
     * Only makes the drop arrow next to the title visible; nothing here hides it again.
     */
    public void setCenterDrop() {
        ((ImageView) rootView.findViewById(R.id.img)).setVisibility(View.VISIBLE);
    }

    public TextView getCenterView() {
        return ((TextView) rootView.findViewById(R.id.tv_center));
    }

    /**
     * Shows the sort spinner in the title bar and fills it with the given items.
     */
    public void setSort(List<String> items, MaterialSpinner.OnItemSelectedListener listener) {
        ((MaterialSpinner) rootView.findViewById(R.id.sort)).setVisibility(View.VISIBLE);
        ((MaterialSpinner) rootView.findViewById(R.id.sort)).setItems(items);
        ((MaterialSpinner) rootView.findViewById(R.id.sort)).setOnItemSelectedListener(listener);
    }

    public MaterialSpinner getSort() {
        return ((MaterialSpinner) rootView.findViewById(R.id.sort));
    }

    /**
     * A non-empty title selects the text button btnRight and ignores backgroundId. A null or empty
     * title selects the image button with backgroundId as its image. For example, setRightBtn("",
     * R.drawable.x, l) shows imageBtnRight. A null listener leaves any earlier listener in place.
     */
    protected void setRightBtn(String title, int backgroundId, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(title)) {
            final TextView btnRight = (TextView) rootView.findViewById(R.id.btnRight);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(title);
            if (onClickListener != null) {
                btnRight.setOnClickListener(onClickListener);
            }
        } else {
            final ImageView btnRight = (ImageView) rootView.findViewById(R.id.imageBtnRight);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setImageResource(backgroundId);
            if (onClickListener != null) {
                btnRight.setOnClickListener(onClickListener);
            }
        }

    }

    protected void showToolBar(boolean isShow) {
        ((Toolbar) rootView.findViewById(R.id.tool_bar)).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    protected void showToolBarBackButton(boolean isShow) {
        // Without an action bar this does nothing.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isShow);
        }

    }


    /**
     * Teardown runs before super.onDestroy, so the dialog is dismissed while the window still
     * exists.
     */
    @Override
    public void onDestroy() {
        dismissDialog();

        // Unbinder.EMPTY is skipped because it has no views to release.
        if (binder != null && binder != Unbinder.EMPTY) {
            binder.unbind();
        }
        binder = null;
        RxBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Returning false lets the Handler fall back to its own handleMessage; subclasses override
     * this to process mHandler messages.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Work subscribes on the io scheduler and results arrive on the main thread, so the subscriber
     * may update views.
     */
    public void request(Observable observable, BaseSubscriber s) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * set layout id
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * Empty by default; called before inflation, for example to call setTitle(false).
     */
    public void beforeInflate() {
    }

    /**
     * about activity any logic
     */
    public abstract void initViewAndData();

    //
    //--------------------------------- dialog utils ---------------------------------------
    //
    protected void showChoiceDialog(String msg, String positive, String negative, boolean cancelable, MaterialDialog.SingleButtonCallback callback) {
        // Builds a prompt with a centered black title, black content and caller-supplied button
        // texts; cancelable controls whether back or outside taps close it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("提示");
        builder.titleColor(Color.parseColor("#000000"));
        builder.content(msg);
        builder.contentColor(Color.parseColor("#000000"));
        builder.positiveText(positive);
        builder.titleGravity(GravityEnum.CENTER);
        builder.buttonsGravity(GravityEnum.START);
        builder.negativeText(negative);
        builder.positiveColor(0xffff003c);
        builder.negativeColor(0xffcccccc);
        builder.cancelable(cancelable);
        builder.build().show();
        builder.onAny(callback);
    }
}
