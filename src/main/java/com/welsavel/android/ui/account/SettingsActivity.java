/*
 * Runs the account settings screen: cache size and clearing, a 4G switch stored in preferences,
 * the app version, password change, help pages, logout, and a device firmware check over MQTT. The
 * firmware check is a chain. checkOta sets mInOta and publishes a getDeviceInfo command. The
 * HeatBeatResponsetBean callback on RxBus stores the firmware version and, while mInOta is set,
 * calls getVersion. getVersion asks the server for a newer file; a non-empty file URL makes
 * notifyDeviceUpgrade publish a getOta command to the device. Both RxBus subscriptions are made in
 * initViewAndData and dropped in onDestroy.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetVersionResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.mqtt.MqttService;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.mqtt.request.GetOtaRequestBean;
import com.welsavel.android.mqtt.request.HeatBeatRequestBean;
import com.welsavel.android.mqtt.response.GetOtaResponse;
import com.welsavel.android.mqtt.response.HeatBeatResponsetBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.auth.ChangePasswordActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.hz.framework.base.AppManager;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class SettingsActivity extends BaseDbActivity {

    @BindView(R.id.iv_net_4g)
    ImageView ivNet4g;
    @BindView(R.id.pnl_net_4g)
    RelativeLayout pnlNet4g;
    @BindView(R.id.tv_upgrade_info)
    TextView tvUpgradeInfo;
    @BindView(R.id.tv_upgrade_dot)
    TextView tvUpgradeDot;
    @BindView(R.id.pnl_modify_pwd)
    RelativeLayout pnlModifyPwd;
    @BindView(R.id.pnl_clear_cache)
    RelativeLayout pnlClearCache;
    @BindView(R.id.pnl_check_update)
    RelativeLayout pnlCheckUpdate;
    @BindView(R.id.pnl_about_dbfactory)
    RelativeLayout pnlAboutDbfactory;
    @BindView(R.id.pnl_question)
    RelativeLayout pnlQuestion;
    @BindView(R.id.pnl_logout)
    RelativeLayout pnlLogout;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @BindView(R.id.tv_device_info)
    TextView tvDeviceInfo;
    @BindView(R.id.tv_device_upgrade_dot)
    TextView tvDeviceUpgradeDot;
    @BindView(R.id.tv_exit)
    TextView tv_exit;

    /**
     * Firmware version from the latest heartbeat reply; it is shown on screen and passed to
     * getVersion.
     */
    private String mDeviceVersion;
    /**
     * Set while the getDeviceInfo request sent on screen open awaits a reply; the heartbeat
     * callback resets it.
     */
    private boolean mInGetDeviceInfo = false;
    /**
     * True from checkOta until the next heartbeat reply. It blocks repeat taps and tells the
     * callback to go on to the server version lookup.
     */
    private boolean mInOta = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_settings));
        // Teacher accounts get a different background on the exit button.
        if (isTeacher()) {
            tv_exit.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_big_teahcer));
        }
        // The size is read once on open and read again after clearCache finishes.
        tvCacheSize.setText(DataCleanManager.getTotalCacheSize());
        // Starts the switch from preference KEY_USE_4G, the same key enableNet4G writes, so the
        // two must stay in sync.
        ivNet4g.setSelected(RxSPTool.getBoolean(this, "KEY_USE_4G"));
        initVerInfo();
        TextView tvVersionInfo = (TextView) findViewById(R.id.tv_version_info);
        // Example: versionName 2.1 and versionCode 21 give the app name followed by " v2.1 (21)".
        // If the package lookup fails, only the name is shown.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersionInfo.setText("分贝工场 v" + packageInfo.versionName + " (" + packageInfo.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            tvVersionInfo.setText("分贝工场");
        }
        RxBus.getDefault().subscribe(this, new RxBus.Callback<GetOtaResponse>() {
            @Override
            public void onEvent(GetOtaResponse getOtaResponse) {
            }
        });

        // Each reply updates the firmware text. When a check started by checkOta is pending, it
        // also starts the server lookup with that version.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<HeatBeatResponsetBean>() {

            @Override
            public void onEvent(HeatBeatResponsetBean responsetBean) {
                if (responsetBean != null) {
                    mDeviceVersion = responsetBean.getData().getFirmwareVersion();
                    tvDeviceInfo.setVisibility(View.VISIBLE);
                    tvDeviceInfo.setText(String.format("当前设备版本号%s", mDeviceVersion));
                    if (mInGetDeviceInfo) {
                        mInGetDeviceInfo = false;
                    }
                    if (mInOta) {
                        // Cleared before getVersion so that a later heartbeat does not start a
                        // second lookup for the same tap.
                        mInOta = false;
                        getVersion(mDeviceVersion);
                    }
                }
            }
        });

        // Runs after both subscriptions exist, so a reply to this request cannot arrive before its
        // callback is in place.
        initDeviceInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both RxBus callbacks so they cannot touch this activity's views after it is
        // destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * The ids are wired in SettingsActivity_ViewBinding, where each click is debounced and
     * forwarded here.
     */
    @OnClick({R.id.pnl_modify_pwd, R.id.pnl_clear_cache, R.id.pnl_net_4g, R.id.pnl_check_update, R.id.pnl_about_dbfactory,
            R.id.pnl_logout, R.id.pnl_question, R.id.device_check_update, R.id.device_quanxian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pnl_modify_pwd:
                modifyPwd();
                break;
            case R.id.pnl_clear_cache:
                clearCache();
                break;
            case R.id.pnl_net_4g:
                enableNet4G();
                break;
            case R.id.pnl_about_dbfactory:
                AboutDbfactory();
                break;
            case R.id.pnl_logout:
                logOut();
                break;
            case R.id.pnl_question://常见问题
                MoreQuestion();
                break;
            case R.id.device_check_update:
                checkOta();
                break;
            case R.id.device_quanxian:
                startActivity(new Intent(this, QuanXianActivity.class));
                break;
        }
    }

    private void initDeviceInfo() {
        // When MQTT is offline no request is sent and the device version line stays as the layout
        // defines it.
        if (!MqttService.online()) return;

        mInGetDeviceInfo = true;
        BaseRequestBean requestBean = new HeatBeatRequestBean();
        requestBean.setCmd("getDeviceInfo");
        // Each request carries a fresh random UUID token.
        requestBean.setToken(UUID.randomUUID().toString());
        MqttService.publish(requestBean);

    }

    private void modifyPwd() {
        Intent intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
        startActivity(intent);
    }

    private void clearCache() {
        // Only the positive button clears the cache; any other choice just closes the dialog.
        showChoiceDialog("清除缓存将会导致系统部分功能不可用，确认清除吗？", "确定", "取消", true, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                if (which == DialogAction.POSITIVE) {
                    // The progress dialog covers the asynchronous clear and is dismissed in
                    // onComplete, whatever the result.
                    showDialog();
                    DataCleanManager.clearAllCache(new DataCleanManager.CacheDeleteCallback() {
                        @Override
                        public void onComplete(boolean result) {
                            dismissDialog();
                            // The size is recomputed rather than set to zero, so anything left
                            // after the clear is still shown.
                            tvCacheSize.setText(DataCleanManager.getTotalCacheSize());
                        }
                    });

                }
            }
        });
    }

    private void enableNet4G() {
        // Flips the view state first, then persists the new state read back from the view.
        ivNet4g.setSelected(!ivNet4g.isSelected());
        RxSPTool.putBoolean(this, "KEY_USE_4G", ivNet4g.isSelected());
    }

    private void AboutDbfactory() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    private void MoreQuestion() {
        Intent intent = new Intent(this, QuestionActivity.class);
        startActivity(intent);
    }

    private void logOut() {
        logout();
    }

    /**
     * Sends the device's current version to the server. A reply with a non-empty file URL is
     * forwarded to the device and the upgrade dot is shown. Otherwise the dot is hidden, an
     * up-to-date toast names the version, and the progress dialog from checkOta closes.
     */
    private void getVersion(final String version) {

        // Offline means no request is made.
        if (!MqttService.online()) return;
        Map<String, String> pairs = new HashMap<>();
        pairs.put("versionNumber", version);
        request(ApiProvider.getInstance(this).DFService.getVersion(
                version,
                SetParamsUtil.getRequestBodyfromParam(this, pairs)),
                new BaseSubscriber<GetVersionResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the progress dialog opened by checkOta is closed; the
                        // upgrade dot keeps its last state.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(GetVersionResponse response) {
                        super.onNext(response);

                        boolean hasUpgrade = false;
                        // Example: a null response, null data or an empty fileUrl leaves
                        // hasUpgrade false and leads to the up-to-date branch.
                        if (response != null
                                && response.getData() != null
                                && !TextUtils.isEmpty(response.getData().getFileUrl())) {
                            String url = response.getData().getFileUrl().replace("https", "http");

                            hasUpgrade = true;
                            // notifyDeviceUpgrade also closes the progress dialog, so this branch
                            // does not call dismissDialog itself.
                            SettingsActivity.this.notifyDeviceUpgrade(response.getData().getVersionNumber(), url);
                        }

                        if (!hasUpgrade) {
                            tvDeviceUpgradeDot.setVisibility(View.GONE);
                            showToast("当前设备版本号：" + version + "，已经是最新版本");
                            dismissDialog();
                        } else {
                            tvDeviceUpgradeDot.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    /**
     * Sends a logout request with no parameters. onCompleted and onError run the same local
     * cleanup, so the user is signed out on the device even when the server call fails.
     */
    private void logout() {
        Map<String, String> pairs = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.logout(
                SetParamsUtil.getRequestBodyfromParam(this, pairs)),
                new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Blanks the stored access token, phone and key, then the refresh token
                        // and the saved user.
                        RxSPTool.putString(SettingsActivity.this, "access_token", "");
                        RxSPTool.putString(SettingsActivity.this, "phone", "");
                        RxSPTool.putString(SettingsActivity.this, "key", "");
                        GlobalVariable.saveRefreshToken(SettingsActivity.this, "");
                        UserBeanSaveUtil.clear(SettingsActivity.this);
                        // Stops the MQTT service before the stored device number and serial are
                        // cleared.
                        T2MqttService.stopServices(SettingsActivity.this);
                        RxSPTool.putString(SettingsActivity.this, "deviceNO", "");
                        SPUtils.getInstance().put("SP_KEY_SN", "");
                        RxSPTool.putBoolean(SettingsActivity.this, "canConnect", false);
                        // Sets the connect flag to false and the account status code to -1.
                        RxSPTool.putInt(SettingsActivity.this, "accountStatusCode", -1);
                        // Stops playback and empties the play list so no audio outlives the
                        // session.
                        MediaHelper.getInstance(SettingsActivity.this).stop();
                        MediaHelper.getInstance(SettingsActivity.this).setMusicList(null, 0);
                        // Finishes every open activity, then starts LoginActivity, which leaves
                        // login as the only screen.
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RxSPTool.putString(SettingsActivity.this, "access_token", "");
                        RxSPTool.putString(SettingsActivity.this, "phone", "");
                        RxSPTool.putString(SettingsActivity.this, "key", "");
                        GlobalVariable.saveRefreshToken(SettingsActivity.this, "");
                        UserBeanSaveUtil.clear(SettingsActivity.this);
                        T2MqttService.stopServices(SettingsActivity.this);
                        SPUtils.getInstance().put("SP_KEY_SN", "");
                        RxSPTool.putBoolean(SettingsActivity.this, "canConnect", false);
                        RxSPTool.putInt(SettingsActivity.this, "accountStatusCode", -1);
                        RxSPTool.putString(SettingsActivity.this, "deviceNO", "");
                        MediaHelper.getInstance(SettingsActivity.this).stop();
                        MediaHelper.getInstance(SettingsActivity.this).setMusicList(null, 0);
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);

                    }
                });

    }

    /**
     * Publishes a getOta command carrying the file URL and version, closes the progress dialog and
     * shows an upgrade-in-progress toast. No reply to this command is handled here.
     */
    private void notifyDeviceUpgrade(String version, String otaUrl) {
        GetOtaRequestBean requestBean = new GetOtaRequestBean();
        requestBean.setCmd("getOta");
        requestBean.setToken(UUID.randomUUID().toString());

        GetOtaRequestBean.DataBean dataBean = new GetOtaRequestBean.DataBean();
        dataBean.setUrl(otaUrl);
        dataBean.setVersion(version);
        requestBean.setData(dataBean);


        MqttService.publish(requestBean);
        dismissDialog();
        showToast("硬件升级中");
    }

    private void checkOta() {

        // A second tap while a check is pending is ignored.
        if (mInOta) return;
        // When the device is offline a toast asks the user to connect it, and no state changes.
        if (!MqttService.online()) {
            showToast("设备不在线！请连接设备后再检查升级");
            return;
        }
        showDialog();
        // Set before publishing, so the heartbeat reply finds it set and goes on to getVersion.
        mInOta = true;

        BaseRequestBean requestBean = new HeatBeatRequestBean();
        requestBean.setCmd("getDeviceInfo");
        requestBean.setToken(UUID.randomUUID().toString());
        MqttService.publish(requestBean);

    }

    private void initVerInfo() {

    }
}
