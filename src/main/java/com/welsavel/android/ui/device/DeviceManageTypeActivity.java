/*
 * Lets the user pick how to set up a device: one entry opens DeviceManageActivity, and the other
 * scans a QR code after checking camera permission. onActivityResult reads the scanned text, sets
 * isMqttBind from its prefix and shows a confirm popup. That popup calls binding for MQTT codes or
 * scanBinding for 2.0 codes. If the server reports that a same-type device is already bound,
 * getByPhone stores that device's id in bindSuccessDeviceID and offers to replace it. unbind then
 * sends that id and rebinds the new number by the same isMqttBind path, so a scan must set
 * isMqttBind before any popup acts on it.
 */
package com.welsavel.android.ui.device;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.BindDeviceResponse;
import com.welsavel.android.api.response.BindDeviceSuccessResponse;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.bean.BindDevice;
import com.welsavel.android.bean.DeviceData;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vondear.rxtool.RxSPTool;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.ApiException;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class DeviceManageTypeActivity extends BaseDbActivity {

    @BindView(R.id.ll_t1)
    LinearLayout ll_t1;

    @BindView(R.id.ll_t2)
    LinearLayout ll_t2;

    /**
     * Id of the user's existing device found by getByPhone; unbind sends it as deviceId. It starts
     * empty and keeps the last value set, even across later scans.
     */
    String bindSuccessDeviceID = "";
    /**
     * True for plain dbbind codes, which bind through binding and MQTT. False for dbbind-2.0
     * codes, which bind through scanBinding. Both popups and unbind read it later.
     */
    boolean isMqttBind = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manager_type;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_used_device_info));
        // Opens the device list screen and closes this one, so going back does not return here.
        ll_t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceManageTypeActivity.this, DeviceManageActivity.class));
                finish();
            }
        });
        ll_t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too quickly after the previous one are ignored, so the scanner is
                // not opened twice.
                if (!UIUtils.INSTANCE.isFastClick()) {
                    // Without camera permission the explanation popup comes first, and the scanner
                    // opens only if its callback reports true. With permission the same scanner
                    // setup runs directly.
                    if (!XXPermissions.isGranted(DeviceManageTypeActivity.this, Manifest.permission.CAMERA)) {
                        showQuanXianTips(new QuanXianCallBack() {
                            @Override
                            public void onResult(boolean isGranted) {
                                if (isGranted) {
                                    Intent intent = new Intent(DeviceManageTypeActivity.this, CaptureActivity.class);
                                    // The scanner beeps and vibrates on a hit and also decodes
                                    // barcodes. It uses the accent color for the corners, frame
                                    // and scan line, and scans inside the frame rather than the
                                    // full screen.
                                    ZxingConfig config = new ZxingConfig();
                                    config.setPlayBeep(true);
                                    config.setShake(true);
                                    config.setDecodeBarCode(true);
                                    config.setReactColor(R.color.colorAccent);
                                    config.setFrameLineColor(R.color.colorAccent);
                                    config.setScanLineColor(R.color.colorAccent);
                                    config.setFullScreenScan(false);
                                    intent.putExtra("zxingConfig", config);
                                    // The scanned text comes back in onActivityResult under
                                    // REQUEST_CODE_SCAN.
                                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent(DeviceManageTypeActivity.this, CaptureActivity.class);
                        ZxingConfig config = new ZxingConfig();
                        config.setPlayBeep(true);
                        config.setShake(true);
                        config.setDecodeBarCode(true);
                        config.setReactColor(R.color.colorAccent);
                        config.setFrameLineColor(R.color.colorAccent);
                        config.setScanLineColor(R.color.colorAccent);
                        config.setFullScreenScan(false);
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }
                }
            }
        });
    }

    //扫码请求码
    private static final int REQUEST_CODE_SCAN = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // Users for whom notVip() is true are sent to openVip, and the scanned code is
                // dropped.
                if (notVip()) {
                    openVip();
                } else {
                    // The 2.0 marker is tested first because such text also contains the shorter
                    // dbbind marker. Text that matches neither marker does nothing.
                    if (content.contains("dbbind-2.0")) {
                        isMqttBind = false;

                        // Drops the first 11 characters, one more than the 10-character marker;
                        // for a 14-character code the last 3 characters remain as the device
                        // number.
                        showPopbindDevice(content.substring(11, content.length()));

                    } else if (content.contains("dbbind")) {
                        isMqttBind = true;

                        // Plain codes drop the first 7 characters, one past the 6-character
                        // marker. The MQTT service is started and deviceNO is saved before the
                        // user confirms in the popup.
                        int len = content.length();
                        T2MqttService.startService(DeviceManageTypeActivity.this, content.substring(7, len));
                        RxSPTool.putString(DeviceManageTypeActivity.this, "deviceNO", content.substring(7, len));

                        showPopbindDevice(content.substring(7, len));
                    }
                }
            }
        }

    }


    /**
     * Shows a full-screen explanation of the camera permission and reports the outcome through the
     * callback. It reports false on cancel or when only some permissions are granted, and true
     * once camera access is fully granted. A denial that is not permanent calls back nothing, so
     * the scanner stays closed.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        View contentViews = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        String contents = "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于扫描二维码绑定设备产品";
        ((TextView) contentViews.findViewById(R.id.title)).setText(contents);
        // The popup is focusable, so it takes touch and key input until it is dismissed.
        PopupWindow popupWindow = new PopupWindow(contentViews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_cancel = contentViews.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentViews.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the system permission dialog appears.
                popupWindow.dismiss();

                XXPermissions.with(DeviceManageTypeActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                    // Remembers the grant in shared preferences under this key.
                                    RxSPTool.putString(DeviceManageTypeActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // After a permanent denial the system dialog cannot appear again,
                                // so the app's permission settings page is opened instead.
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    XXPermissions.startPermissionActivity(DeviceManageTypeActivity.this, permissions);
                                }
                            }
                        });
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // ll_t1 only supplies the window to attach to; the popup is centered on screen.
        popupWindow.showAtLocation(ll_t1, Gravity.CENTER, 0, 0);

    }

    public interface QuanXianCallBack {
        void onResult(boolean isSuccess);
    }

    /**
     * Binds a 2.0 device by posting the scanned string as qr with deviceType 1. On CODE_SUCCESS
     * with non-null rows, it saves the device number from the response as deviceNO, shows a toast
     * and closes the screen. initLoginIM runs on every onNext, before the code is checked.
     */
    public void scanBinding(final String qrcode) {
        Map<String, String> map = new HashMap<>();
        map.put("qr", qrcode);
        map.put("deviceType", "1");

        request(ApiProvider.getInstance(this).DFService.scanBinding(SetParamsUtil.getRequestBodyfromParam(this, map))
                , new BaseSubscriber<BindDeviceSuccessResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            ApiException apiExceptionException = (ApiException) e;
                            String errorMessage = e.getMessage();
                            // Only the server error for an already-bound device of the same type
                            // leads to the replace flow. Any other error gets only super.onError.
                            if (errorMessage.contains("已绑定相同类型设备")) {
                                getByPhone(qrcode);
                            }
                        }
                    }

                    @Override
                    public void onNext(BindDeviceSuccessResponse stringListDataResponse) {
                        super.onNext(stringListDataResponse);

                        String id = RxSPTool.getString(DeviceManageTypeActivity.this, "SP_KEY_IM_ID");
                        String sign = RxSPTool.getString(DeviceManageTypeActivity.this, "SP_KEY_IM_SIGN");
                        initLoginIM(id, sign);
                        if (stringListDataResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                            if (stringListDataResponse.getRows() != null) {
                                RxSPTool.putString(DeviceManageTypeActivity.this, "deviceNO", stringListDataResponse.getRows().getDeviceNum());
                                showToast("绑定成功");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Binds a plain MQTT device through the scan endpoint with deviceNumber and deviceType 1. On
     * success it saves the scanned number as deviceNO, wraps the returned prove and sign in a
     * setBindDevice command and passes that JSON to bindSuccess. Any other code is shown as a bare
     * number toast.
     */
    public void binding(final String qrcode) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceNumber", qrcode);
        map.put("deviceType", "1");
        request(ApiProvider.getInstance(this).DFService.scan(SetParamsUtil.getRequestBodyfromParam(this, map))
                , new BaseSubscriber<BindDeviceResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            ApiException apiExceptionException = (ApiException) e;
                            String errorMessage = e.getMessage();
                            if (errorMessage.contains("已绑定相同类型设备")) {
                                getByPhone(qrcode);
                            }
                        }
                    }

                    @Override
                    public void onNext(BindDeviceResponse stringListDataResponse) {
                        super.onNext(stringListDataResponse);
                        if (stringListDataResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                            if (stringListDataResponse.getRows() != null) {
                                RxSPTool.putString(DeviceManageTypeActivity.this, "deviceNO", qrcode);
                                BindDevice bindDevice = new BindDevice();
                                DeviceData deviceData = new DeviceData();
                                deviceData.setProve(stringListDataResponse.getRows().getProveDTO().getProve());
                                deviceData.setSign(stringListDataResponse.getRows().getProveDTO().getSign());
                                bindDevice.setCmd("setBindDevice");
                                bindDevice.setData(deviceData);

                                // HTML escaping is off, so characters such as = or < in prove and
                                // sign are written as they are rather than as unicode escapes.
                                Gson gson = new GsonBuilder()
                                        .disableHtmlEscaping()
                                        .create();

                                String content = gson.toJson(bindDevice);
                                bindSuccess(content);

                            }
                        } else {
                            showToast(stringListDataResponse.getCode() + "");
                        }
                    }
                });
        // These run once the request has been handed to request(), not inside its callback.
        String id = RxSPTool.getString(this, "SP_KEY_IM_ID");
        String sign = RxSPTool.getString(this, "SP_KEY_IM_SIGN");
        initLoginIM(id, sign);
    }

    public void initLoginIM(String id, String sign) {
        int role = GlobalVariable.getLoginUser().getRole().intValue();
    }

    /**
     * Fetches the devices bound to the logged-in phone number, sending an empty parameter map. On
     * a response it shows the replace popup for the newly scanned number.
     */
    private void getByPhone(String deviceNumber) {

        String phoneNum = GlobalVariable.getPhone(this);

        HashMap<String, String> map = new HashMap<String, String>();
        request(ApiProvider.getInstance(this).DFService.getByPhone(phoneNum, SetParamsUtil.getRequestBodyfromParam(this, map))
                , new BaseSubscriber<GetByPhoneResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNext(GetByPhoneResponse stringListDataResponse) {
                        super.onNext(stringListDataResponse);
                        dismissDialog();

                        // Keeps the id of the last row whose deviceType is not 0; for rows of type
                        // 0, type 1 with id 5 and type 2 with id 9, the field ends as "9". If no
                        // row matches, the earlier value stays.
                        for (int i = 0 ; i< stringListDataResponse.getRows().size() ; i++) {
                            if (stringListDataResponse.getRows().get(i).getDeviceType() != 0) {
                                bindSuccessDeviceID = "" + stringListDataResponse.getRows().get(i).getId();
                            }
                        }
                        showPopAraedybindDevice(deviceNumber);
                    }
                });
    }

    /**
     * Asks whether to replace the existing device; confirming unbinds it, then binds deviceNumber.
     * The window is dimmed to half opacity while the popup shows and restored on any dismiss.
     */
    public void showPopAraedybindDevice(final String deviceNumber) {
        View contentViews = getLayoutInflater().inflate(R.layout.pop_unbind_device_tips, null);
        TextView tv_cancel = contentViews.findViewById(R.id.tv_cancel);
        TextView tv_bind = contentViews.findViewById(R.id.tv_bind);
        final PopupWindow popupWindow = new PopupWindow(contentViews, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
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
                unbind(deviceNumber);
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(ll_t1, Gravity.CENTER, 0, 0);
    }


    /**
     * Unbinds the device held in bindSuccessDeviceID, so getByPhone must have set it first. Only
     * on CODE_SUCCESS is the new device bound, by the path that isMqttBind selected at scan time.
     */
    public void unbind(final String newdevice) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", bindSuccessDeviceID);
        request(ApiProvider.getInstance(this).DFService.unbind(SetParamsUtil.getRequestBodyfromParam(this, map))
                , new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse stringListDataResponse) {
                        super.onNext(stringListDataResponse);
                        if (stringListDataResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                            // For MQTT devices a setUnbindDevice command is published first; then
                            // the service is started for the new number before binding it.
                            if (isMqttBind) {
                                BindDevice bindDevice = new BindDevice();
                                bindDevice.setCmd("setUnbindDevice");
                                Gson gson2 = new GsonBuilder()
                                        .disableHtmlEscaping()
                                        .create();
                                String content = gson2.toJson(bindDevice);
                                T2MqttService.publish(content);
                                T2MqttService.startService(DeviceManageTypeActivity.this, newdevice);
                                binding(newdevice);
                            } else {
                                scanBinding(newdevice);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the bind command over MQTT and opens ScanDeviceT2Activity, leaving this screen on the
     * back stack.
     */
    public void bindSuccess(String content) {
        T2MqttService.publish(content);
        startActivity(new Intent(DeviceManageTypeActivity.this, ScanDeviceT2Activity.class));
    }

    /**
     * Confirm popup for a freshly scanned device. Its bind button picks binding or scanBinding by
     * isMqttBind, while cancel or a touch outside just closes it and restores full opacity.
     */
    public void showPopbindDevice(final String deviceNumber) {
        View contentViews = getLayoutInflater().inflate(R.layout.pop_bind_device, null);
        TextView tv_cancel = contentViews.findViewById(R.id.tv_cancel);
        TextView tv_bind = contentViews.findViewById(R.id.tv_bind);
        final PopupWindow popupWindow = new PopupWindow(contentViews, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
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
                if (isMqttBind) {

                    binding(deviceNumber);

                } else {

                    scanBinding(deviceNumber);
                }
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(ll_t1, Gravity.CENTER, 0, 0);

    }

    /**
     * Sets the alpha of the whole window: 0.5 dims the activity behind a popup, and 1 restores it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
