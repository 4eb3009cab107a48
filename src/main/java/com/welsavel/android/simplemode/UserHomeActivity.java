/*
 * Main screen for a signed-in user: a four-page pager with a tab bar, plus the device connections
 * and popups that sit behind it. On start it opens the local database, checks for a logged-in
 * user, and asks the server for the devices bound to the user's phone. Several methods send that
 * same getByPhone request but read the rows differently: deviceType 0 rows feed the MQTT service,
 * and nonzero rows feed the T2 service, the no-device prompt and the replace-device flow. RxBus
 * events from other screens drive the binding popup, study record uploads, the unread badge and
 * page switches. Scanning a code runs showPopbindDevice, then scanBinding; if a same-type device
 * is already bound, getByPhone(qrcode), showPopAraedybindDevice and unbind lead back into
 * scanBinding. Logout clears stored credentials and services and restarts at the login screen.
 */
package com.welsavel.android.simplemode;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.AccountInfoResponse;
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
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.welsavel.android.msg.MineChangePage;
import com.welsavel.android.msg.ScanBindT2;
import com.welsavel.android.msg.SocketMsg;
import com.welsavel.android.msg.UnBindT2;
import com.welsavel.android.msg.UpLoadStudyRecordBean;
import com.welsavel.android.simplemode.fragment.FragmentFamilySchool;
import com.welsavel.android.simplemode.fragment.FragmentUserDevice;
import com.welsavel.android.simplemode.fragment.FragmentUserDiscovery;
import com.welsavel.android.simplemode.fragment.FragmentUserMine;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.AdStartActivity;
import com.welsavel.android.ui.common.SplashActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.device.DeviceStudyRecordUtil;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.utils.SetParamsUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.umeng.socialize.UMShareAPI;
import com.vondear.rxtool.RxSPTool;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.hz.framework.base.AppManager;
import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.ApiException;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import okhttp3.RequestBody;

import org.litepal.LitePal;

/**
 * Every network call goes through the inherited request method with a BaseSubscriber whose super
 * callback is called first in each override, so any shared handling in the base runs before the
 * local logic here.
 */
public class UserHomeActivity extends BaseDbActivity {
    private static final String TAG = "UserHomeActivity";
    /**
     * The tab bar and mViewPager are kept in step by hand: tab selection moves the pager, and the
     * MineChangePage event, the no-device popup and the play button set both themselves.
     */
    @BindView(R.id.tl_2)
    CommonTabLayout tabLayout;

    @BindView(R.id.bottom_menu_layout)
    LinearLayout bottomMenuLayout;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;
    private FragmentFamilySchool fragmentFamilySchool;
    /**
     * Titles, unselected icons and selected icons are parallel arrays indexed by tab position. The
     * loop in initViewAndData reads all three by the same index up to mTitles.length, so they must
     * keep the same length and the same order as the fragments added in initContentFragment.
     */
    private String[] mTitles = {"家校通", "设备", "发现", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_user_family_n, R.mipmap.ic_device_n,
            R.mipmap.ic_user_discovery_n, R.mipmap.ic_user_mine_n};
    private int[] mIconSelectIds = {
            R.mipmap.ic_user_family_h, R.mipmap.ic_device_h,
            R.mipmap.ic_user_discovery_h, R.mipmap.ic_user_mine_h};
    /**
     * Filled once by initContentFragment in the order family school, device, discovery, mine, so
     * pager index 2 is the discovery page that several handlers jump to.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Unread message badge; the popups also use it as their anchor view, which only supplies the
     * window for showAtLocation.
     */
    @BindView(R.id.tv_msgcount)
    TextView tv_msgcount;
    /**
     * Rotates the play image from 0 to 359 degrees over 20000 ms, which is about 18 degrees per
     * second, and repeats without end.
     */
    private ObjectAnimator coverAnimator;

