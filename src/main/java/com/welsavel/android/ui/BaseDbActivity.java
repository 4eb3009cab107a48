/*
 * Wraps each subclass layout inside a shared shell with a title bar, styles the status bar, binds
 * views with ButterKnife and registers the activity with AppManager. It also offers loading
 * dialogs, toasts, an RxJava request helper, role and VIP checks, a coordinate conversion and a
 * config fetch. The final onCreate fixes the order of setup: optional restart from SplashActivity,
 * registration, the beforeInflateNofit hook, setContentView(getLayoutId()), view binding, then
 * initViewAndData. Every title-bar helper looks up views in rootView, so none of them works before
 * setContentView has run. onDestroy reverses the setup by dismissing dialogs, unbinding views and
 * unregistering from RxBus and AppManager.
 */
package com.welsavel.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.BucketConfig;
import com.welsavel.android.api.model.MapHistoryLocation;
import com.welsavel.android.api.response.SystemConfigResponse;
import com.welsavel.android.common.GlobalConfig;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.SplashActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.oraltest.speech.EvalLoadingDialog;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.List;

import me.hz.framework.base.AppManager;
import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements Handler.Callback so that mHandler, created with this activity as its callback, sends
 * messages to handleMessage. The default returns false, which lets the Handler's own handleMessage
 * run as well.
 */
public abstract class BaseDbActivity extends AppCompatActivity implements Handler.Callback {
    private String TAG = "baseActivity";

    /**
     * Null until setContentView(int) runs, so it is not available inside beforeInflateNofit.
     */
    protected Handler mHandler;
    /**
     * The inflated activity_db_base shell holding the title bar and the container; null before
     * setContentView.
     */
    protected View rootView;
    private Unbinder binder;
    /**
     * The subclass layout, added to the shell's container with match_parent size.
     */
    protected View contentView;

    /**
     * Each showDialog or showDialogTips call overwrites this reference without closing the earlier
     * dialog, so dismissDialog can only reach the most recent one.
     */
    private MaterialDialog dialog;


    /**
     * Created lazily and shared by showDialogRecord and showLoading, so both reuse the same dialog
     * instance.
     */
    private EvalLoadingDialog mEvalLoading;

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialogTips() {
        showDialogTips("请稍后...");
    }

    public void showDialogRecord() {
        showDialogRecord(null);
    }

    /**
     * The listener may be null, which is what the no-argument overload passes.
     */
    public void showDialogRecord(EvalLoadingDialog.Listener listener) {
        if (mEvalLoading == null) {
            mEvalLoading = new EvalLoadingDialog(BaseDbActivity.this);
        }
        mEvalLoading.show("正在生成评测...", listener);
    }

    public void showDialogPlayVoice() {
        showDialog("原音加载中...");
    }

