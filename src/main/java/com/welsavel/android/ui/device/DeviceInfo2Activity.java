/*
 * Device management screen for one bound smart device. It shows the device's portrait, name,
 * online picture and parental enable/disable state. It handles portrait editing, the disable
 * toggle, QR scanning to bind, and unbinding. Portrait edits run chooser → permission check →
 * camera or gallery → uCrop → ObsMgr upload → afterSetInfo, which saves the account locally and
 * sends the whole profile to the server. Binding runs scan → onActivityResult → confirmation popup
 * → binding(); a same-type conflict instead runs getByPhone → unbind(String) → binding(), with
 * device commands published as JSON through T2MqttService. The closeDevice flag and
 * bindSuccessDeviceID are the shared state these flows read and rewrite.
 */
package com.welsavel.android.ui.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.BindDeviceResponse;
import com.welsavel.android.api.response.DeviceStatusResponse;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.bean.BindDevice;
import com.welsavel.android.bean.DeviceData;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.msg.OnlineChangeMsgT2;
import com.welsavel.android.msg.ScanBindT2;
import com.welsavel.android.msg.UnBindT2;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.mine.DeviceOnlineTimeActivity;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UIUtils;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.vondear.rxtool.RxSPTool;
import com.yalantis.ucrop.UCrop;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.ApiException;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.picasso.CircleTransform;
import me.hz.framework.util.ScreenUtil;

/**
 * Popup dialogs here share one pattern: inflate a layout, build a focusable wrap-content
 * PopupWindow, dim the window with backgroundAlpha(0.5f), and restore it to 1 in the dismiss
 * listener.
 */
