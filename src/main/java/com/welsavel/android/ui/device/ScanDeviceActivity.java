/*
 * Walks the user through pairing a nearby device over Wi-Fi in three panels: step 0 is a ready
 * screen, step 1 polls Wi-Fi scan results for networks whose name contains HOT_SSID_KEY, and step
 * 2 collects a home network name and password. On connect, the phone joins the chosen device
 * hotspot. The connectivity receiver sees that hotspot come up and opens a TCP socket on a
 * background thread. It sends the network name and password as one JSON line and reads one reply
 * line. A valid reply sets mMatchFlag and rejoins the home network, and when the receiver then
 * sees that network connected it stores the device uuid, reports the pairing and binds the device
 * on the server. The shared flags mHotConnectedFlag and mMatchFlag decide which stage each
 * connectivity broadcast runs, and worker threads hand results back to the main thread through
 * posts on tvConnet.
 */
package com.welsavel.android.ui.device;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.ChooseWifiAdapter;
import com.welsavel.android.adapter.ScanDeviceInfoAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.BindDeviceResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.SocketBeanStep1;
import com.welsavel.android.model.SocketBeanStep2;
import com.welsavel.android.msg.OnlineChangeMsg;
import com.welsavel.android.msg.SocketMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.CommonFunction;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.widget.CountDownTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.vondear.rxtool.RxSPTool;
import com.zyyoona7.popup.EasyPopup;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class ScanDeviceActivity extends BaseDbActivity {

    /**
     * Receives true only when every requested permission was granted; cancel, a partial grant or a
     * permanent denial report false.
     */
    public interface QuanXianCallBack {
        void onResult(boolean z);
    }

    /**
     * Writer over the socket output stream, created by sendMsg on a worker thread and closed by
     * closeSocket before the socket itself.
     */
    private PrintWriter mOutMsg;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.pnl_search_waiting)
    LinearLayout pnlSearchWaiting;
    @BindView(R.id.iv_waiting_anim)
    ImageView ivWaitingAnim;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.pnl_log)
    ScrollView pnlLog;
    @BindView(R.id.tv_scan_device)
    CountDownTextView tvScanDevice;
    private ScanDeviceInfoAdapter mDeviceInfoAdapter;
    @BindView(R.id.rv_device_info)
    RecyclerView rvDeviceInfo;
    /**
     * Backing list of mDeviceInfoAdapter; it holds only scan results whose SSID contains
     * HOT_SSID_KEY and is rebuilt on every poll.
     */
    private List<ScanResult> mDeviceInfoList;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.pnl_step_0)
    LinearLayout pnlStep0;
    @BindView(R.id.pnl_step_1_content)
    LinearLayout pnlStep1Content;
    @BindView(R.id.pnl_step_1)
    FrameLayout pnlStep1;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.pnl_sel_wifi)
    LinearLayout pnlSelWifi;
    @BindView(R.id.clean_password)
    ImageView cleanPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.tv_connet)
    TextView tvConnet;
    @BindView(R.id.pnl_step_2)
    LinearLayout pnlStep2;

    private WifiAdmin mWifiAdmin;
    private DecibelReceiver mReceiver;
    private IntentFilter mIntentFilter;
    @BindView(R.id.tv_prepared)
    TextView tv_prepared;
    private EasyPopup mWifiInfoPop;
    private ChooseWifiAdapter mChooseWifiAdapter;
    /**
     * Created in initChooseWifi, so getOnlyWifiList and doUseLastWifiScan may only run after that
     * method.
     */
    private List<ScanResult> mWifiInfoList;
    /**
     * Home network chosen in the popup; it is sent to the device as credentials and also lets the
     * receiver recognise the home network after pairing, so connectSocket refuses to run while it
     * is empty.
     */
    private String mSSID;
    /**
     * SSID of the device hotspot tapped in step 1, later sent to the server as the device name by
     * saveMatchInfo.
     */
    private String mHotSSID;
    private Socket mSocketClient;
    private ScanResult mSelDevInfo;
    private ScanResult mSelWifiInfo;
    private String mDeviceIp;
    /**
     * Scratch slot for checkMatchJson; after a successful getMatchJson it holds the first reply
     * segment that parsed, which notifyMqtt later reads again.
     */
    private String mRetMsg;
    private static final String TAG = ScanDeviceActivity.class.getSimpleName();

    private String mWifiPwd;
    /**
     * Set on the socket worker thread once the device reply parses, and reset by connectDevice;
     * the receiver uses it to tell whether a hotspot connect should start the socket or a home
     * network connect should finish the pairing.
     */
    private boolean mMatchFlag = false;
    /**
     * True only while the hotspot is reported connected before a match; connectDevice uses it to
     * skip rejoining the hotspot and go straight to the socket.
     */
    private boolean mHotConnectedFlag = false;
    /**
     * Polls left in the current search; reset to 20 by initDataBeginLoop and decremented once per
     * run of mLoopScanRunnable.
     */
    private int mLoopCount = 20;
    private Handler mLoopScanHandler = new Handler();
    private boolean mLoopFlag = true;
    private boolean mFindFlag = false;
    private boolean mIsSearching = false;

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    private AnimationDrawable mWaitingAnim;

    //热点名称前缀
    private static final String HOT_SSID_KEY = "dbfactory";

    /**
     * With LOOP_TIME_GAP a search makes at most 20 polls: the first runs at once and the rest 3000
     * ms apart, so the last lands about 57 seconds in.
     */
    private static final int LOOP_COUNT = 20;

    private static final int LOOP_TIME_GAP = 3000;

    /**
     * Device TCP port, read from the system property app.devicePort and falling back to 6000 when
     * it is unset.
     */
    private static final int DEVICE_PORT = Integer.getInteger("app.devicePort", 6000);

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_device;
    }

    /**
     * Creates the device adapter once, registers the connectivity receiver and shows step 0.
     * Tapping a device moves to step 2 and fills the home network list from the scan results
     * already cached, without a new scan.
     */
    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_scan_device_info));

        if (isTeacher()) {
            tv_prepared.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_big_teahcer));
        }
        if (mWifiAdmin == null) {
            mWifiAdmin = new WifiAdmin(this);
        }
        if (mDeviceInfoAdapter == null) {
            mDeviceInfoList = new ArrayList<>();
            mDeviceInfoAdapter = new ScanDeviceInfoAdapter(R.layout.item_scan_device_info, mDeviceInfoList);
            mDeviceInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // initChooseWifi must run before getOnlyWifiList because it creates
                    // mWifiInfoList and mChooseWifiAdapter, which getOnlyWifiList fills and
                    // notifies.
                    mSelDevInfo = mDeviceInfoList.get(position);
                    mHotSSID = mSelDevInfo.SSID;
                    goStep(2);
                    initChooseWifi();
                    getOnlyWifiList();
                }
            });
        }

        rvDeviceInfo.setLayoutManager(new LinearLayoutManager(this));
        rvDeviceInfo.setAdapter(mDeviceInfoAdapter);

        // Paired with uninitReceiver in onDestroy; registering twice without unregistering would
        // leave a stale receiver.
        initReceiver();
        tvScanDevice.setTimeViewListener(new CountDownTextView.OnTimeViewListener() {
            @Override
            public void onTimeStart() {
                showDialog("正在扫描设备，请稍候！");
            }

            @Override
            public void onTimeEnd() {
                dismissDialog();
                tvScanDevice.setText("继续扫描设备");
            }
        });
        // The cast requires the image view's background in the layout to be an AnimationDrawable,
        // or it throws here.
        mWaitingAnim = (AnimationDrawable) ivWaitingAnim.getBackground();
        goStep(0);

    }

    /**
     * Clearing mLoopFlag and every queued callback keeps a pending mLoopScanRunnable from touching
     * views after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        uninitReceiver();
        closeSocket();
        mLoopFlag = false;
        if (mLoopScanHandler != null) {
            mLoopScanHandler.removeCallbacksAndMessages(null);
        }
        try {
            if (mWaitingAnim != null) {
                mWaitingAnim.stop();
            }
        } catch (Exception e) {

        }

    }

    /**
     * The writer closes before the socket, and each close sits in its own try so a failure on one
     * still closes the other. Nulling the fields lets connectSocket see that no client exists.
     */
    private void closeSocket() {
        try {
            if (mOutMsg != null) {
                mOutMsg.close();
                mOutMsg = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            if (mSocketClient != null) {
                mSocketClient.close();
                mSocketClient = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Besides swapping the waiting panel and the step 1 content, it sets mIsSearching, which
     * finish reads to cancel a search instead of closing the screen.
     */
    private void showSearchWaiting(boolean flag) {
        if (flag) {
            mIsSearching = true;
            pnlSearchWaiting.setVisibility(View.VISIBLE);
            pnlStep1Content.setVisibility(View.GONE);
            mWaitingAnim.start();
        } else {
            mIsSearching = false;
            pnlSearchWaiting.setVisibility(View.GONE);
            pnlStep1Content.setVisibility(View.VISIBLE);
            mWaitingAnim.stop();
        }
    }

    @OnClick({R.id.tv_scan_device, R.id.pnl_sel_wifi, R.id.clean_password, R.id.iv_show_pwd, R.id.tv_connet, R.id.tv_prepared, R.id.tv_refresh})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_device:
                startScan();
                break;
            case R.id.tv_prepared:
                goStep(1);
                break;
            case R.id.pnl_sel_wifi:
                showChooseWifi(pnlSelWifi);
                break;
            case R.id.clean_password:
                etPassword.setText("");
                break;
            case R.id.iv_show_pwd:
                showPwd();
                break;
            case R.id.tv_connet:
                connectDevice();
                break;
            case R.id.tv_refresh:
                // The cached list is rebuilt only when CommonFunction.avoidRepeatClick(view, 1000)
                // returns true; no new scan is requested here.
                if (CommonFunction.avoidRepeatClick(view, 1000)) {
                    getOnlyWifiList();
                }
                break;
            default:
                break;

        }
    }

    /**
     * The loop starts at once when both permissions are already granted. Otherwise the prompt with
     * index 2 is shown, and the loop starts only if its callback reports true.
     */
    private void startScan() {
        boolean isGranted = XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA);
        if (!isGranted) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        loopStart();
                    }
                }

            }, 2);
        } else {
            loopStart();
        }
    }

    /**
     * 初始化接受器
     */
    private void initReceiver() {
        mReceiver = new DecibelReceiver();
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(mReceiver, mIntentFilter);
    }

    /**
     * 销毁 接收器
     */
    private void uninitReceiver() {
        this.unregisterReceiver(mReceiver);
    }

    /**
     * 所有广播接收器
     */
    private class DecibelReceiver extends BroadcastReceiver {
        /**
         * Only CONNECTIVITY_ACTION is acted on; the other two registered actions fall through. The
         * network name comes from the broadcast's extra info. On API 28 and later it is replaced
         * by WifiManager's current SSID, and mWifiAdmin.getWIFISSID is the fallback when it is
         * empty. Matching uses contains, which tolerates the quotes WifiManager puts around SSIDs.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String mAction = intent.getAction();
            if (mAction.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                NetworkInfo myNetWorkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                String wifiSSID = myNetWorkInfo.getExtraInfo();
                if (Build.VERSION.SDK_INT >= 28) {
                    WifiManager wm = (WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    wifiSSID = wm.getConnectionInfo().getSSID();
                }
                if (StringUtils.isEmpty(wifiSSID)) {
                    wifiSSID = mWifiAdmin.getWIFISSID(ScanDeviceActivity.this);
                }
                // Losing a hotspot connection clears the flag so the next connectDevice joins the
                // hotspot again.
                if (myNetWorkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    if (!TextUtils.isEmpty(wifiSSID) && wifiSSID.contains(HOT_SSID_KEY)) {
                        mHotConnectedFlag = false;
                    }
                }
                if (myNetWorkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    if (myNetWorkInfo.isConnected()) {
                        // Cleared on every connect and set again only for an unpaired hotspot, so
                        // joining any other network leaves it false.
                        mHotConnectedFlag = false;
                        //连接成功dbfactory热点
                        if (!TextUtils.isEmpty(wifiSSID) && wifiSSID.contains(HOT_SSID_KEY)) {

                            // After a match a reconnect to the hotspot is ignored, so the
                            // credentials are not sent to the device a second time.
                            if (!mMatchFlag) {//未配对 可以直接连接
                                mHotConnectedFlag = true;
                                Log.d(TAG, "【设备配对】热点连接成功");
                                connectSocket();
                            }
                        } else {
                            //连接成功的是配对的wifi
                            if (!StringUtils.isEmpty(mSSID) && !TextUtils.isEmpty(wifiSSID) && wifiSSID.contains(mSSID)) {
                                if (mMatchFlag) {
                                    Log.d(TAG, "【设备配对】 配对之后，wifi重新连接成功");
                                    notifyMqtt();
                                    saveMatchInfo();
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * @return void
     * @description
     * @customer 控制主动扫描频率，Android 9 只在第 2、5、9 轮扫描
     */
    private void checkNeedScan() {
        if (Build.VERSION.SDK_INT == 28) {
            int msg = LOOP_COUNT - mLoopCount;
            if (msg == 2 || msg == 5 || msg == 9) {
                checkScan();
            }
        } else {
            if (mLoopCount % 2 == 1) {//每隔2次扫描一次
                checkScan();
            }
        }

    }

    /**
     * Reads the latest cached results and keeps those whose lower-cased, trimmed SSID contains
     * HOT_SSID_KEY. It clears any earlier device choice and sets mFindFlag once a match exists.
     * The adapter is not notified here; doAfterLoopEnd does that when the search ends.
     */
    private void doLoopScanHot() {
        mWifiAdmin.getScanData();
        mSelDevInfo = null;
        mDeviceInfoList.clear();
        List<ScanResult> tempList = mWifiAdmin.getWifiList();
        if (tempList != null) {
            for (int i = 0; i < tempList.size(); i++) {
                if (mWifiAdmin.getWifiList().get(i).SSID.toLowerCase().trim().contains(HOT_SSID_KEY)) {//dbfactory
                    mDeviceInfoList.add(tempList.get(i));
                }
            }
        }
        if (mDeviceInfoList.size() > 0) {
            mFindFlag = true;
        }

    }

    /**
     * Only requests a scan; its results are picked up by later polls through getScanData and
     * getWifiList.
     */
    private void checkScan() {
        mWifiAdmin.openWifi();
        mWifiAdmin.scan();
    }

    /**
     * Resets the loop state so a repeated search runs a full 20 polls, and notifies the adapter at
     * once so rows from the previous search disappear before the new one starts.
     */
    private void initDataBeginLoop() {
        mLoopFlag = true;
        mFindFlag = false;
        mLoopCount = 20;
        if (mWifiAdmin != null) {
            mWifiAdmin.clearCache();
        }
        mDeviceInfoList.clear();
        mDeviceInfoAdapter.notifyDataSetChanged();
    }

    /**
     * The first poll is posted with no delay, so it runs on the main thread right after the
     * initial scan request.
     */
    private void loopStart() {
        initDataBeginLoop();
        showSearchWaiting(true);
        checkScan();
        mLoopScanHandler.post(mLoopScanRunnable);
    }

    /**
     * The loop ends on the first poll that finds a hotspot, when mLoopFlag is cleared, or when the
     * count hits 0. If a hotspot first appears on poll 4, mLoopCount is 16 after that poll and
     * mFindFlag is true, so the loop stops there and nothing more is posted.
     */
    private Runnable mLoopScanRunnable = new Runnable() {
        @Override
        public void run() {
            doLoopScanHot();
            mLoopCount--;
            if (!mFindFlag && mLoopFlag && mLoopCount > 0) {
                checkNeedScan();
                mLoopScanHandler.postDelayed(mLoopScanRunnable, LOOP_TIME_GAP);
            } else {//结束
                doAfterLoopEnd();
            }
        }
    };

    /**
     * Also reached from finish to cancel a running search. It removes queued polls so none run
     * after the search is marked over, and chooses the notice text from mFindFlag and the Android
     * version.
     */
    private void doAfterLoopEnd() {
        showSearchWaiting(false);
        mLoopFlag = false;
        mLoopScanHandler.removeCallbacksAndMessages(null);
        if (mFindFlag) {
            mDeviceInfoAdapter.notifyDataSetChanged();
            tvNotice.setText("发现附近可连接智能设备");
        } else {
            if (Build.VERSION.SDK_INT == 28) {
                tvNotice.setText("暂无可连接智能设备,请2分钟后重试");
            } else {
                tvNotice.setText("扫描未发现可用设备，请确认设备已开启配网准备再重试");
            }
        }
    }

    /**
     * While a search is running, the first close only cancels it; a later close, with mIsSearching
     * false, finishes the activity.
     */
    @Override
    public void finish() {
        if (mIsSearching) {
            doAfterLoopEnd();
        } else {
            super.finish();
        }

    }

    /**
     * @return void
     * @description
     * @customer 过滤出 能够上网的wifi
     */
    private void getOnlyWifiList() {
        mSelWifiInfo = null;
        mWifiInfoList.clear();
        List<ScanResult> tempList = mWifiAdmin.getWifiList();
        for (int i = 0; i < tempList.size(); i++) {
            if (!mWifiAdmin.getWifiList().get(i).SSID.toLowerCase().trim().contains(HOT_SSID_KEY)) {//dbfactory
                mWifiInfoList.add(tempList.get(i));
            }
        }
        mChooseWifiAdapter.notifyDataSetChanged();
    }

    /**
     * @return void
     * @description
     * @customer 过滤出 能够上网的wifi
     */
    private void doUseLastWifiScan() {
        mSelWifiInfo = null;
        mWifiInfoList.clear();
        List<ScanResult> tempList = mWifiAdmin.getWifiList();
        for (int i = 0; i < tempList.size(); i++) {
            if (!mWifiAdmin.getWifiList().get(i).SSID.toLowerCase().trim().contains(HOT_SSID_KEY)) {//dbfactory
                mWifiInfoList.add(tempList.get(i));
            }
        }
        mChooseWifiAdapter.notifyDataSetChanged();
    }


    /**
     * @return void
     * @description
     * @customer 显示 隐藏 密码
     */
    private void showPwd() {
        if (etPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivShowPwd.setImageResource(R.drawable.pass_view);
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPwd.setImageResource(R.drawable.pass_gone);
        }
        String pwd = etPassword.getText().toString();
        if (!TextUtils.isEmpty(pwd)) {
            etPassword.setSelection(pwd.length());
        }
    }

    /**
     * @param step
     * @return void
     * @description
     * @customer 切换当前步骤
     */
    private void goStep(int step) {
        switch (step) {
            case 0:
                pnlStep0.setVisibility(View.VISIBLE);
                pnlStep2.setVisibility(View.GONE);
                pnlStep1.setVisibility(View.GONE);
                break;
            case 1:
                pnlStep2.setVisibility(View.GONE);
                pnlStep1.setVisibility(View.VISIBLE);
                pnlStep0.setVisibility(View.GONE);
                startScan();
                break;
            case 2:
                pnlStep1.setVisibility(View.GONE);
                pnlStep2.setVisibility(View.VISIBLE);
                pnlStep0.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * @return void
     * @description
     * @customer 初始化wifi选择下拉列表
     */
    private void initChooseWifi() {
        int w = getResources().getDimensionPixelSize(R.dimen.px752);
        int h = getResources().getDimensionPixelSize(R.dimen.px500);
        mWifiInfoPop = EasyPopup.create().setContentView(this, R.layout.menu_choose_wifi).setWidth(w).setHeight(h).setFocusAndOutsideEnable(true).apply();
        RecyclerView rvWifiName = mWifiInfoPop.findViewById(R.id.rv_choose_wifi);
        if (mChooseWifiAdapter == null) {
            mWifiInfoList = new ArrayList<>();
            mChooseWifiAdapter = new ChooseWifiAdapter(R.layout.item_wifi_name, mWifiInfoList);
            mChooseWifiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mWifiInfoPop.dismiss();
                    // The chosen name goes into mSSID, which is used both as the credential sent
                    // to the device and to recognise the home network in the receiver.
                    mSelWifiInfo = mWifiInfoList.get(position);
                    tvWifiName.setText(mSelWifiInfo.SSID);
                    mSSID = mSelWifiInfo.SSID;
                }
            });
        }
        rvWifiName.setLayoutManager(new LinearLayoutManager(this));
        rvWifiName.setAdapter(mChooseWifiAdapter);
    }

    /**
     * @param view
     * @return void
     * @description
     * @customer 显示 wifi选择列表
     */
    private void showChooseWifi(View view) {
        // Relies on mWifiInfoPop from initChooseWifi, which step 2 can only be reached through;
        // the popup is shifted down by the px20 dimension.
        int yoff = getResources().getDimensionPixelSize(R.dimen.px20);
        mWifiInfoPop.showAtAnchorView(view, 2, 3, 0, yoff);
    }

    /**
     * @return void
     * @description
     * @customer 连接设备wifi
     */
    private void connectDevice() {
        mWifiPwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mSSID)) {
            showToast("请选择wifi！");
        } else if (TextUtils.isEmpty(mWifiPwd)) {
            showToast("请输入密码!");
        } else {
            showDialog();
            pnlStep2.setVisibility(View.VISIBLE);
            mMatchFlag = false;
            if (mHotConnectedFlag) {
                Log.d(TAG, "【设备配对】connectSocket begin");
                connectSocket();
            } else {
                Log.d(TAG, "【设备配对】connect hot begin");
                mWifiAdmin.connect(mSelDevInfo.SSID, "", WifiAdmin.WifiCipherType.WIFICIPHER_NOPASS);
            }
        }
    }

    /**
     * @return void
     * @description
     * @customer 连接热点之后，热点连接socket设备配对
     */
    private void connectSocket() {
        if (StringUtils.isEmpty(mSSID)) {
            Log.d(TAG, "【设备配对】ssid null");
            return;
        }
        if (mSocketClient != null) {
            Log.d(TAG, "【设备配对】socket client 已经存在");
            closeSocket();
        }
        Log.d(TAG, "【设备配对】socket connect begin");
        // 指定连接的服务器IP地址
        mDeviceIp = mWifiAdmin.getIPAddress(getApplicationContext());
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "【设备配对】 connect socket 1");
                    InetAddress serverAddr = InetAddress.getByName(mDeviceIp);
                    Log.d(TAG, "【设备配对】 connect socket 2");
                    mSocketClient = new Socket(serverAddr, DEVICE_PORT);
                    Log.d(TAG, "【设备配对】 connect socket 3");
                    tvConnet.post(new Runnable() {
                        public void run() {
                            sendMsg();
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "【设备配对】 connect socket err：" + e.getMessage());
                    tvConnet.post(new Runnable() {
                        public void run() {
                            dismissDialog();
                            showToast("设备连接失败，请重新尝试配对");
                        }
                    });
                }
            }
        }.start();
    }


    /**
     * @return boolean
     * @description
     * @customer 判断返回的Json格式数据 是不是配对匹配数据
     */
    private boolean checkMatchJson() {
        boolean result = false;
        if (TextUtils.isEmpty(mRetMsg)) return result;
        try {
            SocketBeanStep2 sbStep2 = GsonUtils.fromJson(mRetMsg, SocketBeanStep2.class);
            if (sbStep2 != null) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * @return boolean
     * @description
     * @customer 获取 匹配结果的 json数据
     */
    private boolean getMatchJson(String retMsg) {
        boolean result = false;
        String[] jsonArgs = retMsg.split("!@#");
        for (int i = 0; i < jsonArgs.length; i++) {
            mRetMsg = jsonArgs[i].trim();
            boolean b = checkMatchJson();
            if (b) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * @return void
     * @description
     * @customer 配对 发送数据 接收数据
     */
    private void sendMsg() {
        new Thread() {
            @Override
            public void run() {//实现异步
                if (mSocketClient.isConnected()) {
                    BufferedReader in = null;
                    try {
                        Log.d(TAG, "【设备配对】 send message 1");
                        SocketBeanStep1 sbStep1 = new SocketBeanStep1(mSSID, mWifiPwd);
                        String json = GsonUtils.toJson(sbStep1);
                        json = json.replaceAll("[\r\n\t]", "");
                        Log.d(TAG, "【设备配对】 send message start send");
                        mOutMsg = new PrintWriter(new BufferedWriter(new OutputStreamWriter(mSocketClient.getOutputStream())), true);
                        mOutMsg.println(json);
                        Log.d(TAG, "【设备配对】 send message end send");

                        Log.d(TAG, "【设备配对】 send message start receive");
                        in = new BufferedReader(new InputStreamReader(mSocketClient.getInputStream()));
                        String retMsg = in.readLine();
                        boolean b = getMatchJson(retMsg);
                        if (!b) {
                            throw new Exception("配对获取信息错误！");
                        }
                        // Set on the worker before the main-thread post, so when the home network
                        // later connects the receiver runs the final step.
                        mMatchFlag = true;

                        Log.d(TAG, "【设备配对】 send message end receive mRetMsg:" + mRetMsg);
                        tvConnet.post(new Runnable() {
                            public void run() {
                                showToast("设备配对成功,正在重新连接wifi");
                                // The socket is closed before rejoining the home network, since
                                // the device link is no longer needed.
                                closeSocket();
                                connectWifi();
                            }
                        });
                    } catch (Exception e) {
                        // Any error, including a reply with no parseable segment, closes the
                        // socket and hides the dialog. The reader is closed here because the
                        // return skips the close below.
                        if (tvConnet != null) {
                            tvConnet.post(new Runnable() {
                                public void run() {
                                    closeSocket();
                                    dismissDialog();
                                    showToast("设备配对失败，请重新尝试配对");
                                }
                            });
                        }
                        Log.d(TAG, "【设备配对】 send message err: " + e.getMessage());
                        try {
                            if (in != null) {
                                in.close();
                            }
                        } catch (Exception ignored) {

                        }
                        return;
                    }

                    try {
                        in.close();
                    } catch (Exception e) {

                    }
                }
            }
        }.start();
    }

    /**
     * Sends the device number with deviceType "0". On success the activity finishes and
     * OnlineChangeMsg(true) goes out on the bus; errors get only BaseSubscriber's default
     * handling.
     */
    public void binding(String msg) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceNumber", msg);
        params.put("deviceType", "0");
        request(ApiProvider.getInstance(this).DFService.binding(SetParamsUtil.getRequestBodyfromParam(ScanDeviceActivity.this, params)), new BaseSubscriber<BindDeviceResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BindDeviceResponse networkVerifyResponse) {
                super.onNext(networkVerifyResponse);
                finish();
                RxBus.getDefault().post(new OnlineChangeMsg(true));
            }
        });
    }

    /**
     * @return void
     * @description
     * @customer 配对完成之后，重新连接选择的上网wifi
     */
    private void connectWifi() {
        Log.d(TAG, "【设备配对】 connect wifi after match");
        mWifiAdmin.connect(mSSID, mWifiPwd, WifiAdmin.WifiCipherType.WIFICIPHER_WPA);
    }

    /**
     * @return void
     * @description
     * @customer 通知mqtt信息
     */
    private void notifyMqtt() {
        Log.d(TAG, "【设备配对】 notify mqtt begin");
        dismissDialog();
        SocketBeanStep2 sb2 = GsonUtils.fromJson(mRetMsg, SocketBeanStep2.class);
        SPUtils.getInstance().put("SP_KEY_SN", sb2.getUuid());
        RxBus.getDefault().post(new SocketMsg(true));

        Log.d(TAG, "【设备配对】 notify mqtt end uuid: " + sb2.getUuid());
    }


    /**
     * Records the canConnect preference as true before binding the device number to the account.
     */
    private void doMatchLast(String sn) {
        dismissDialog();
        showToast("设备配对成功");
        RxSPTool.putBoolean(this, "canConnect", true);
        binding(sn);
    }

    /**
     * Sends the user's phone, the stored SN and the hotspot name, both as call arguments and as
     * the request body. onError and onNext both call doMatchLast, so the device is bound whether
     * or not this save succeeds.
     */
    private void saveMatchInfo() {
        String phone = GlobalVariable.getLoginUser().getPhone();
        String sn = SPUtils.getInstance().getString("SP_KEY_SN");
        String name = mHotSSID;
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("sn", sn);
        params.put("name", name);

        request(ApiProvider.getInstance(this).DFService.saveMatchInfo(phone, sn, name, SetParamsUtil.getRequestBodyfromParam(ScanDeviceActivity.this, params)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                doMatchLast(sn);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                doMatchLast(sn);
            }
        });
    }

    /**
     * @param quanXianCallBack
     * @param quanxianIndex    0-相机+存储  1、2-相机  3-录音+存储  其他-存储
     * @return void
     * @description
     * @customer 权限申请提示
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int quanxianIndex) {
        View view = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView tvTitle = view.findViewById(R.id.title);
        String title = "应用需要获取您的相关权限，是否确定授予权限？\n";
        String content = "";
        switch (quanxianIndex) {
            case 0://相机 更换头像
                content = "相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
                break;
            case 1://相机 图片识别作文评测
                content = "相机权限：用于图片识别作文评测";
                break;
            case 2://相机 扫描二维码
                content = "相机权限：用于扫描二维码绑定设备产品";
                break;
            case 3://录音 录制保存
                content = "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
                break;
            case 4://文件管理权限 下载应用存储本地更新升级
                content = "文件管理权限/存储权限：下载应用存储本地更新升级";
                break;
            default:
                break;
        }
        title += content;
        tvTitle.setText(title);

        PopupWindow popWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanXianCallBack.onResult(false);
                popWindow.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                switch (quanxianIndex) {
                    case 0:
                        XXPermissions.with(ScanDeviceActivity.this).permission(Permission.CAMERA).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(ScanDeviceActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial reports false and opens the permission
                                // settings page. An ordinary denial leaves the callback uncalled,
                                // so startScan simply never starts the loop.
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                }
                            }
                        });
                        break;
                    case 1:
                    case 2:
                        XXPermissions.with(ScanDeviceActivity.this).permission(Permission.CAMERA).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(ScanDeviceActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                }
                            }
                        });
                        break;
                    case 3://录制保存
                        XXPermissions.with(ScanDeviceActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(ScanDeviceActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                }
                            }
                        });
                        break;
                    default:
                        XXPermissions.with(ScanDeviceActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(ScanDeviceActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                }
                            }
                        });
                        break;
                }
            }
        });

        //popWindow消失监听方法
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so touches outside the window can dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setTouchable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


            }
        });
        //显示PopupWindow
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

}