    public void showDialogSubTitle() {
        showDialog("学习资料加载中...");
    }


    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String text) {
        if (null == mEvalLoading) {
            mEvalLoading = new EvalLoadingDialog(BaseDbActivity.this);
        }
        mEvalLoading.show(text);
    }

    /**
     * Indeterminate progress dialog that touches outside cannot cancel; the key listener consumes
     * nothing, so keys, including back, keep the dialog's default handling.
     */
    public void showDialog(String msg) {
        dialog = new MaterialDialog.Builder(this)
                .title("提示")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .content(msg)
                .widgetColorRes(R.color.colorPrimary)
                .backgroundColorRes(R.color.white)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false;
                    }
                })
                .show();
    }

    public void showDialogTips(String msg) {
        dialog = new MaterialDialog.Builder(this)
                .title("提示")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .canceledOnTouchOutside(false)
                .content(msg)
                .widgetColorRes(R.color.colorPrimary)
                .backgroundColorRes(R.color.white)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Reacts only to the down event of the back key and closes the dialog
                        // itself, then still returns false so the event is not marked as consumed.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Dialogs must be closed on the UI thread, so a call from another thread re-posts this same
     * method there and returns; on the main thread both the evaluation loader and the progress
     * dialog are closed.
     */
    public void dismissDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
            // Stops the background thread from touching the dialogs after the re-post.
            return;
        }
        if (null != mEvalLoading) {
            mEvalLoading.dismiss();
        }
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

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated from saved state; the app is
        // then sent back to SplashActivity, but the setup below still runs for this instance.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清空任务栈，从启动页重新开始
            startActivity(intent);
        }

        AppManager.getAppManager().addActivity(this);
        // Runs before the layout is built, so a subclass can call setNoFits() or setTask() here;
        // setContentView reads both flags.
        beforeInflateNofit();
        setContentView(getLayoutId());
        //ButterKnife
        binder = ButterKnife.bind(this);

        // Runs last, after ButterKnife binding, so injected fields are already filled.
        initViewAndData();
        Log.i("zgj-class", getClass().toString());
    }


    public void beforeInflateNofit() {

    }

    /**
     * True selects fitsSystemWindows(true) with a white status bar; setNoFits switches to
     * fitsSystemWindows(false) with no status bar color set.
     */
    boolean noFits = true;

    /**
     * Inflates the shell, configures ImmersionBar, places the given layout inside the shell's
     * container, then installs the shell as the window content and wires up the handler and back
     * button.
     */
    @Override
    public void setContentView(int layoutResID) {
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_db_base, null, false);
        if (noFits) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(noFits)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true).init();
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(noFits)
                    .navigationBarDarkIcon(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
        contentView = LayoutInflater.from(this).inflate(layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        ((RelativeLayout) rootView.findViewById(R.id.container)).addView(contentView);
        // Calls the View overload rather than this int overload, so there is no recursion.
        setContentView(rootView);
        this.mHandler = new Handler(this);
        // onBack reads isTask now, so setTask() only affects the back button if it is called
        // before this point or if onBack is called again afterwards.
        onBack();
    }

    /**
     * Sets fitsSystemWindows and clipToPadding on every direct ViewGroup child of the
     * android.R.id.content frame; children that are not ViewGroups are left alone.
     */
    private static void setRootView(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * GONE removes the title bar from layout rather than only hiding it.
     */
    public void inVisableDbTitleBar() {
        ((RelativeLayout) rootView.findViewById(R.id.rl_titlebar)).setVisibility(View.GONE);
    }

    public void setNoFits() {
        noFits = false;
    }

    boolean isTask = false;

    public void setTask() {
        isTask = true;
    }

    /**
     * Shows the title in the shell's center TextView and does not call the superclass, so it
     * throws if called before setContentView.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) rootView.findViewById(R.id.tv_center)).setText(title);
        ((TextView) rootView.findViewById(R.id.tv_center)).setVisibility(View.VISIBLE);
    }

    /**
     * In task mode the back button also stores "task_upload" as "false" in preferences before
     * finishing.
     */
    public void onBack() {
        if (isTask) {
            ((ImageView) rootView.findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxSPTool.putString(BaseDbActivity.this, "task_upload", "false");
                    finish();
                }
            });
        } else {
            ((ImageView) rootView.findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * Sets text and listener and makes the view visible; the one-argument overload below changes
     * only the text and leaves visibility alone.
     */
    public void setRightText(CharSequence right, View.OnClickListener listener) {
        ((TextView) rootView.findViewById(R.id.tvBtnRight)).setText(right);
        ((TextView) rootView.findViewById(R.id.tvBtnRight)).setOnClickListener(listener);
        ((TextView) rootView.findViewById(R.id.tvBtnRight)).setVisibility(View.VISIBLE);
    }

    public void setRightText(CharSequence right) {
        ((TextView) rootView.findViewById(R.id.tvBtnRight)).setText(right);
    }

    public void setCenterText(String center) {
        ((TextView) rootView.findViewById(R.id.tv_center)).setText(center);
        ((TextView) rootView.findViewById(R.id.tv_center)).setVisibility(View.VISIBLE);
    }

    public void setCenterOnclick(View.OnClickListener listener) {
        ((TextView) rootView.findViewById(R.id.tv_center)).setOnClickListener(listener);
    }

    public void setCenterDrop() {
        ((ImageView) rootView.findViewById(R.id.img)).setVisibility(View.VISIBLE);
    }

    public TextView getCenterView() {
        return (TextView) rootView.findViewById(R.id.tv_center);
    }

    /**
     * Non-empty text selects the text button; empty or null text selects the image button with
     * rightId. A null listener leaves any existing click listener in place.
     */
    protected void setRightBtn(String right, int rightId, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(right)) {
            TextView btnRight = (TextView) rootView.findViewById(R.id.btnRight);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(right);
            if (null != listener) {
                btnRight.setOnClickListener(listener);
            }
        } else {
            ImageView btnRight = (ImageView) rootView.findViewById(R.id.imageBtnRight);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setImageResource(rightId);
            if (null != listener) {
                btnRight.setOnClickListener(listener);
            }
        }
    }


    /**
     * Returns true only when version1 is strictly greater than version2, comparing dot-separated
     * numeric segments left to right. Example: "1.10" vs "1.9" gives 10 > 9, so true; "1.0" vs "1"
     * pads the missing segment with 0 and ends equal, so false. With limit -1, a trailing dot
     * yields an empty segment, which makes parseInt throw NumberFormatException, as any
     * non-numeric segment does.
     */
    public boolean compareVersion(String version1, String version2) {
        String[] versionArr1 = version1.split("\\.", -1);
        String[] versionArr2 = version2.split("\\.", -1);
        int maxLength = Math.max(versionArr1.length, versionArr2.length);//取最大长度值，缺少的段按0处理
        for (int idx = 0; idx < maxLength; idx++) {
            int part1 = idx < versionArr1.length ? Integer.parseInt(versionArr1[idx]) : 0;
            int part2 = idx < versionArr2.length ? Integer.parseInt(versionArr2[idx]) : 0;
            // The first segment where version2 is ahead decides the result as false.
            if (part2 > part1) {
                return false;
            }
            if (part2 < part1) {
                return true;
            }
        }
        // All segments equal means version1 is not greater.
        return false;
    }

    /*
    获取当前程序的版本名
    */
    public String getVersion(Context context) {
        // This fallback is returned when the package lookup throws.
        String versionName = "2.2.2";
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The click listener goes on the rl_BtnRight wrapper, so both the icon and the "联系人" label
     * respond to clicks.
     */
    protected void setRightImage(View.OnClickListener listener) {
        ImageView btnRight = (ImageView) rootView.findViewById(R.id.imageBtnRight);
        btnRight.setImageResource(R.drawable.minefriend);
        TextView tvBtnRight = (TextView) rootView.findViewById(R.id.tvBtnRight);
        tvBtnRight.setText("联系人");
        RelativeLayout rl_BtnRight = (RelativeLayout) rootView.findViewById(R.id.rl_BtnRight);
        btnRight.setVisibility(View.VISIBLE);
        tvBtnRight.setVisibility(View.VISIBLE);
        if (null != listener) {
            rl_BtnRight.setOnClickListener(listener);
        }
    }

    /**
     * Passed to setContentView from onCreate.
     */
    public abstract int getLayoutId();

    /**
     * Called once at the end of onCreate, after layout inflation and view binding.
     */
    public abstract void initViewAndData();


    @Override
    public void onDestroy() {
        // Closes dialogs first, while the window still exists.
        dismissDialog();
        // Skips unbind for Unbinder.EMPTY, the placeholder ButterKnife returns when nothing was
        // bound.
        if (null != binder && Unbinder.EMPTY != binder) {
            binder.unbind();
        }
        binder = null;
        RxBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);

        super.onDestroy();

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Subscribes on the IO scheduler and delivers results on the main thread, so the subscriber's
     * callbacks may update views directly.
     */
    public void request(Observable observable, BaseSubscriber subscriber) {
        observable
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(subscriber);//链接观察者
    }

    /**
     * Posts to the UI thread when called from a background thread, so it can be called from any
     * thread.
     */
    public void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseDbActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds a centered, black-text title dialog with left-aligned buttons, a red positive button
     * and a grey negative one; isCancel controls whether it can be cancelled.
     */
    protected void showChoiceDialog(String content, String positive, String negative, boolean isCancel, final MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("提示");

        builder.titleColor(Color.parseColor("#000000"));

        builder.content(content);

        builder.contentColor(Color.parseColor("#000000"));

        builder.positiveText(positive);

        builder.titleGravity(GravityEnum.CENTER);
        builder.buttonsGravity(GravityEnum.START);

        builder.negativeText(negative);

        builder.positiveColor(0xffff003c);
        builder.negativeColor(0xffcccccc);

        builder.cancelable(isCancel);

        MaterialDialog dialog = builder.build();
        dialog.show();
        builder.onAny(callback);

    }

    /**
     * Role 1 is treated as teacher; with no logged-in user or any other role the color is left
     * unchanged.
     */
    public void teacherTextViewColor(TextView textView) {
        if (GlobalVariable.getLoginUser() != null) {
            if (GlobalVariable.getLoginUser().getRole() == 1) {
                textView.setTextColor(getResources().getColor(R.color.teacher_blue));
            }
        }
    }

    public void teacherBtnBg(Button btn) {
        if (GlobalVariable.getLoginUser() != null) {
            if (GlobalVariable.getLoginUser().getRole() == 1) {
                btn.setBackground(getResources().getDrawable(R.drawable.bg_btn_teacher));
            }
        }
    }

    public boolean isTeacher() {
        if (GlobalVariable.getLoginUser() != null) {
            if (GlobalVariable.getLoginUser().getRole() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the stored accountStatusCode is 2 or 4; any other value counts as VIP.
     */
    public boolean notVip() {
        Integer rxuser = RxSPTool.getInt(this, "accountStatusCode");
        return rxuser == 2 ? true : (rxuser == 4 ? true : false);
    }

    public void openVip() {
        openVip(null);
    }

    /**
     * Shows a full-screen focusable popup; the close image only dismisses it, and the open image
     * starts ActiveVipActivity with isRenew=true, then dismisses. The listener runs on every
     * dismissal, including outside touches.
     */
    public void openVip(PopupWindow.OnDismissListener listener) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_open_vip, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View img_open_vip = contentView.findViewById(R.id.img_open_vip);
        contentView.findViewById(R.id.img_close_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        img_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseDbActivity.this, ActiveVipActivity.class);
                intent.putExtra("isRenew", true);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable, which PopupWindow needs on older Android versions for
        // outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        // Anchored to rootView, so this requires setContentView to have run.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 高德转百度
     *
     * @return double数组 pos[0]: bd_lon; pos[1]: bd_lat
     */
    public double[] gaoDeToBaidu(MapHistoryLocation location) {
        // Stays {0, 0} when either coordinate is empty or the literal string "null"; other
        // non-numeric text makes parseDouble throw.
        double[] pos = new double[]{0.0d, 0.0d};
        if (!TextUtils.isEmpty(location.getLongitude()) && !location.getLongitude().equals("null")) {
            if (!TextUtils.isEmpty(location.getLatitude()) && !location.getLatitude().equals("null")) {
                double gg_lon = Double.parseDouble(location.getLongitude());
                double gg_lat = Double.parseDouble(location.getLatitude());
                double x = gg_lon, y = gg_lat;
                // Treats the longitude and latitude as polar coordinates, then nudges the radius
                // and the angle by small sine and cosine terms.
                double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988d);
                double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988d);
                // Converts back to Cartesian form and adds fixed offsets of 0.0065 to longitude
                // and 0.006 to latitude.
                pos[0] = (z * Math.cos(theta)) + 0.0065d;
                pos[1] = (z * Math.sin(theta)) + 0.006d;
            }
        }

        return pos;
    }

    /**
     * Sends an empty parameter map to getConfig and stores the result globally once it arrives.
     */
    protected void getAppConfig() {
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getConfig(SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<SystemConfigResponse>(BaseDbActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(SystemConfigResponse systemConfigResponse) {
                super.onNext(systemConfigResponse);
                // Stores the config rows, then parses the bucketConfig JSON as a list and keeps
                // only its first element; an empty list throws IndexOutOfBoundsException there.
                GlobalVariable.setSystemConfig(systemConfigResponse.getRows());
                GlobalVariable.setBucket_CONFIG(new Gson().<List<BucketConfig>>fromJson(systemConfigResponse.getRows().getBucketConfig(), new TypeToken<List<BucketConfig>>() {
                }.getType()).get(0));
                // When the base URL contains "api.core", resets the static MOKAO_OBJECT_USERID to
                // an empty string.
                if (GlobalConfig.getBaseUrl().contains("api.core")) {
                    ObsUpLoadUtils.MOKAO_OBJECT_USERID = "";
                }
            }
        });
    }
}
