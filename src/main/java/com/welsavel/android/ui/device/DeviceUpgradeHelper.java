/*
 * Checks a connected device's firmware over MQTT and, for two specific firmware versions, fetches
 * an upgrade package from the server and tells the device to install it. The single shared
 * instance keeps the application context set by init, which must run before checkForceUpgrade
 * because that context keys the RxBus subscription and is passed to the API calls.
 * checkForceUpgrade subscribes for heartbeat replies, publishes a getDeviceInfo request and drops
 * the subscription after two seconds. A matching reply goes to getVersion, and its server response
 * goes to notifyDeviceUpgrade, which publishes a getOta command.
 */
package com.welsavel.android.ui.device;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetVersionResponse;
import com.welsavel.android.mqtt.MqttService;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.mqtt.request.GetOtaRequestBean;
import com.welsavel.android.mqtt.request.HeatBeatRequestBean;
import com.welsavel.android.mqtt.response.HeatBeatResponsetBean;
import com.welsavel.android.utils.SetParamsUtil;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceUpgradeHelper {
    private static DeviceUpgradeHelper _instance = new DeviceUpgradeHelper();
    private Context mContext;
    private static final String DEF_DEVICE_VERSION1 = "1.0.1001";
    private static final String DEF_DEVICE_VERSION2 = "1.0.1008";
    /**
     * Set when a check starts, whatever its outcome; while true, checkForceUpgrade returns at
     * once.
     */
    private boolean mIsUpgrade;
    private String mDeviceVersion;

    private DeviceUpgradeHelper() {
    }

    public void init(Application context) {
        mContext = context;
        mIsUpgrade = false;
    }

    public static DeviceUpgradeHelper getInstance() {
        if (_instance == null) {
            _instance = new DeviceUpgradeHelper();
        }
        return _instance;
    }

    /**
     * 只检查一次，之后置为true，直到调用resetUpgradeStatus
     */
    public void checkForceUpgrade() {
        if (!MqttService.online()) {
            return;
        }
        if (mIsUpgrade) {
            return;
        }
        // The subscriber key is mContext, the same object unregistered after the delay below, so
        // this callback only handles replies that arrive within about two seconds.
        RxBus.getDefault().subscribe(mContext, new RxBus.Callback<HeatBeatResponsetBean>() {
            @Override
            public void onEvent(HeatBeatResponsetBean bean) {
                if (bean != null) {
                    mDeviceVersion = bean.getData().getFirmwareVersion();
                    if (!TextUtils.isEmpty(mDeviceVersion)) {
                        // Only these two exact version strings start an upgrade; an empty version
                        // or any other version is ignored.
                        if (mDeviceVersion.equals(DEF_DEVICE_VERSION1) || mDeviceVersion.equals(DEF_DEVICE_VERSION2)) {
                            getVersion(mDeviceVersion);
                        }
                    }
                }
            }
        });
        // Set before publishing, so a second call during the wait returns early instead of adding
        // another subscription.
        mIsUpgrade = true;
        BaseRequestBean mqttRequestBean = new HeatBeatRequestBean();
        mqttRequestBean.setCmd("getDeviceInfo");
        mqttRequestBean.setToken(UUID.randomUUID().toString());
        MqttService.publish(mqttRequestBean);

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().unregister(mContext);
            }
        }, 2000);
    }

    public void resetUpgradeStatus() {
        mIsUpgrade = false;
    }

    private void getVersion(String version) {
        Map<String, String> map = new HashMap<>();
        map.put("versionNumber", version);
        // The version is passed both as the service call argument and as the versionNumber field
        // in the body.
        request(ApiProvider.getInstance(mContext).DFService.getVersion(version, SetParamsUtil.getRequestBodyfromParam(mContext, map)), new BaseSubscriber<GetVersionResponse>(mContext) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetVersionResponse getVersionResponse) {
                super.onNext(getVersionResponse);
                if (null != getVersionResponse && null != getVersionResponse.getData()) {
                    String url = getVersionResponse.getData().getFileUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // String.replace swaps every occurrence of the substring, not just the one
                        // at the start.
                        url = url.replace("https", "http");
                        // The version sent to the device is the one in the server response, not
                        // the device's current version.
                        notifyDeviceUpgrade(getVersionResponse.getData().getVersionNumber(), url);
                    }
                }
            }
        });
    }

    private void notifyDeviceUpgrade(String version, String url) {
        GetOtaRequestBean bean = new GetOtaRequestBean();
        bean.setCmd("getOta");
        bean.setToken(UUID.randomUUID().toString());
        GetOtaRequestBean.DataBean dataBean = new GetOtaRequestBean.DataBean();
        dataBean.setUrl(url);
        dataBean.setVersion(version);
        bean.setData(dataBean);
        MqttService.publish(bean);
        RxToast.showToast("硬件升级中");
    }

    /**
     * Runs the call on the IO scheduler and delivers results on the main thread, so subscriber
     * callbacks may update the UI.
     */
    private void request(Observable observable, BaseSubscriber subscriber) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