    @BindView(R.id.play)
    CircleImageView play;
    /**
     * Disposed in onDestroy when set and not already disposed.
     */
    Disposable disposable;
    private int sequence;

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViewAndData() {
        // initSdk runs before the login check so the database and LitePal are ready even when the
        // user is sent to the splash screen.
        inVisableDbTitleBar();
        initSdk();
        getAppConfig();
        // With no logged-in user the activity opens the splash screen, finishes and returns before
        // any subscription, request, animator or fragment is set up.
        if (GlobalVariable.getLoginUser() == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        // The ad screen is started on top of this one each time the home screen is created with a
        // user present.
        startActivity(new Intent(getApplicationContext(), AdStartActivity.class));

        RxSPTool.putString(this, "task_upload", "false");
        // connect and getT2Connet each send their own getByPhone request; neither waits for the
        // other, so their responses may arrive in either order.
        connect();
        getT2Connet();

        // When the socket reports a connection, the T1 MQTT link is restarted from the stored
        // SP_KEY_SN, but only if canConnect is true, which connect sets from whether the device
        // query returned rows.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<SocketMsg>() {
            @Override
            public void onEvent(SocketMsg socketMsg) {
                if (socketMsg.isbConnected()) {
                    String sn = SPUtils.getInstance().getString("SP_KEY_SN");
                    if (!TextUtils.isEmpty(sn) && RxSPTool.getBoolean(UserHomeActivity.this, "canConnect")) {
                        connectMqtt(sn);
                    }
                }
            }
        });

