/*
 * Runs the logged-in home screen: a ViewPager of five fragments driven by a bottom tab bar, plus
 * the device, messaging and app-update flows around it. initViewAndData sends a user who is not
 * logged in to the splash screen and stops there. Otherwise it starts the SDKs and queries the
 * bound devices to start MqttService and T2MqttService. It then subscribes to RxBus events, builds
 * the tabs, and schedules a study-record upload after one minute and a version check after one
 * second. Device binding runs scanBinding, then getByPhone, the replace popup and unbind, then
 * scanBinding again, passing state through bindSuccessDeviceID. The update popup keeps its views
 * and download state in fields that the download callbacks, resetDownloadUI and the install click
 * all read.
 */
package com.welsavel.android.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welsavel.android.CrashHandler;
import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.ApkVersionResponse;
import com.welsavel.android.api.response.BindDeviceSuccessResponse;
import com.welsavel.android.api.response.GetAlumbDetailResponse;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.greendao.DaoMaster;
import com.welsavel.android.greendao.SQLiteOpenHelper;
import com.welsavel.android.impush.ImUnreadCount;
import com.welsavel.android.model.TabEntity;
import com.welsavel.android.mqtt.MqttService;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.msg.HomeCategorySeeAll;
import com.welsavel.android.msg.RefreshCategory;
import com.welsavel.android.msg.ScanBindT2;
import com.welsavel.android.msg.SocketMsg;
import com.welsavel.android.msg.UnBindT2;
import com.welsavel.android.msg.UpLoadStudyRecordBean;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;
import com.welsavel.android.ui.common.AdStartActivity;
import com.welsavel.android.ui.common.SplashActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.device.DeviceStudyRecordUtil;
import com.welsavel.android.ui.fragment.FragmentCategory;
import com.welsavel.android.ui.fragment.FragmentDiscovery;
import com.welsavel.android.ui.fragment.FragmentHomePage;
import com.welsavel.android.ui.fragment.FragmentMine;
import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.PlayerActivity;
import com.welsavel.android.ui.teacher.TeacherHomeFragment;
import com.welsavel.android.ui.oraltest.utils.DownloadUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.socialize.UMShareAPI;
import com.vondear.rxtool.RxSPTool;
import com.youdao.sdk.app.YouDaoApplication;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.hz.framework.base.AppManager;
import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.ApiException;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import org.litepal.LitePal;

/**
 * request, showToast, rootView, dismissDialog and inVisableDbTitleBar are not declared here, so
 * they come from BaseDbActivity. Every RxBus subscription below is keyed on this activity and is
 * removed in onDestroy.
 */
public class HomeActivity extends BaseDbActivity {
    private static final String TAG = "HomeActivity";
    @BindView(R.id.vp_content)
    ViewPager mViewPager;
    @BindView(R.id.bottom_menu_layout)
    LinearLayout bottomMenuLayout;
    @BindView(R.id.tl_2)
    CommonTabLayout tabLayout;
    @BindView(R.id.play)
    CircleImageView play;
    /**
     * Badge for the unread IM count. The ImUnreadCount handler sets it, but it only ever makes it
     * visible for users whose role is not 1.
     */
    @BindView(R.id.tv_msgcount)
    TextView tv_msgcount;
    /**
     * One full turn of the play button every 20 seconds, linear and restarting without end. The
     * animator is configured in initViewAndData.
     */
    private ObjectAnimator coverAnimator;
    /**
     * Index-aligned with the three icon arrays and with mFragmentList. All are five long, so the
     * loop over mTitles.length stays in range. Slot 2 has an empty title and icon id 0 in every
     * array, so that tab shows neither text nor icon.
     */
    private String[] mTitles = {"首页", "分类", "", "发现", "我的"};
    private int[] mIconUnselectIds = {R.drawable.discovery_normal, R.drawable.category_nor, 0, R.drawable.mine_normal, R.drawable.account_normal};
    private int[] mIconSelectIds = {R.drawable.discovery_selected, R.drawable.category_selected, 0, R.drawable.mine_selected, R.drawable.account_selected};

    /**
     * Selected icons used instead of mIconSelectIds when the login user's role is 1. Unselected
     * icons are the same for both roles.
     */
    private int[] mIconSelectIdsTeacher = {R.drawable.discovery_selected_teacher, R.drawable.category_selected_teacher, 0,
            R.drawable.mine_selected_teacher, R.drawable.account_selected_teacher};

    /**
     * Holds the first page, a FragmentHomePage, whatever the field name suggests.
     */
    private FragmentHomePage fragmentDiscovery;
    /**
     * Created in updateDB and closed in onDestroy. master wraps its writable database.
     */
    private SQLiteOpenHelper helper;
    private DaoMaster master;

    /**
     * Filled only by initContentFragment, in tab order. Items are only appended, so a second call
     * would leave ten pages.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Set only by showImUnLineTips and showUpDataApkPop. onKeyDown checks it, so Back is ignored
     * while either of those popups is showing. The bind and permission popups use locals and do
     * not affect Back.
     */
    PopupWindow popupWindow;