public class DeviceInfo2Activity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.img_head)
    ImageView img_head;//设备头像
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.img_device_status)
    ImageView img_device_status;
    @BindView(R.id.tv_device_status)
    TextView tv_device_status;
    @BindView(R.id.iv_device_img)
    ImageView iv_device_img;
    /**
     * Id of the device this screen manages, read from the "deviceId" intent extra in
     * initViewAndData; only the no-argument unbind() sends it to the server.
     */
    String deviceId = "";
    /**
     * Device number from the "deviceNumber" intent extra, used only to build the name label.
     */
    String deviceNumber = "";
    /**
     * Differs from CAMERA_REQUEST_CODE (0), ALBUM_REQUEST_CODE (1) and UCrop.REQUEST_CROP, so
     * onActivityResult can route each result by its code alone.
     */
    private static final int REQUEST_CODE_SCAN = 1001;       //扫码请求码
    boolean isSetPhone = false;
    /**
     * Server id of a device already bound to this account. getByPhone fills it and unbind(String)
     * sends it; it stays empty until a lookup finds a match.
     */
    String bindSuccessDeviceID = "";
    public static final int CAMERA_REQUEST_CODE = 0;

    public static final int ALBUM_REQUEST_CODE = 1;

    /**
     * The same name is used for two files in different directories: the camera capture in public
     * DCIM and the uCrop output in the app cache, so a crop never writes over its own camera
     * source.
     */
    public static final String TEMP_FILE_NAME = "temphead.jpg";

    /**
     * Portrait source chooser, built once in initViewAndData and shown again on every tap on the
     * portrait.
     */
    private EasyPopup mMenuChoosePic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info2;
    }

    @Override
    public void initViewAndData() {
        setTitle("设备管理");
        // The intent extras are read before anything uses deviceId or deviceNumber.
        deviceId = getIntent().getStringExtra("deviceId");
        deviceNumber = getIntent().getStringExtra("deviceNumber");
        tv_device_name.setText(deviceNumber + "智能设备");
        setRightBtn("", R.mipmap.ic_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopMore(view);
            }
        });
        // Asynchronous; the status row keeps whatever the layout shows until the response arrives
        // and calls closeOpenDevie.
        getParentalDisableStatus();
        String headImage = GlobalVariable.getAccountUser().getDevicePortraitUrl();
        // An empty portrait URL falls back to the bundled default head, loaded through Picasso,
        // round-cropped, and bypassing both memory and disk caches. A non-empty URL is handed to
        // GlideUtils.
        if (TextUtils.isEmpty(headImage)) {
            Picasso.with(this).load(R.drawable.ic_default_userhead).error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)//清除缓存
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(img_head);
        } else {
            GlideUtils.displayHeadImage(this, img_head, headImage);
        }
        // Online/offline events swap the device picture: online shows the bound picture, offline
        // shows the plain one. When isTeacher() is true, the offline picture is then replaced by
        // the teacher variant.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineChangeMsgT2>() {
            @Override
            public void onEvent(OnlineChangeMsgT2 onlineChangeMsg) {
                if (onlineChangeMsg.isbOnline()) {
                    iv_device_img.setImageDrawable(getResources().getDrawable(R.mipmap.device2_bind));
                } else {
                    iv_device_img.setImageDrawable(getResources().getDrawable(R.mipmap.device2));
                    if (isTeacher()) {
                        iv_device_img.setImageResource(R.mipmap.device2_teacher);
                    }

                }
            }
        });
        initMenuChoosePicPop();
    }

    private void initMenuChoosePicPop() {
        // The chooser is 80% of the screen width, for example 864 px on a 1080 px wide screen. It
        // dims the activity behind it to 0.4 and closes on outside taps.
        final int screenWidth = ScreenUtil.getScreenWidth(this);
        mMenuChoosePic = EasyPopup.create()
                .setContentView(this, R.layout.menu_edit_user_head)
                .setWidth((int) (screenWidth * 0.8))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        TextView tv_choose_album = mMenuChoosePic.findViewById(R.id.tv_choose_album);
        tv_choose_album.setOnClickListener(mMenuClickListener);
        TextView tv_choose_camera = mMenuChoosePic.findViewById(R.id.tv_choose_camera);
        tv_choose_camera.setOnClickListener(mMenuClickListener);
    }

    /**
     * Assigned by the field initializer when the activity object is created, so it is non-null
     * when initMenuChoosePicPop attaches it. Each choice starts its flow before closing the
     * chooser.
     */
    View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_choose_album:
                    pickFromGallery();
                    mMenuChoosePic.dismiss();
                    break;
                case R.id.tv_choose_camera:
                    pickFromCamera();
                    mMenuChoosePic.dismiss();
                    break;
            }
        }
    };

    /**
     * Both album and camera require CAMERA and MANAGE_EXTERNAL_STORAGE together. If either is
     * missing, the type 0 tips popup requests both, and the flow starts only when the callback
     * reports true.
     */
    private void pickFromGallery() {
        if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean quanxian) {
                    if (quanxian) {
                        startAlbum();
                    }
                }
            }, 0);
        } else {
            startAlbum();
        }
    }

    private void startAlbum() {
        // ACTION_PICK on the external images collection returns the chosen image's Uri in the
        // result intent; cropAlbumFile hands it to uCrop.
        Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickImage, ALBUM_REQUEST_CODE);
    }

    /**
     * Content Uri of the file the camera app writes to. startCamera sets it, and cropCameraFile
     * reads it after the capture returns.
     */
    private Uri mCameraImageUri;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can run long enough for this activity to be destroyed. Saving the Uri
        // here and restoring it below keeps cropCameraFile from working with a null Uri after
        // recreation.
        outState.putParcelable("cameraImageUri", mCameraImageUri);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
    }

    private void pickFromCamera() {
        if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean quanxian) {
                    if (quanxian) {
                        startCamera();
                    }
                }
            }, 0);
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        Intent openCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture always goes to the same file, so each photo replaces the previous one.
        // FileProvider turns the file into a content Uri under the app's provider authority, and
        // EXTRA_OUTPUT tells the camera to write the image there. That is why the camera result is
        // read through mCameraImageUri rather than through the result intent.
        File tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                TEMP_FILE_NAME);
        openCamera.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mCameraImageUri = FileProvider.getUriForFile(this,
                "com.welsavel.android.dbFactoryProvider", tempFile);
        openCamera.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);

        startActivityForResult(openCamera, CAMERA_REQUEST_CODE);
    }

    /**
     * True means the device is disabled. getParentalDisableStatus sets it from the server, onClick
     * flips it before the server answers, and parentalDisableDevice rolls it back on failure;
     * closeOpenDevie is the only place that draws it.
     */
    boolean closeDevice = false;

    /**
     * The request body is built by SetParamsUtil from an empty parameter map.
     */
    private void getParentalDisableStatus() {
        Map<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService
                .getParentalDisableStatus(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<DeviceStatusResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(DeviceStatusResponse response) {
                super.onNext(response);
                // Status 0 maps to enabled (closeDevice false); any other value, for example 1,
                // maps to disabled.
                if (response.getRows().getStatus() == 0) {
                    closeDevice = false;
                } else {
                    closeDevice = true;
                }
                closeOpenDevie();
            }
        });

    }

    /**
     * Sends the new state as "status". Success leaves the UI untouched because onClick has already
     * flipped it; only failures redraw.
     */
    private void parentalDisableDevice(String flag) {
        Map<String, String> params = new HashMap<>();
        params.put("status", flag);
        request(ApiProvider.getInstance(this).DFService
                .parentalDisableDevice(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rollback example: flag "0" was an enable request, so onClick had set closeDevice
                // to false. Here "0".equals(flag) is true, which restores it to true. For flag "1"
                // it restores false.
                closeDevice = "0".equals(flag);
                closeOpenDevie();
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // A response that arrives with a non-success code is rolled back the same way as a
                // transport error.
                if (response.getCode() != BaseResponse.CODE_SUCCESS) {
                    closeDevice = "0".equals(flag);
                    closeOpenDevie();
                }
            }
        });

    }

    /**
     * ButterKnife routes taps on these three ids here. The same method also serves as this class's
     * View.OnClickListener.
     */
    @OnClick({R.id.ll_device_set, R.id.tv_scan_device, R.id.img_head})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head:
               editUserHead(v);
                break;
            case R.id.ll_device_set:
                // closeDevice true means disabled. Server status "1" disables and "0" enables,
                // matching getParentalDisableStatus. The flag and UI flip at once and are put back
                // if the request fails or is rejected.
                if (closeDevice) {
                    parentalDisableDevice("0");
                    closeDevice = false;
                } else {
                    parentalDisableDevice("1");
                    closeDevice = true;
                }
                // Redraws the status row at once, before the server has answered.
                closeOpenDevie();
                break;
            case R.id.tv_scan_device:
                // Ignores rapid repeat taps, so only one scanner is launched.
                if (UIUtils.INSTANCE.isFastClick()) {
                    return;
                }
                // Without both permissions, the scanner opens only after the type 2 tips popup
                // reports a grant.
                if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean quanxian) {
                            if (quanxian) {
                                Intent intent = new Intent(DeviceInfo2Activity.this, CaptureActivity.class);
                                // Scanner setup: beep and vibrate on a hit, decode barcodes as
                                // well as QR codes, use the accent color for the drawn frame
                                // elements and scan line, and scan inside the frame rather than
                                // the full screen.
                                ZxingConfig config = new ZxingConfig();
                                config.setPlayBeep(true);
                                config.setShake(true);
                                config.setDecodeBarCode(true);
                                config.setReactColor(com.welsavel.android.R.color.colorAccent);
                                config.setFrameLineColor(R.color.colorAccent);
                                config.setScanLineColor(R.color.colorAccent);
                                config.setFullScreenScan(false);
                                intent.putExtra("zxingConfig", config);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }

                        }
                    }, 2);
                } else {
                    Intent intent = new Intent(DeviceInfo2Activity.this, CaptureActivity.class);
                    // Same configuration as the permission-callback branch. The result comes back
                    // under REQUEST_CODE_SCAN with the decoded text in "codedContent".
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(true);
                    config.setShake(true);
                    config.setDecodeBarCode(true);
                    config.setReactColor(com.welsavel.android.R.color.colorAccent);
                    config.setFrameLineColor(R.color.colorAccent);
                    config.setScanLineColor(R.color.colorAccent);
                    config.setFullScreenScan(false);
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
                break;
        }
    }

    private void editUserHead(View v) {
        // Shows the chooser centred in the window; the tapped view only supplies the window token.
        mMenuChoosePic.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any cancelled or failed result returns here, so the camera, album, crop and scan flows
        // each stop without a message when the user backs out.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Portrait pipeline: camera and album results go into uCrop, and uCrop's own result
            // comes back under UCrop.REQUEST_CROP to be shown and uploaded.
            case CAMERA_REQUEST_CODE:
                cropCameraFile();
                break;
            case ALBUM_REQUEST_CODE:
                cropAlbumFile(intent);
                break;
            case UCrop.REQUEST_CROP:
                Uri resultUri = UCrop.getOutput(intent);
                handleCropImage(resultUri);
                break;
            case REQUEST_CODE_SCAN:
                if (intent != null) {
                    String content = intent.getStringExtra("codedContent");
                    // The "dbbind-2.0" test must run first, because any text containing it also
                    // contains "dbbind". The match uses contains, not a prefix check. A user who
                    // is not VIP is sent to openVip() and nothing is bound.
                    if (content.contains("dbbind-2.0")) {
                        if (notVip()) {
                            openVip();
                            return;
                        }
                        int length = content.length();
                        // Drops the first 11 characters and posts the rest as a ScanBindT2 event
                        // for its subscribers. For example, a 25-character content yields its last
                        // 14 characters. On this path this screen does no binding itself.
                        RxBus.getDefault().post(new ScanBindT2(content.substring(11, length)));
                        return;
                    }
                    if (content.contains("dbbind")) {
                        if (notVip()) {
                            openVip();
                            return;
                        }
                        int length = content.length();
                        // Drops the first 7 characters (a 20-character content leaves 13), starts
                        // the MQTT service for that device number, then asks for confirmation
                        // before binding() runs.
                        T2MqttService.startService(DeviceInfo2Activity.this, content.substring(7, length));
                        showPopbindDevice(content.substring(7, length));
                    }
                }
                break;
        }
    }

    /**
     * Grey text and the closed icon mean disabled (已禁用); red text and the open icon mean enabled
     * (已开启).
     */
    public void closeOpenDevie() {
        if (closeDevice) {
            tv_device_status.setText("已禁用");
            tv_device_status.setTextColor(getResources().getColor(R.color.black_666));
            img_device_status.setImageResource(R.mipmap.ic_close_device);
        } else {
            tv_device_status.setText("已开启");
            tv_device_status.setTextColor(getResources().getColor(R.color.text_new_red));
            img_device_status.setImageResource(R.mipmap.ic_open_device);

        }
    }

    /**
     * Only RESULT_OK replaces the stored device portrait URL. The account is saved locally either
     * way, and the whole profile is sent again, not only the portrait.
     */
    private void afterSetInfo(int resultCode, String filePath) {
        if (resultCode == RESULT_OK) {
            GlobalVariable.getAccountUser().setDevicePortraitUrl(filePath);
        }
        UserBeanSaveUtil.saveModel(this,GlobalVariable.getAccountUser());
        String phone = GlobalVariable.getLoginUser().getPhone();
        String portraitUrl = GlobalVariable.getAccountUser().getPortraitUrl();
        String nickName = GlobalVariable.getAccountUser().getNickName();
        String sex = GlobalVariable.getAccountUser().getSex();
        String birthday = GlobalVariable.getAccountUser().getBirthday();
        String className = GlobalVariable.getAccountUser().getClassName();
        String devicePortraitUrl = GlobalVariable.getAccountUser().getDevicePortraitUrl();
        // The same fields travel both as call arguments and inside the request body built from
        // this map.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("portraitUrl", portraitUrl);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("className", className);
        params.put("devicePortraitUrl", GlobalVariable.getAccountUser().getDevicePortraitUrl());
        request(ApiProvider.getInstance(this).DFService
                .updateDeviceStudent(phone, portraitUrl, devicePortraitUrl, nickName, sex, birthday, className,
                        SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<BaseResponse>(this) {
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
                // The toast appears for every response that reaches onNext, whatever its code.
                showToast("编辑成功");
            }
        });
    }

    /**
     * Asks for confirmation before binding the scanned device number. Bind starts binding() and
     * then closes the popup; cancel just closes it. Either way the dismiss listener removes the
     * dimming.
     */
    public void showPopbindDevice(String device) {//pop_bind_device
        @SuppressLint("InflateParams") final View contentView = getLayoutInflater().inflate(R.layout.pop_bind_device,
                null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvBind = contentView.findViewById(R.id.tv_bind);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background is set so PopupWindow honours outside taps for dismissal on
        // older Android versions. The true focusable argument above lets it take touch and
        // back-key input.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding(device);
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_device_name, Gravity.CENTER, 0, 0);
    }

    /**
     * Binds the device number on the server as device type "1". On success, the proof and
     * signature from the response are wrapped in a setBindDevice command and published. The
     * server's same-type conflict message switches to the rebind flow through getByPhone.
     */
    public void binding(String device) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceNumber", device);
        params.put("deviceType", "1");
        request(ApiProvider.getInstance(this).DFService
                .scan(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<BindDeviceResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only an ApiException whose message contains 已绑定相同类型设备 (a device of the same type
                // is already bound) starts the lookup. Other errors end with the base subscriber's
                // handling.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (e.getMessage().contains("已绑定相同类型设备")) {
                        getByPhone(device);
                    }

                }
            }

            @Override
            public void onNext(BindDeviceResponse res) {
                super.onNext(res);
                if (res.getCode() == BaseResponse.CODE_SUCCESS) {
                    BindDevice bindDevice = new BindDevice();
                    DeviceData data1 = new DeviceData();
                    data1.setProve(res.getRows().getProveDTO().getProve());
                    data1.setSign(res.getRows().getProveDTO().getSign());
                    bindDevice.setCmd("setBindDevice");
                    bindDevice.setData(data1);
                    // HTML escaping is off, so characters such as =, < or & inside the proof or
                    // signature are written as-is rather than as Unicode escapes.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    bindSuccess(gson.toJson(bindDevice));

                } else {
                    // A non-success code is shown to the user as the bare number.
                    showToast(res.getCode() + "");
                }

            }
        });
    }

    /**
     * The bind command is published over MQTT before ScanDeviceT2Activity is opened.
     */
    public void bindSuccess(String message) {
        T2MqttService.publish(message);
        startActivity(new Intent(this, ScanDeviceT2Activity.class));
    }

    /**
     * Rebind flow: unbinds the device found by getByPhone (bindSuccessDeviceID). On success it
     * tells the device to unbind over MQTT, restarts the MQTT service for the new device number
     * and calls binding() for it. A failed or rejected unbind stops the flow.
     */
    public void unbind(String newBindDevice) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", bindSuccessDeviceID);
        request(ApiProvider.getInstance(this)
                .DFService.unbind(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<BaseResponse>(this) {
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
                if (baseResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                    BindDevice bindDevice = new BindDevice();
                    bindDevice.setCmd("setUnbindDevice");
                    T2MqttService.publish(new GsonBuilder().disableHtmlEscaping().create().toJson(bindDevice));
                    T2MqttService.startService(DeviceInfo2Activity.this, newBindDevice);
                    binding(newBindDevice);
                }
            }
        });
    }

    /**
     * The more menu drops down from the toolbar button and, unlike the dialog popups, does not dim
     * the window. Each entry opens its screen or dialog and then closes the menu.
     */
    public void showPopMore(View v) {
        @SuppressLint("InflateParams") final View contentView = getLayoutInflater().inflate(R.layout.pop_device_more,
                null);
        TextView tvFamilyPhone = contentView.findViewById(R.id.tv_family_phone);
        TextView tvUnbindDevice = contentView.findViewById(R.id.tv_unbind_device);
        TextView tvDeviceUsetime = contentView.findViewById(R.id.tv_device_usetime);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        tvFamilyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceInfo2Activity.this, FamilyPhoneActivity.class));
                popupWindow.dismiss();
            }
        });
        tvDeviceUsetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceInfo2Activity.this, DeviceOnlineTimeActivity.class));
                popupWindow.dismiss();
            }
        });
        tvUnbindDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUnbindDevice();
                popupWindow.dismiss();
            }
        });
        // Measuring with UNSPECIFIED specs gives the popup's natural size before it is shown. The
        // x offset then lines its right edge up with the anchor's right edge; for example, a 120
        // px anchor and a 400 px popup give an offset of -280.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = contentView.getMeasuredWidth();  //  获取测量后的宽度

        popupWindow.showAsDropDown(v, v.getWidth() - popupWidth, 0);
    }

    private void getByPhone(String device) {
        // Cleared first, so a failed or empty lookup cannot reuse an id from an earlier run.
        bindSuccessDeviceID = "";
        String phone = GlobalVariable.getPhone(this);
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService
                .getByPhone(phone, SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<GetByPhoneResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetByPhoneResponse response) {
                super.onNext(response);

                // Keeps the id of the last row whose deviceType is not 0, because later matches
                // overwrite earlier ones. For example, rows typed 0, 1, 2 with ids 5, 6, 7 give
                // "7". If no row matches, the id stays empty; the popup is shown in every case.
                for (int i = 0; i < response.getRows().size(); i++) {
                    if (response.getRows().get(i).getDeviceType() != 0) {
                        bindSuccessDeviceID = "" + response.getRows().get(i).getId();
                    }
                }
                showPopAraedybindDevice(device);
            }

        });

    }

    /**
     * Warns that a device is already bound. Confirming runs unbind(device), which removes the old
     * binding and then binds the scanned device.
     */
    public void showPopAraedybindDevice(String device) {//pop_unbind_device_tips
        @SuppressLint("InflateParams") final View contentView = getLayoutInflater().inflate(R.layout.pop_unbind_device_tips,
                null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvBind = contentView.findViewById(R.id.tv_bind);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbind(device);
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_device_name, Gravity.CENTER, 0, 0);
    }

    /**
     * Unbinds this screen's own deviceId, reached from the unbind entry of the more menu.
     */
    public void unbind() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        request(ApiProvider.getInstance(this)
                .DFService.unbind(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<BaseResponse>(this) {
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
                // finish() runs for every response, success or not, so the toast and events below
                // are issued while the activity is finishing.
                finish();
                if (baseResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                    // On success: tells the device to unbind over MQTT, stores "false" under
                    // bindDeviceSuccess in shared preferences, and posts UnBindT2(true) so other
                    // screens can react.
                    BindDevice bindDevice = new BindDevice();
                    bindDevice.setCmd("setUnbindDevice");
                    T2MqttService.publish(new GsonBuilder().disableHtmlEscaping().create().toJson(bindDevice));
                    RxSPTool.putString(DeviceInfo2Activity.this, "bindDeviceSuccess", "false");
                    RxBus.getDefault().post(new UnBindT2(true));
                    showToast("解绑设备成功");
                } else {
                    showToast(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Confirmation for the more menu's unbind entry; confirming calls the no-argument unbind().
     */
    public void showPopUnbindDevice() {//pop_unbind_device
        @SuppressLint("InflateParams") final View contentView = getLayoutInflater().inflate(R.layout.pop_unbind_device,
                null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvUnbind = contentView.findViewById(R.id.tv_unbind);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbind();
                popupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_device_name, Gravity.CENTER, 0, 0);
    }


    /**
     * 用来设置全屏透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. Dialog popups call it with 0.5f when
        // shown and with 1 from their dismiss listeners.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 选择后从相册得到图片，进行剪切操作
     */
    private void cropAlbumFile(Intent data) {
        // If the pick result has no Uri, an error toast is shown and the crop does not start.
        Uri uri = data.getData();

        if (uri != null) {
            startCrop(uri);
        } else {
            showToast("选择图片错误");
        }
    }

    /**
     * 从相机得到图片，进行剪切操作
     */
    private void cropCameraFile() {
        // Relies on mCameraImageUri, set by startCamera or by onRestoreInstanceState if the
        // activity was recreated.
        startCrop(mCameraImageUri);
    }

    private void handleCropImage(Uri uri) {
        // Shows the cropped image at once. It is round-cropped and uncached, so the reused temp
        // file name cannot bring back a stale picture. Then the file is uploaded.
        Picasso.with(this).load(uri).error(R.drawable.ic_default_userhead)
                .transform(new CircleTransform())
                .memoryPolicy(MemoryPolicy.NO_CACHE)//清除缓存
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(img_head);
        // uCrop's output is the file Uri built in startCrop, so getRealFilePath takes its path
        // directly.
        String resultPath = getRealFilePath(this, uri);
        // Object key is the prefix, the login user id, "/header/", the current time in
        // milliseconds and ".jpg". For example, user 42 at time T gives prefix +
        // "42/header/T.jpg", so each upload gets a fresh key.
        final String objectKey = ObsUpLoadUtils.MOKAO_OBJECT_USERID + GlobalVariable.getLoginUser().getId() + "/header"
                + "/" + System.currentTimeMillis() + ".jpg";
        ObsMgr.getInstance().uploadPresigned(this, "taskID",
                resultPath, "OTHER", "HEAD_PORTRAIT", String.valueOf(GlobalVariable
                        .getLoginUser().getId()), objectKey, new OnUploadListener() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed() {

                    }

                    // Only the URL variant of onSuccess acts: it stores the uploaded URL as the
                    // device portrait through afterSetInfo. Progress, plain success and failure
                    // are ignored.
                    @Override
                    public void onSuccess(String url) {
                        afterSetInfo(RESULT_OK, url);
                    }
                });
    }

    /**
     * Turns a Uri into a file-system path. A Uri with no scheme or a file scheme gives its path; a
     * content Uri is queried for the media DATA column of its first row. Any other scheme, an
     * empty cursor or a missing column returns null.
     */
    private String getRealFilePath(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 剪切图片
     */
    private void startCrop(@NonNull Uri uri) {
        // Crops into the app cache directory, starting from the source aspect ratio but allowing
        // free-form resizing, with JPEG output and the bottom controls hidden. Starting it for
        // this activity brings the result back as UCrop.REQUEST_CROP.
        String destinationFileName = TEMP_FILE_NAME;
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .useSourceImageAspectRatio();

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Outcome of the permission tips flow: true only when every requested permission was granted.
     */
    public interface QuanXianCallBack {
        void onResult(boolean quanxian);//quanxian 是否有权限
    }

    /**
     * type chooses both the explanation text and the permission set: 0 is camera plus storage, 1
     * and 2 are camera only, 3 is storage plus audio recording, and any other value is storage
     * only. Cancel reports false; confirm closes the popup and starts the system request.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int type) {//pop_quanxian
        @SuppressLint("InflateParams") final View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips,
                null);
        TextView title = contentView.findViewById(R.id.title);
        String tips;
        switch (type) {
            case 0:
                tips = "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
                break;
            case 1:
                tips = "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于图片识别作文评测";
                break;
            case 2:
                tips = "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于扫描二维码绑定设备产品";
                break;
            case 3:
                tips =
                        "应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
                break;
            case 4:
                tips = "应用需要获取您的相关权限，是否确定授予权限？\n文件管理权限/存储权限：下载应用存储本地更新升级";
                break;
            default:
                tips = "应用需要获取您的相关权限，是否确定授予权限？\n";
                break;
        }
        title.setText(tips);
        // Match-parent in both directions, anchored at rootView.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (type == 0) {
                    XXPermissions.with(DeviceInfo2Activity.this)
                            .permission(Manifest.permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant (all false) reports false. A full grant
                                    // reports true and stores "true" under
                                    // SP_KEY_QUANXIAN_XIANGJI.
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DeviceInfo2Activity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Only a permanent denial reports false and opens the app's
                                    // permission settings. An ordinary denial calls back nothing,
                                    // so the waiting flow simply does not start.
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else if (type > 0 && type <= 2) {
                    // Types 1 and 2 need only the camera, and a full grant is stored under the
                    // same key as type 0.
                    XXPermissions.with(DeviceInfo2Activity.this)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DeviceInfo2Activity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else if (type == 3) {
                    // Type 3 stores its full grant under SP_KEY_QUANXIAN_LUYINCUNCHU.
                    XXPermissions.with(DeviceInfo2Activity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DeviceInfo2Activity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else {
                    // Type 4, and any type outside 0 to 3 including negatives, requests storage
                    // only and stores SP_KEY_QUANXIAN_CUNCHU.
                    XXPermissions.with(DeviceInfo2Activity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DeviceInfo2Activity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                }
            }
        });
        // Unlike the other dialogs, the tips popup does not call backgroundAlpha; its match-parent
        // size covers the activity instead.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