        // The event carries the scanned QR code; the confirm popup passes it on to scanBinding.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<ScanBindT2>() {
            @Override
            public void onEvent(ScanBindT2 imUnreadCount) {
                showPopbindDevice(imUnreadCount.qrcode);
            }
        });

        // Forwards the played item and its play time in milliseconds to submitRecord.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UpLoadStudyRecordBean>() {
            @Override
            public void onEvent(UpLoadStudyRecordBean imUnreadCount) {
                submitRecord(imUnreadCount.music, imUnreadCount.time);

            }
        });

        // A positive count updates the badge text, but only a user whose role is not 1 makes it
        // visible. Counts of 0 or less hide it. For example, 150 shows "99+" and 7 shows "7".
        RxBus.getDefault().subscribe(this, new RxBus.Callback<ImUnreadCount>() {
            @Override
            public void onEvent(ImUnreadCount imUnreadCount) {
                if (imUnreadCount.count > 0) {
                    if(GlobalVariable.getLoginUser().getRole() != 1){
                        tv_msgcount.setVisibility(View.VISIBLE);
                    }
                    if (imUnreadCount.count > 99) {
                        tv_msgcount.setText("99+");
                    } else {
                        tv_msgcount.setText(imUnreadCount.count + "");
                    }
                } else {
                    tv_msgcount.setVisibility(View.GONE);
                }
            }
        });

        // After an unbind the badge is hidden and the stored device latitude and longitude are
        // cleared to empty strings.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UnBindT2>() {
            @Override
            public void onEvent(UnBindT2 unBindT2) {
                tv_msgcount.setVisibility(View.GONE);
                RxSPTool.putString(UserHomeActivity.this, "SP_KEY_DEVICE_LAT", "");
                RxSPTool.putString(UserHomeActivity.this, "SP_KEY_DEVICE_LON", "");
            }
        });

        // pageIndex must be a valid page, 0 to 3, because it goes straight to both the pager and
        // the tab bar.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<MineChangePage>() {
            @Override
            public void onEvent(MineChangePage unBindT2) {
                mViewPager.setCurrentItem(unBindT2.pageIndex);
                tabLayout.setCurrentTab(unBindT2.pageIndex);

            }
        });

        coverAnimator = ObjectAnimator.ofFloat(play, "rotation", 0f, 359f);
        coverAnimator.setDuration(20 * 1000);
        coverAnimator.setRepeatCount(ValueAnimator.INFINITE);
        coverAnimator.setRepeatMode(ValueAnimator.RESTART);
        // A linear interpolator keeps the speed constant, so each loop joins the next with no
        // slow-down at the ends.
        coverAnimator.setInterpolator(new LinearInterpolator());

        // The fragments must exist before the adapter below is built from mFragmentList.
        initContentFragment();

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // A limit of 5 is more than the four pages on either side, so every fragment stays alive
        // once it has been created.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, new String[]{"家校通", "设备", "发现", "我的"}));
        tabLayout.setTabData(mTabEntities);
        //设置老师端tab选中颜色
        if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
            tabLayout.setTextSelectColor(getResources().getColor(R.color.teacher_blue));
        }

        // Checks on start whether any non-type-0 device is bound, and shows the no-device tip if
        // none is.
        getByPhone();
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                // Only the first two tabs, positions 0 and 1, check the device list again on
                // selection.
                if (position <= 1) {
                    getByPhone();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.setCurrentItem(0);
        // Schedules one study record upload one minute after start.
        updateDeviceRecord();


    }

    /**
     * needBindDevice starts true and becomes false only when a row with deviceType other than 0 is
     * found; the return then skips the popup. Null or empty rows leave it true. For example, rows
     * with types [0, 2] stop at index 1 with no popup, while [0] shows the tip.
     */
    private void getByPhone() {
        String phoneNum = GlobalVariable.getPhone(UserHomeActivity.this);
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(UserHomeActivity.this, map);
        request(ApiProvider.getInstance(this).DFService.getByPhone(phoneNum, requestBody), new BaseSubscriber<GetByPhoneResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }

            @Override
            public void onNext(GetByPhoneResponse response) {
                super.onNext(response);
                needBindDevice = true;
                if (response.getRows() == null) {
                    needBindDevice = true;
                } else {
                    if (response.getRows().size() == 0) {
                        needBindDevice = true;
                    } else {
                        for (int i = 0; i < response.getRows().size(); i++) {
                            if (response.getRows().get(i).getDeviceType() != 0) {
                                needBindDevice = false;
                                return;
                            }
                        }
                    }
                }
                if (needBindDevice) {
                    showPopFamilyPhoneTips();
                }

            }
        });
    }

    /**
     * Opens a full-screen, focusable tip that dims the activity window to half alpha until
     * dismissed; its confirm button moves both the pager and the tabs to page 2.
     */
    public void showPopFamilyPhoneTips() {
        final View contentView = this.getLayoutInflater().inflate(R.layout.pop_nobind_device_tips, null);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, even a fully transparent one, lets the popup react to touches
        // outside it on older Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
                tabLayout.setCurrentTab(2);
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        // Gravity.CENTER with zero offsets puts the popup in the middle of the screen whatever the
        // anchor's position.
        popupWindow.showAtLocation(tv_msgcount, Gravity.CENTER, 0, 0);
    }

    /**
     * The round play button jumps to page 2, as the no-device popup does.
     */
    @OnClick({R.id.play})
    public void onViewClicked() {
        mViewPager.setCurrentItem(2);
        tabLayout.setCurrentTab(2);

    }


    public void initSdk() {
        // updateDB opens the greenDAO database before LitePal is initialised.
        updateDB();
        LitePal.initialize(this);
        closeAndroidPDialog();
    }

    /**
     * The helper is closed in onDestroy; master keeps the writable database opened in updateDB.
     */
    private DaoMaster master;
    private SQLiteOpenHelper helper;

    /**
     * getWritableDb opens or creates the database named "recluse-db" on the main thread at
     * startup, and any schema upgrade the helper performs runs here.
     */
    private void updateDB() {
        MigrationHelper.DEBUG = true; //打印数据库迁移日志
        helper = new SQLiteOpenHelper(this, "recluse-db");
        master = new DaoMaster(helper.getWritableDb());
    }


    /**
     * Binds a scanned code as deviceType "1". An ApiException whose message contains the server
     * text meaning "a device of the same type is already bound" starts the replace flow; any other
     * error gets only the base handling.
     */
    public void scanBinding(final String qrcode) {
        Map<String, String> map = new HashMap<>();
        map.put("qr", qrcode);
        map.put("deviceType", "1");
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(this, map);
        request(ApiProvider.getInstance(this).DFService.scanBinding(requestBody), new BaseSubscriber<BindDeviceSuccessResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (t instanceof ApiException) {
                    if (t.getMessage().contains("已绑定相同类型设备")) {
                        getByPhone(qrcode);
                    }
                }
            }

            @Override
            public void onNext(BindDeviceSuccessResponse response) {
                super.onNext(response);


                // The stored IM id and signature are read and passed on for every response, before
                // the success code is checked.
                String imId = RxSPTool.getString(UserHomeActivity.this, "SP_KEY_IM_ID");
                String imSign = RxSPTool.getString(UserHomeActivity.this, "SP_KEY_IM_SIGN");


                initLoginIM(imId, imSign);
                // Only a success code with non-null rows stores the new device number, shows the
                // toast, looks up the T2 device again and opens the device list.
                if (response.getCode() == BaseResponse.CODE_SUCCESS && response.getRows() != null) {
                    RxSPTool.putString(UserHomeActivity.this, "deviceNO", response.getRows().getDeviceNum());
                    showToast("绑定成功");
                    getT2Connet();

                    startActivity(new Intent(UserHomeActivity.this, DeviceManageListActivity.class));
                }
            }
        });
    }


    public void initLoginIM(final String imId, String imSign) {
        switch (GlobalVariable.getLoginUser().getRole()) {
            case 0:
            case 1:
                break;

            case 2:
            case 3:
        }
    }

    /**
     * Clears bindSuccessDeviceID and then takes the id of the last row whose deviceType is not 0,
     * because the loop never breaks. For example, rows (type 1, id 5) and (type 2, id 9) leave
     * "9". The replace popup is shown even when no row matched and the id is still empty.
     */
    private void getByPhone(final String qrcode) {
        bindSuccessDeviceID = "";
        String phoneNum = GlobalVariable.getPhone(UserHomeActivity.this);
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(UserHomeActivity.this, map);
        request(ApiProvider.getInstance(this).DFService.getByPhone(phoneNum, requestBody), new BaseSubscriber<GetByPhoneResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

            }

            @Override
            public void onNext(GetByPhoneResponse response) {
                super.onNext(response);
                for (int i = 0; response.getRows() != null && i < response.getRows().size(); i++) {
                    if (response.getRows().get(i).getDeviceType() != 0) {
                        bindSuccessDeviceID = "" + response.getRows().get(i).getId();
                    }
                }
                showPopAraedybindDevice(qrcode);
            }
        });
    }


    /**
     * Set by the first back press and cleared by exitBy2Click's timer; a second press while it is
     * true exits.
     */
    private boolean isExit = false;
    public boolean needBindDevice = true; //false:绑定过设备 true没有绑定过


    /**
     * Unlike the other popups, this one is stored in the popupWindow field, is not focusable and
     * ignores outside touches, so onKeyDown can see it and ignore back while it shows. Exit logs
     * out; login requests the account details again.
     */
    public void showImUnLineTips() {

        final View contentView = this.getLayoutInflater().inflate(R.layout.pop_im_login, null);

        TextView tv_exit = contentView.findViewById(R.id.tv_exit);
        TextView tv_login = contentView.findViewById(R.id.tv_login);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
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
                initLoginIM();
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        // rootView comes from the base activity.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }


    /**
     * Only showImUnLineTips assigns this field; the other popups are local variables, so the
     * back-key check in onKeyDown sees only the IM popup.
     */
    PopupWindow popupWindow;

    /**
     * Requests the account details with an empty parameter map.
     */
    public void initLoginIM() {
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(UserHomeActivity.this, map);
        request(ApiProvider.getInstance(this).DFService.getUserDetail(requestBody),
                new BaseSubscriber<AccountInfoResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(AccountInfoResponse response) {
                        super.onNext(response);

                        switch (GlobalVariable.getLoginUser().getRole()) {
                            case 0:
                            case 1:
                                break;

                            case 2:
                            case 3:

                        }
                    }
                });
    }


    /**
     * logOutResetInfo runs from both onCompleted and onError, so local sign-out happens whether or
     * not the server call succeeds.
     */
    private void logout() {
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(UserHomeActivity.this, map);
        request(ApiProvider.getInstance(this).DFService.logout(requestBody),
                new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        logOutResetInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        logOutResetInfo();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                    }
                });
    }

    /**
     * Clears the tokens, phone, key and saved user, and stops the T2 MQTT service. Emptying
     * SP_KEY_SN and setting canConnect to false stop the SocketMsg handler and onResume from
     * reconnecting. It then stops playback, empties the music list, finishes every activity and
     * opens the login screen.
     */
    public void logOutResetInfo() {
        RxSPTool.putString(this, "access_token", "");
        RxSPTool.putString(this, "phone", "");
        RxSPTool.putString(this, "key", "");
        GlobalVariable.saveRefreshToken(this, "");
        UserBeanSaveUtil.clear(this);
        T2MqttService.stopServices(this);
        SPUtils.getInstance().put("SP_KEY_SN","");
        RxSPTool.putBoolean(this, "canConnect", false);
        RxSPTool.putInt(UserHomeActivity.this, "accountStatusCode", -1);
        MediaHelper.getInstance(this).stop();
        MediaHelper.getInstance(this).setMusicList(null, 0);

        AppManager.getAppManager().finishAllActivity();

        startActivity(new Intent(this, LoginActivity.class));

    }

    /**
     * The parameter holds the scanned QR code. This wrap-content popup binds it through
     * scanBinding when confirmed, and cancel only dismisses it.
     */
    public void showPopbindDevice(final String imunreadCont) {

        final View contentView = this.getLayoutInflater().inflate(R.layout.pop_bind_device, null);
        TextView tv_canel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_bind = contentView.findViewById(R.id.tv_bind);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tv_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanBinding(imunreadCont);
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_msgcount, Gravity.CENTER, 0, 0);
    }

    /**
     * Confirming unbinds the device found by getByPhone(qrcode) and then binds the scanned code
     * again; cancel leaves the old binding in place.
     */
    public void showPopAraedybindDevice(final String imunreadCont) {

        final View contentView = this.getLayoutInflater().inflate(R.layout.pop_unbind_device_tips, null);
        TextView tv_canel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_bind = contentView.findViewById(R.id.tv_bind);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tv_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbind(imunreadCont);
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(play, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the bindSuccessDeviceID set by getByPhone(qrcode). Only a success code goes on to
     * scanBinding with the same QR code, which completes the replacement.
     */
    public void unbind(final String imunreadCont) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", bindSuccessDeviceID);
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(UserHomeActivity.this, map);
        request(ApiProvider.getInstance(this).DFService.unbind(requestBody), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                    scanBinding(imunreadCont);
                }
            }
        });
    }


    /**
     * Changes the alpha of the whole activity window. Each popup sets 0.5 when shown and its
     * dismiss listener puts back 1.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Takes the device number of the last row whose deviceType is not 0. deviceNumber is a field
     * that is not reset here, so it keeps the value found by an earlier call when this response
     * has no match.
     */
    private void getT2Connet() {
        String phoneNum = GlobalVariable.getPhone(UserHomeActivity.this);
        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(UserHomeActivity.this, map);
        request(ApiProvider.getInstance(this).DFService.getByPhone(phoneNum, requestBody), new BaseSubscriber<GetByPhoneResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(GetByPhoneResponse response) {
                super.onNext(response);
                for (int i = 0; response.getRows() != null && i < response.getRows().size(); i++) {
                    if (response.getRows().get(i).getDeviceType() != 0) {
                        deviceNumber = "" + response.getRows().get(i).getDeviceNumber();
                    }
                }
                // A non-empty number stores bindDeviceSuccess as the string "true", saves deviceNO
                // and starts the T2 MQTT service with it; otherwise both keys are set to "false"
                // and empty.
                if (!TextUtils.isEmpty(deviceNumber)) {
                    RxSPTool.putString(UserHomeActivity.this, "bindDeviceSuccess", "true");
                    RxSPTool.putString(UserHomeActivity.this, "deviceNO", deviceNumber);
                    T2MqttService.startService(UserHomeActivity.this, deviceNumber);
                } else {
                    RxSPTool.putString(UserHomeActivity.this, "bindDeviceSuccess", "false");
                    RxSPTool.putString(UserHomeActivity.this, "deviceNO", "");
                }

            }
        });
    }

    /**
     * bindSuccessDeviceID links getByPhone(qrcode) to unbind; deviceNumber is written only by
     * getT2Connet.
     */
    String bindSuccessDeviceID = "";
    String deviceNumber = "";

    /**
     * Returns without a request when no phone is stored.
     */
    private void connect() {
        String phone = GlobalVariable.getPhone(this);
        if (TextUtils.isEmpty(phone)) {
            return;
        }


        Map<String, String> map = new HashMap<>();
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(this, map);
        request(ApiProvider.getInstance(this).DFService.getByPhone(phone, requestBody), new BaseSubscriber<GetByPhoneResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(GetByPhoneResponse response) {
                super.onNext(response);
                // canConnect becomes true whenever rows are present, even as an empty list; only a
                // null response or null rows set it to false.
                if (response != null && response.getRows() != null) {

                    RxSPTool.putBoolean(UserHomeActivity.this.getApplicationContext(), "canConnect", true);
                } else {

                    RxSPTool.putBoolean(UserHomeActivity.this.getApplicationContext(), "canConnect", false);
                }

                // Uses the first row with deviceType 0, thanks to the break, and passes an empty
                // serial when none exists, which connectMqtt then ignores.
                String sn = "";
                if (response != null && response.getRows() != null) {
                    for (int i = 0; i < response.getRows().size(); i++) {
                        if (response.getRows().get(i).getDeviceType() == 0) {
                            sn = "" + response.getRows().get(i).getDeviceNumber();
                            break;
                        }
                    }
                }
                connectMqtt(sn);
            }
        });
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, so the
     * upload below runs on the main thread; onDestroy removes its pending callbacks.
     */
    private final Handler recordHandler = new Handler();

    /**
     * Runs once, after 1 * 60 * 1000 = 60000 ms; it is not scheduled again here.
     */
    private void updateDeviceRecord() {
        recordHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceStudyRecordUtil.updateStudyRecord(UserHomeActivity.this);
            }
        }, 1 * 60 * 1000);
    }

    /**
     * A null or empty serial returns before any service starts. Callers pass either the stored
     * SP_KEY_SN or the type-0 device number found by connect.
     */
    private void connectMqtt(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        // T1 topics: the app writes dbfactory/<sn>/server and reads dbfactory/<sn>/client, on the broker given to the device at pairing.
        com.welsavel.android.model.SocketBeanStep1 broker = new com.welsavel.android.model.SocketBeanStep1("", "");
        MqttService.startService(this, "tcp://" + broker.getMqtthost() + ":" + broker.getMqttport(), broker.getMqttusername(),
                broker.getMqttpwd(), "dbfactory/" + sn + "/server", "dbfactory/" + sn + "/client");
    }

    /**
     * The play icon is reset on every resume. The MQTT link is restarted only when a serial is
     * stored, the service is offline and canConnect is true.
     */
    @Override
    protected void onResume() {
        super.onResume();

        play.setImageResource(R.mipmap.ic_user_device);
        String sn = SPUtils.getInstance().getString("SP_KEY_SN");
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        if (!MqttService.online() && RxSPTool.getBoolean(UserHomeActivity.this, "canConnect")) {
            connectMqtt(sn);
        }
    }

    /**
     * The order of the adds sets the page order and must match mTitles and both icon arrays.
     */
    private void initContentFragment() {
        if (fragmentFamilySchool != null) {
            fragmentFamilySchool = null;
        }
        fragmentFamilySchool = new FragmentFamilySchool();

        mFragmentList.add(fragmentFamilySchool);
        mFragmentList.add(new FragmentUserDevice());
        mFragmentList.add(new FragmentUserDiscovery());
        mFragmentList.add(new FragmentUserMine());
    }

    /**
     * Forwards every activity result to UMShareAPI so results from screens started by the sharing
     * SDK reach it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * While the IM popup is showing, back does nothing here; otherwise it goes through the
     * double-press exit. The method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                return false;
            }
            exitBy2Click();      //调用双击退出函数
        }
        return false;
    }

    /**
     * The first press sets isExit and shows a toast, and a new Timer clears the flag after 2000 ms
     * on its own thread. A second press within that window finishes all activities and ends the
     * process with System.exit(0).
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出标记
        } else {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    /**
     * Unregisters every RxBus subscription made with this activity as the subscriber, drops the
     * pending record upload, disposes the subscription, closes the database helper and only then
     * calls super.
     */
    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        recordHandler.removeCallbacksAndMessages(null);
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (helper != null) {
            helper.close();
        }

        super.onDestroy();
    }

    /**
     * A null item is ignored. The time in milliseconds becomes whole seconds by integer division,
     * so 125430 ms gives 125. Type 3 saves a task record with rate 100 and state 1 and then loads
     * the album; type -1 saves a course record; other types send nothing.
     */
    private void submitRecord(Music music, long time) {
        if (music == null) {
            return;
        }

        Long studyTime = time / 1000;
        if (music.getType() == 3) {
            Map<String, String> map = new HashMap<>();
            map.put("studentId", GlobalVariable.getId(this));
            map.put("taskDetailsId", "" + music.getTaskDetailId());
            map.put("rate", "" + 100);
            map.put("taskTime", "" + studyTime);
            map.put("state", "" + 1);
            RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(this, map);
            // The same values go both as call arguments and in the request body. Long.parseLong
            // throws NumberFormatException if the stored id is not a number.
            request(ApiProvider.getInstance(this).DFService.saveStudyMissionRecord(Long.parseLong(GlobalVariable.getId(UserHomeActivity.this)), music.getTaskDetailId(),
                    100, studyTime, 1, requestBody), new BaseSubscriber<BaseResponse>(this) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(BaseResponse response) {
                    super.onNext(response);
                    triggerBrowseHistory(music.getAlbumId());
                }
            });
        } else if (music.getType() == -1) {

            Map<String, String> map = new HashMap<>();
            map.put("authorRole", "" + GlobalVariable.getLoginUser().getRole());
            map.put("authorId", "" + GlobalVariable.getId(this));
            map.put("albumId", "" + music.getAlbumId());
            map.put("curriculumId", "" + music.getMid());
            map.put("rate", "" + 100);
            map.put("taskTimes", "" + studyTime);
            RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(this, map);

            request(ApiProvider.getInstance(this).DFService.saveStudyRecord(GlobalVariable.getLoginUser().getRole(),
                    Long.parseLong(GlobalVariable.getId(UserHomeActivity.this)), (long) music.getAlbumId(), (long) music.getMid(),
                    100, studyTime, requestBody), new BaseSubscriber<BaseResponse>(this) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(BaseResponse response) {
                    super.onNext(response);
                }
            });
        }

    }

    /**
     * Album ids of 0 or less are skipped. The same map goes both as the call argument and in the
     * request body, and the response is passed only to the base handling.
     */
    private void triggerBrowseHistory(int albumId) {
        if (albumId <= 0) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("albumId", String.valueOf(albumId));
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParam(this, map);

        request(ApiProvider.getInstance(this).DFService.getAlbumById(map, requestBody), new BaseSubscriber<GetAlumbDetailResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(GetAlumbDetailResponse response) {
                super.onNext(response);

            }
        });
    }

    /**
     * 关闭Android P上的隐藏API警告弹窗
     */
    private void closeAndroidPDialog() {
        // The two reflective steps sit in separate try blocks, so a failure in the first, making
        // the String constructor of PackageParser$Package accessible, does not stop the second;
        // errors are only printed.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver, and the flag
            // is then set on the instance it returns.
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