    /**
     * Id of the device to replace, written by getByPhone and read by unbind as deviceId. It stays
     * empty when no row has a non-zero device type.
     */
    String bindSuccessDeviceID = "";
    /**
     * Double-press exit state. isExit goes true on the first Back, and tExit's task, running on
     * the timer thread, clears it again 2000 ms later.
     */
    private Timer tExit;
    private boolean isExit = false;
    /**
     * Posts the one-shot study-record upload. onDestroy removes its pending callbacks.
     */
    private Handler mUpdateRecordHandler;
    private int sequence;
    /**
     * The two-tick interval that triggers getVersionByDevice. It is disposed in onDestroy if the
     * activity closes first.
     */
    Disposable disposable;

    /**
     * Views of the update popup, assigned in showUpDataApkPop. They are null until that popup has
     * been shown once, so downLoadApk, deleteApkCache and resetDownloadUI must not run before it.
     */
    TextView tv_progress;
    ProgressBar progress_bar;
    TextView tv_clear_cache;
    Button mBtnUpdata;
    /**
     * True when the APK file already exists at popup creation or the download reported success.
     * The install click does nothing while it is false.
     */
    boolean mApkDownloadDone;
    Intent shareIntent;
    Uri uri;
    /**
     * Device number kept by getT2Connet; each matching row overwrites it, so the last one wins.
     */
    String deviceNumber = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
    }

    /**
     * Steps run in order: if no user is logged in, the splash screen opens and the method returns.
     * In that case no SDK, subscription, fragment or tab is set up.
     */
    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        getAppConfig();
        if (GlobalVariable.getLoginUser() == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            UMShareAPI.get(this);
            return;
        }
        // Reached only with a logged-in user. initSdk opens the local database before anything
        // else here can use it.
        initSdk();
        // Opens AdStartActivity on top every time this screen is created.
        startActivity(new Intent(getApplicationContext(),
                AdStartActivity.class));
        //分享
        UMShareAPI.get(this);
        // The "task_upload" flag is reset to "false" on every creation.
        RxSPTool.putString(this, "task_upload", "false");
        // Both calls ask the server for this phone's devices. connect chooses the first device of
        // type 0 for MqttService, and getT2Connet chooses the last device of any other type for
        // T2MqttService.
        connect();
        getT2Connet();

        //MQTT连接
        RxBus.getDefault().subscribe(this, new RxBus.Callback<SocketMsg>() {
            @Override
            public void onEvent(SocketMsg msg) {
                if (msg.isbConnected()) {
                    String deviceNO = SPUtils.getInstance().getString("SP_KEY_SN");
                    if (!TextUtils.isEmpty(deviceNO)) {
                        boolean bindDeviceSuccess = RxSPTool.getBoolean(HomeActivity.this, "canConnect");
                        if (bindDeviceSuccess) {
                            connectMqtt(deviceNO);
                        }
                    }
                }
            }
        });

        // A scanned QR payload arrives here. The confirm popup's bind button passes it to
        // scanBinding.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<ScanBindT2>() {
            @Override
            public void onEvent(ScanBindT2 message) {
                showPopbindDevice(message.qrcode);
            }
        });

        //订阅数据上报事件
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UpLoadStudyRecordBean>() {
            @Override
            public void onEvent(UpLoadStudyRecordBean bean) {
                submitRecord(bean.music, bean.time);
            }
        });
        // Count above 99 shows "99+", for example 150. A count from 1 to 99 shows the number, so 7
        // shows "7". Zero or less hides the badge. For role 1 the text is still updated but the
        // badge is never made visible.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<ImUnreadCount>() {
            @Override
            public void onEvent(ImUnreadCount bean) {
                if (bean.count > 0) {
                    if (GlobalVariable.getLoginUser().getRole() != 1) {
                        tv_msgcount.setVisibility(View.VISIBLE);
                    }
                    if (bean.count > 99) {
                        tv_msgcount.setText("99+");
                    } else {
                        tv_msgcount.setText(bean.count + "");

                    }
                } else {
                    tv_msgcount.setVisibility(View.GONE);
                }

            }
        });

        // On unbinding, the badge is hidden and the stored device latitude and longitude are
        // cleared to empty strings.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UnBindT2>() {
            @Override
            public void onEvent(UnBindT2 unBindT2) {
                tv_msgcount.setVisibility(View.GONE);
                RxSPTool.putString(HomeActivity.this, "SP_KEY_DEVICE_LAT", "");
                RxSPTool.putString(HomeActivity.this, "SP_KEY_DEVICE_LON", "");
            }
        });
        // Both the pager and the tab bar are moved to index 1. The tab listener moves the pager,
        // but nothing here moves the tab bar when the pager changes.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<HomeCategorySeeAll>() {
            @Override
            public void onEvent(HomeCategorySeeAll canelDraft) {
                mViewPager.setCurrentItem(1);//分类全部点击会跳到分类页面
                tabLayout.setCurrentTab(1);
            }
        });
        // Rotation goes from 0 to 359 degrees on the play button.
        coverAnimator
                = ObjectAnimator.ofFloat(play, "rotation", 0, 359);
        coverAnimator.setDuration(20000);
        coverAnimator.setRepeatCount(ValueAnimator.INFINITE);
        coverAnimator.setRepeatMode(ValueAnimator.RESTART);
        coverAnimator.setInterpolator(new LinearInterpolator());


        // The fragments must exist before the adapter below takes mFragmentList.
        initContentFragment();
        // One tab entity per title. Role 1 gets the teacher selected icon at the same index, and
        // every other role, or no user, gets the default one.
        for (int i = 0; i < mTitles.length; i++) {
            if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIdsTeacher[i], mIconUnselectIds[i]));
            } else {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
        }
        // A limit of 5 keeps every other page of the five attached, so switching tabs does not
        // rebuild any fragment.
        mViewPager.setOffscreenPageLimit(5);
        // The labels seen on screen come from mTabEntities through setTabData, not from this
        // titles array.
        mViewPager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, new String[]{"发现", "分类", "发现", "我的"}));
        tabLayout.setTabData(mTabEntities);
        if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.teacher_blue));
        }
        // Selecting a tab moves the pager to the same index. Tab 1 also posts RefreshCategory, so
        // the category page reloads on each selection. Reselecting does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                if (position == 1) {
                    RxBus.getDefault().post(new RefreshCategory());//切到分类时刷新分类数据
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Index 0 is the FragmentHomePage.
        mViewPager.setCurrentItem(0);
        // Schedules a single upload 60 seconds from now. It does not repeat.
        updateDeviceRecord();

        // intervalRange(0, 2, 0, 1, SECONDS) emits 0 at once and 1 after one second, then
        // completes. So getVersionByDevice runs about one second after start, on the main thread.
        // The onNext step is empty, and only completion matters.
        disposable = Observable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getVersionByDevice();
                    }
                }).subscribe();

    }

    /**
     * Opens the greenDAO database first, then initialises LitePal, the crash handler and the
     * YouDao SDK.
     */
    public void initSdk() {

        updateDB();
        LitePal.initialize(this);
        CrashHandler.getInstance().init(this);
        initJpushYouDaoStSdk();

    }

    public void initJpushYouDaoStSdk() {
        YouDaoApplication.init(HomeActivity.this, "YOUDAO_APP_KEY");

    }


    /**
     * 升级数据库
     */
    private void updateDB() {
        // The debug flag turns on MigrationHelper's logging.
        MigrationHelper.DEBUG = true;
        // The project's own SQLiteOpenHelper opens or creates the "recluse-db" database.
        helper = new SQLiteOpenHelper(this, "recluse-db");
        // getWritableDb opens the database now. DaoMaster wraps it, and helper is kept so
        // onDestroy can close it.
        master = new DaoMaster(helper.getWritableDb());
    }


    //二维码绑定设备
    public void scanBinding(String para) {
        // Sends the QR payload with deviceType "1". If the server replies that a device of the
        // same type is already bound, getByPhone starts the replace flow. On a success code with
        // rows, the device number is saved, the T2 connection is refreshed and the device list
        // opens.
        Map<String, String> map = new HashMap<>();
        map.put("qr", para);
        map.put("deviceType", "1");
        request(ApiProvider.getInstance(this).DFService.scanBinding(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BindDeviceSuccessResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // The match is on the server's message text for "a device of the same type is
                    // already bound". Any other ApiException, or any non-API error, only gets the
                    // base handling.
                    if (e.getMessage().contains("已绑定相同类型设备")) {
                        getByPhone(para);
                    }
                }
            }

            @Override
            public void onNext(BindDeviceSuccessResponse registerResponse) {
                super.onNext(registerResponse);
                // The IM id and signature are read and handed to initLoginIM on every response,
                // before the response code is checked.
                String strIMID = RxSPTool.getString(HomeActivity.this, "SP_KEY_IM_ID");
                String strIMSign = RxSPTool.getString(HomeActivity.this, "SP_KEY_IM_SIGN");
                initLoginIM(strIMID, strIMSign);
                if (registerResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                    if (registerResponse.getRows() != null) {
                        // Saves the new device number under "deviceNO". getT2Connet then queries
                        // again and rewrites this key from the server's list.
                        RxSPTool.putString(HomeActivity.this, "deviceNO", registerResponse.getRows().getDeviceNum());
                        showToast("绑定成功");
                        HomeActivity.this.getT2Connet();
                        startActivity(new Intent(HomeActivity.this, DeviceManageListActivity.class));
                    }
                }
            }
        });
    }

    public void initLoginIM(String strIMID, String strIMSign) {
        GlobalVariable.getLoginUser().getRole().intValue();
    }

    /**
     * Clears bindSuccessDeviceID first so an id from an earlier lookup is not reused. Each row
     * with a non-zero device type overwrites it, so with types [0, 2, 1] the third row's id wins.
     * The replace popup opens even if no such row was found.
     */
    private void getByPhone(String para) {
        bindSuccessDeviceID = "";
        String phone = GlobalVariable.getPhone(this);
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getByPhone(phone, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetByPhoneResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetByPhoneResponse registerResponse) {
                super.onNext(registerResponse);
                for (int i = 0; registerResponse.getRows() != null && i < registerResponse.getRows().size(); i++) {
                    if (registerResponse.getRows().get(i).getDeviceType() != 0) {
                        bindSuccessDeviceID = "" + registerResponse.getRows().get(i).getId();
                    }
                }
                showPopAraedybindDevice(para);
            }
        });

    }

    /**
     * Full-screen popup for the IM logged-out notice. It is stored in the field, so Back is
     * ignored while it shows. Touches outside do not close it, and the window is dimmed to 0.5
     * until it is dismissed.
     */
    public void showImUnLineTips() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_im_login, null);
        TextView tv_exit = (TextView) contentView.findViewById(R.id.tv_exit);
        TextView tv_login = (TextView) contentView.findViewById(R.id.tv_login);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        // Color 0 is a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });

        // Exit logs out and closes the popup. The login button only closes it.
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();

                popupWindow.dismiss();
            }
        });

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    private void logout() {

        HashMap<String, String> map = new HashMap<>();
        // The local reset runs in onCompleted, and in onError when the logout request fails.
        request(ApiProvider.getInstance(this).DFService.logout(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                logOutResetInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                logOutResetInfo();
            }

            @Override
            public void onNext(BaseResponse registerResponse) {
                super.onNext(registerResponse);
            }
        });
    }

    /**
     * Clears the stored tokens, phone, key, refresh token and user bean. It then stops
     * T2MqttService, empties SP_KEY_SN, sets canConnect to false and accountStatusCode to -1, and
     * stops playback with an empty list. finishAllActivity runs before LoginActivity is started,
     * so the new login screen is not among the activities it closes.
     */
    public void logOutResetInfo() {
        RxSPTool.putString(HomeActivity.this, "access_token", "");
        RxSPTool.putString(HomeActivity.this, "phone", "");
        RxSPTool.putString(HomeActivity.this, "key", "");
        GlobalVariable.saveRefreshToken(HomeActivity.this, "");
        UserBeanSaveUtil.clear(this);
        T2MqttService.stopServices(HomeActivity.this);
        SPUtils.getInstance().put("SP_KEY_SN", "");
        RxSPTool.putBoolean(HomeActivity.this, "canConnect", false);
        RxSPTool.putInt(HomeActivity.this, "accountStatusCode", -1);
        MediaHelper.getInstance(HomeActivity.this).stop();
        MediaHelper.getInstance(HomeActivity.this).setMusicList(null, 0);
        AppManager.getAppManager().finishAllActivity();
        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
    }

    //显示绑定设备的弹框
    public void showPopbindDevice(String str) {
        // Confirm popup for binding a scanned device. It is held in a local, so it does not affect
        // Back handling. Touching outside dismisses it, and dismissing restores the window alpha.
        View contentView = getLayoutInflater().inflate(R.layout.pop_bind_device, null);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_bind = (TextView) contentView.findViewById(R.id.tv_bind);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();


            }
        });

        // Starts the bind request before closing. scanBinding's callbacks reach the activity, not
        // this popup.
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scanBinding(str);
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        // tv_msgcount only supplies a window token. Gravity.CENTER places the popup in the middle
        // of the window.
        popupWindow.showAtLocation(tv_msgcount, Gravity.CENTER, 0, 0);
    }

    //已经绑定过同类型设备 再绑定提示弹框
    public void showPopAraedybindDevice(String qrcode) {
        // Shown when the server refuses a second device of the same type. Confirming unbinds the
        // device found by getByPhone and then binds the new QR code.
        View contentView = getLayoutInflater().inflate(R.layout.pop_unbind_device_tips, null);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_bind = (TextView) contentView.findViewById(R.id.tv_bind);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();


            }
        });

        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //解绑 绑定设备
                unbind(qrcode);
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        // The play view is used only as the window anchor for centring.
        popupWindow.showAtLocation(play, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends bindSuccessDeviceID, and on a success code calls scanBinding again with the same QR
     * code. If that bind is refused again, the replace popup returns and the user must confirm
     * once more. A failed unbind ends the flow silently after the base error handling.
     */
    public void unbind(String qrcode) {
        //解绑设备
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", bindSuccessDeviceID);  //解绑接口需要绑定设备的id
        request(ApiProvider.getInstance(this).DFService.unbind(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse registerResponse) {
                super.onNext(registerResponse);
                if (registerResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                    scanBinding(qrcode);
                }
            }
        });

    }


    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind a popup and 1 restores it.
     * The popups that dim in their show code reset it in their dismiss listeners.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Keeps the last device whose type is non-zero. It stores "true" or "false" as a string under
     * bindDeviceSuccess together with the number under deviceNO, and starts T2MqttService only
     * when a number was found.
     */
    private void getT2Connet() {
        String phone = GlobalVariable.getPhone(this);

        // 获取我绑定的所有设备
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getByPhone(phone, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetByPhoneResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetByPhoneResponse registerResponse) {
                super.onNext(registerResponse);

                for (int i = 0; registerResponse.getRows() != null && i < registerResponse.getRows().size(); i++) {
                    if (registerResponse.getRows().get(i).getDeviceType() != 0) {
                        deviceNumber = "" + registerResponse.getRows().get(i).getDeviceNumber();
                    }
                }
                if (!TextUtils.isEmpty(deviceNumber)) {
                    RxSPTool.putString(HomeActivity.this, "bindDeviceSuccess", "true");
                    RxSPTool.putString(HomeActivity.this, "deviceNO", deviceNumber);
                    //启动mqtt
                    T2MqttService.startService(HomeActivity.this, deviceNumber);
                } else {
                    RxSPTool.putString(HomeActivity.this, "bindDeviceSuccess", "false");
                    RxSPTool.putString(HomeActivity.this, "deviceNO", "");
                }
            }
        });
    }

    /**
     * Returns at once when no phone is stored. canConnect becomes true whenever the server returns
     * a row list, even an empty one or one without a type-0 device. The first type-0 device is
     * used, and connectMqtt ignores the empty string left when none exists.
     */
    private void connect() {

        String phone = GlobalVariable.getPhone(this);
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // 获取我绑定的所有设备
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getByPhone(phone, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetByPhoneResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetByPhoneResponse registerResponse) {
                super.onNext(registerResponse);
                if (registerResponse == null || registerResponse.getRows() == null) {
                    RxSPTool.putBoolean(HomeActivity.this.getApplicationContext(), "canConnect", false);
                    return;
                } else {
                    RxSPTool.putBoolean(HomeActivity.this.getApplicationContext(), "canConnect", true);
                }
                String deviceNo = "";
                for (int i = 0; i < registerResponse.getRows().size(); i++) {
                    if (registerResponse.getRows().get(i).getDeviceType() == 0) {
                        deviceNo = "" + registerResponse.getRows().get(i).getDeviceNumber();
                        break;
                    }
                }
                connectMqtt(deviceNo);
            }

        });
    }

    /**
     * An empty serial starts nothing. connect, onResume and the SocketMsg handler all use this
     * single start path.
     */
    private void connectMqtt(String deviceNO) {
        if (TextUtils.isEmpty(deviceNO)) {
            return;
        }
        // T1 topics: the app writes dbfactory/<sn>/server and reads dbfactory/<sn>/client, on the broker given to the device at pairing.
        com.welsavel.android.model.SocketBeanStep1 broker = new com.welsavel.android.model.SocketBeanStep1("", "");
        MqttService.startService(this, "tcp://" + broker.getMqtthost() + ":" + broker.getMqttport(), broker.getMqttusername(),
                broker.getMqttpwd(), "dbfactory/" + deviceNO + "/server", "dbfactory/" + deviceNO + "/client");
    }

    private void initJPush() {
    }

    public void addFriend(final String deviceNum) {
    }

    /**
     * Runs DeviceStudyRecordUtil.updateStudyRecord once, 60000 ms after creation, on the main
     * thread. The handler is cleared in onDestroy so the upload does not run after the activity is
     * gone.
     */
    private void updateDeviceRecord() {
        mUpdateRecordHandler = new Handler();
        mUpdateRecordHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceStudyRecordUtil.updateStudyRecord(HomeActivity.this);
            }
        }, 1000 * 60);
    }

    /**
     * On each resume, the play icon is reset for the role. If a serial is stored but MqttService
     * is offline and canConnect is true, it reconnects. canConnect is written later by connect's
     * response, so the first resume reads whatever value was stored before.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
            play.setImageResource(R.drawable.ic_home_play_teacher);
        } else {
            play.setImageResource(R.drawable.ic_home_play);
        }

        String deviceNO = SPUtils.getInstance().getString("SP_KEY_SN");
        if (!TextUtils.isEmpty(deviceNO)) {

            if (!MqttService.online()) {
                boolean bindDeviceSuccess = RxSPTool.getBoolean(HomeActivity.this, "canConnect");
                if (bindDeviceSuccess) {
                    connectMqtt(deviceNO);
                }
            }
        }
    }

    /**
     * Builds the five pages in tab order: home page, category, a second category in the titleless
     * middle slot, then the teacher home page for role 1 or discovery for any other role or no
     * user, and finally mine.
     */
    private void initContentFragment() {

        if (fragmentDiscovery != null) {
            fragmentDiscovery = null;
        }
        boolean isTeacher = false;
        fragmentDiscovery = new FragmentHomePage();
        if (GlobalVariable.getLoginUser() != null) {
            int role = GlobalVariable.getLoginUser().getRole();
            if (role == 1) {
                isTeacher = true;
            } else {
                isTeacher = false;
            }
        }
        mFragmentList.add(fragmentDiscovery);
        mFragmentList.add(new FragmentCategory());
        mFragmentList.add(new FragmentCategory());
        if (isTeacher) {
            mFragmentList.add(new TeacherHomeFragment());

        } else {
            mFragmentList.add(new FragmentDiscovery());

        }
        mFragmentList.add(new FragmentMine());
    }

    /**
     * For Back, nothing happens while the field popup is showing; otherwise the double-press exit
     * runs. super.onKeyDown is never called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                return false;
            } else {
                exitBy2Click();

            }
        }
        return false;
    }


    /**
     * 双击退出程序
     */
    private void exitBy2Click() {
        // First Back shows a toast and arms a 2000 ms reset. A second Back inside that window
        // closes this and every other activity. Example: presses at 0 s and 1.5 s exit, while
        // presses at 0 s and 2.5 s each show the toast.
        if (!isExit) {
            isExit = true; // 准备退出

            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Cancelling the old timer releases its thread before a new Timer is created.
            if (tExit != null) {
                tExit.cancel();
            }
            tExit = new Timer();
            tExit.schedule(new TimerTask() {

                @Override
                public void run() {
                    isExit = false; // 取消退出

                }
            }, 2000); // 2秒后重置退出状态

        } else {
            finish();
            AppManager.getAppManager().finishAllActivity();
        }

    }


    /**
     * Opens the player only when MediaHelper has a current item; otherwise it shows a toast.
     * "musicseeplayer" is set to "true" only when the player opens.
     */
    @OnClick(R.id.play)
    public void onViewClicked() {
        if (MediaHelper.getInstance(HomeActivity.this).getMusic() == null) {
            showToast("暂时没有正在播放的音频");
        } else {
            Intent it = new Intent(this, PlayerActivity.class);
            startActivity(it);
            RxSPTool.putString(HomeActivity.this, "musicseeplayer", "true");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Releases everything this activity started before calling super: bus subscriptions, the
     * pending version check, the delayed record upload, the exit timer and the database helper.
     */
    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        if (mUpdateRecordHandler != null) {
            mUpdateRecordHandler.removeCallbacksAndMessages(null);
            mUpdateRecordHandler = null;
        }
        if (tExit != null) {
            tExit.cancel();
            tExit = null;
        }
        if (helper != null) {
            helper.close();
        }
        super.onDestroy();
    }

    /**
     * Converts milliseconds to whole seconds by integer division, so 95500 becomes 95. Type 3
     * saves a task record with rate 100 and state 1, and on success requests the album detail.
     * Type -1 saves a course study record. Null music or any other type sends nothing.
     */
    private void submitRecord(Music music, long time) {
        if (music != null) {
            Long taskTime = time / 1000;
            if (music.getType() == 3) {
                Map<String, String> map = new HashMap<>();
                map.put("studentId", GlobalVariable.getId(HomeActivity.this));
                map.put("taskDetailsId", "" + music.getTaskDetailId());
                map.put("rate", "100");
                map.put("taskTime", "" + taskTime);
                map.put("state", "1");
                // Long.parseLong throws NumberFormatException if the stored id is empty or not
                // numeric, and the request is then never made. The same values travel both as call
                // arguments and in the body map.
                request(ApiProvider.getInstance(HomeActivity.this).DFService.saveStudyMissionRecord(Long.parseLong(GlobalVariable.getId(HomeActivity.this)), music.getTaskDetailId(), 100, taskTime, 1,
                        SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        triggerBrowseHistory(music.getAlbumId());
                    }
                });
            } else if (music.getType() == -1) {
                Map<String, String> map = new HashMap<>();
                // The author role and id, album, course id, rate 100 and the duration in seconds
                // under "taskTimes" go into the body.
                map.put("authorRole", "" + GlobalVariable.getLoginUser().getRole());
                map.put("authorId", "" + GlobalVariable.getId(HomeActivity.this));
                map.put("albumId", "" + music.getAlbumId());
                map.put("curriculumId", "" + music.getMid());
                map.put("rate", "100");
                map.put("taskTimes", "" + taskTime);
                request(ApiProvider.getInstance(this).DFService.saveStudyRecord(GlobalVariable.getLoginUser().getRole(),
                        Long.parseLong(GlobalVariable.getId(HomeActivity.this)),
                        (long) music.getAlbumId(),
                        (long) music.getMid(),
                        100,
                        taskTime, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                    }
                });
            }
        }
    }

    // 通过请求专辑详情记录专辑浏览
    private void triggerBrowseHistory(int albumId) {
        // Album ids of zero or below are skipped. The response is ignored, and the request itself
        // is the whole effect. The same map is sent both as parameters and as the body.
        if (albumId <= 0)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("albumId", String.valueOf(albumId));
        request(ApiProvider.getInstance(HomeActivity.this).DFService.getAlbumById(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetAlumbDetailResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetAlumbDetailResponse getAlumbDetailResponse) {
                super.onNext(getAlumbDetailResponse);
            }
        });
    }

    /**
     * The update popup is shown only for a success code when compareVersion, given the server
     * version and then the installed version, returns true.
     */
    protected void getVersionByDevice() {
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getVersionByDevice(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<ApkVersionResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ApkVersionResponse apkVersionResponse) {
                super.onNext(apkVersionResponse);
                if (apkVersionResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                    boolean needUpdate = compareVersion(apkVersionResponse.getRows().getAppVersion(), getVersion(HomeActivity.this));
                    if (needUpdate) {//显示弹框更新app
                        showUpDataApkPop(apkVersionResponse);
                    }
                }
            }
        });
    }

    /**
     * Builds the full-screen update popup and stores it and its views in fields for the download
     * callbacks. If the APK is already on disk, the popup opens in the install state. The "not
     * now" button is shown only for status 1; for any other status it keeps the layout's setting.
     */
    public void showUpDataApkPop(final ApkVersionResponse response) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.activity_updata_apk, null);
        TextView tv_tips = (TextView) contentView.findViewById(R.id.tv_tips);
        // Lets long release notes scroll inside the TextView.
        tv_tips.setMovementMethod(new ScrollingMovementMethod());
        TextView tv_version = (TextView) contentView.findViewById(R.id.tv_version);
        tv_version.setText("v" + response.getRows().getAppVersion());
        tv_progress = (TextView) contentView.findViewById(R.id.tv_progress);
        progress_bar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
        progress_bar.setProgress(0);
        progress_bar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_download_apk));
        tv_progress.setVisibility(View.GONE);

        final Button btn_updata = (Button) contentView.findViewById(R.id.btn_updata);
        Button btn_noupdata = (Button) contentView.findViewById(R.id.btn_noupdata);
        // Kept so resetDownloadUI can show the download button again.
        mBtnUpdata = btn_updata;

        tv_clear_cache = (TextView) contentView.findViewById(R.id.tv_clear_cache);
        // Deleting the cached APK needs the storage permission. Without it, the type 4 explanation
        // popup runs first, and deletion happens only on a true result.
        tv_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!XXPermissions.isGranted(HomeActivity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isOk) {
                            if (isOk) {
                                deleteApkCache();
                            }
                        }
                    }, 4);
                } else {
                    deleteApkCache();
                }
            }
        });
        tv_tips.setText(response.getRows().getAppInfo());
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // The same path is used by the download target, the install click and deleteApkCache.
        if (FileUtils.isFileExists(DataCleanManager.appRootPath + "/dbworks.apk")) {
            tv_progress.setText("立即安装");
            tv_progress.setVisibility(View.VISIBLE);
            btn_updata.setVisibility(View.GONE);
            tv_progress.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_update_primary_btn));
            mApkDownloadDone = true;
            tv_clear_cache.setVisibility(View.VISIBLE);
        }

        if (response.getRows().getStatus() == 1) {
            btn_noupdata.setVisibility(View.VISIBLE);
        }
        btn_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Download needs storage granted. When it is missing, the type 4 explanation
                // popup asks first, and the download starts only on a true result.
                if (!XXPermissions.isGranted(HomeActivity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isOk) {
                            if (isOk) {
                                downLoadApk(response);
                                btn_updata.setVisibility(View.GONE);
                            }
                        }
                    }, 4);
                } else {
                    downLoadApk(response);
                    btn_updata.setVisibility(View.GONE);
                }

            }
        });
        btn_noupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });

        // Does nothing until mApkDownloadDone is true. An archive whose package name or signatures
        // do not match this app is deleted and the popup returns to the download state. A matching
        // one closes the popup and goes to the installer.
        tv_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mApkDownloadDone) {
                    return;
                }
                File file = new File(DataCleanManager.appRootPath + "/dbworks.apk");
                if (!isSignedLikeThisApp(file)) {
                    file.delete();
                    resetDownloadUI();
                    showToast("资源下载失败,请检查网络或清理缓存后重试");
                    return;
                }
                popupWindow.dismiss();

                // The FileProvider URI with a read grant lets the installer open the private file.
                // Any exception, such as no handler for the intent, is only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(
                        FileProvider.getUriForFile(HomeActivity.this, "com.welsavel.android.dbFactoryProvider", file),
                        "application/vnd.android.package-archive");
                try {

                    startActivity(intent);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }
        });

        backgroundAlpha(0.5f);
        // The popup is full screen; the pager only supplies the anchor window.
        popupWindow.showAsDropDown(mViewPager);
    }

    /**
     * Clears the done flag and shows the progress views before starting. The listener may be
     * called off the main thread, so every callback moves to the UI thread with runOnUiThread.
     */
    public void downLoadApk(ApkVersionResponse response) {
        mApkDownloadDone = false;
        tv_progress.setVisibility(View.VISIBLE);
        progress_bar.setVisibility(View.VISIBLE);
        tv_clear_cache.setVisibility(View.GONE);
        DownloadUtil.get().download(response.getRows().getDownloadUrl(), DataCleanManager.appRootPath + "/dbworks.apk", new OnDownloadListener() {
            @Override
            public void onSuccess() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Setting the flag here makes the install label clickable. The progress
                        // bar stays visible at its last value.
                        mApkDownloadDone = true;
                        tv_progress.setText("立即安装");
                        tv_clear_cache.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download returns to the download button, closes the base class
                        // dialog and shows a toast.
                        resetDownloadUI();
                        dismissDialog();
                        showToast("资源下载失败,请检查网络或清理缓存后重试");
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage is shown as text and set on the bar, so 42 shows "已下载42%"
                        // and fills the bar to 42 of its maximum.
                        tv_progress.setText("已下载" + progress + "%");
                        progress_bar.setProgress(progress);
                    }
                });
            }
        });
    }

    /**
     * Returns false when the archive cannot be parsed, names another package or carries no
     * signatures. Arrays.equals then compares the archive's signatures with the installed app's,
     * element by element and in order, so one identical certificate on each side passes and an
     * extra certificate fails. A missing installed package also gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A missing file counts as cleared and resets the UI. A failed delete shows a toast and leaves
     * the popup as it is.
     */
    private void deleteApkCache() {
        File file = new File(DataCleanManager.appRootPath + "/dbworks.apk");
        if (file != null && file.exists()) {
            boolean isDelete = file.delete();
            if (!isDelete) {
                showToast("清除失败,请检查存储权限后重试");
                return;
            }
        }

        resetDownloadUI();
    }

    /**
     * Returns the update popup to its pre-download state. It reads views set in showUpDataApkPop,
     * so it must only run after that popup has been built.
     */
    private void resetDownloadUI() {
        mApkDownloadDone = false;
        progress_bar.setVisibility(View.GONE);
        progress_bar.setProgress(0);
        tv_progress.setVisibility(View.GONE);
        mBtnUpdata.setVisibility(View.VISIBLE);
        tv_clear_cache.setVisibility(View.GONE);
    }

    /**
     * Receives true only when every requested permission is granted. It receives false on cancel,
     * on partial grant or on a permanent denial. A plain denial without "do not ask again" gives
     * no callback at all.
     */
    public interface QuanXianCallBack {
        void onResult(boolean isOk);
    }

    /**
     * The type selects the explanation text and the permissions asked for. Type 0 asks for camera
     * plus storage, types 1 and 2 for camera, and type 3 for storage plus recording. Type 4 and
     * any other value go to the default storage request, and a type outside 0 to 4 shows only the
     * header line. This popup does not dim the window.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int type) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.title);
        String tips = "应用需要获取您的相关权限，是否确定授予权限？\n";
        switch (type) {
            case 0:
                tips += "相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
                break;
            case 1:
                tips += "相机权限：用于图片识别作文评测";
                break;
            case 2:
                tips += "相机权限：用于扫描二维码绑定设备产品";
                break;
            case 3:
                tips += "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
                break;
            case 4:
                tips += "文件管理权限/存储权限：下载应用存储本地更新升级";
                break;
            default:
                break;
        }
        tv_title.setText(tips);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explanation popup closes before the system permission request starts.
                popupWindow.dismiss();
                switch (type) {
                    case 0:
                        XXPermissions.with(HomeActivity.this).permission(Manifest.permission.CAMERA).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    quanXianCallBack.onResult(true);
                                    // A full grant is also recorded in preferences under a
                                    // per-permission key: camera here and for types 1 and 2,
                                    // recording-plus-storage for type 3, storage for the default
                                    // branch.
                                    RxSPTool.putString(HomeActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                } else {
                                    quanXianCallBack.onResult(false);

                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    quanXianCallBack.onResult(false);
                                    // After a permanent denial, the caller gets false and the
                                    // system permission settings page is opened for the denied
                                    // permissions.
                                    XXPermissions.startPermissionActivity(HomeActivity.this, permissions);
                                }

                            }
                        });
                        break;
                    case 1:
                    case 2:
                        XXPermissions.with(HomeActivity.this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(HomeActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                } else {
                                    quanXianCallBack.onResult(false);

                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    quanXianCallBack.onResult(false);
                                    XXPermissions.startPermissionActivity(HomeActivity.this, permissions);
                                }

                            }
                        });
                        break;
                    case 3:
                        XXPermissions.with(HomeActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(HomeActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                } else {
                                    quanXianCallBack.onResult(false);

                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    quanXianCallBack.onResult(false);
                                    XXPermissions.startPermissionActivity(HomeActivity.this, permissions);
                                }
                            }
                        });
                        break;
                    default:
                        // Covers type 4 and any unlisted type with a storage-only request.
                        XXPermissions.with(HomeActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        if (allGranted) {
                                            quanXianCallBack.onResult(true);
                                            RxSPTool.putString(HomeActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                        } else {
                                            quanXianCallBack.onResult(false);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        if (doNotAskAgain) {
                                            quanXianCallBack.onResult(false);
                                            XXPermissions.startPermissionActivity(HomeActivity.this, permissions);
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        // Touching outside dismisses it. The empty dismiss listener is enough because this popup
        // never dims the window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
