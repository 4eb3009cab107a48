/*
 * Shows a picture given as a Uri string in the "picPath" extra, encodes it as JPEG Base64 and
 * sends it to Youdao OCR translation, then lists the returned text regions in the RecyclerView.
 * The swap button flips the direction between English and Chinese and reruns the lookup on the
 * Base64 already held. The bottom menu picks a new picture from the camera or the gallery, asking
 * for permissions through showQuanXianTips first if needed. The picture then goes through uCrop,
 * and the cropped output replaces picPath and base64 before translating again. The shared fields
 * base64, langFrom/langTo and TEMP_FILE_NAME carry state between these asynchronous steps.
 */
package com.welsavel.android.youdao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsavel.android.R;
import com.welsavel.android.adapter.PicTranAdapter;
import com.welsavel.android.ui.BaseDbActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.vondear.rxtool.RxSPTool;
import com.yalantis.ucrop.UCrop;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.OcrTranslate;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.zyyoona7.popup.EasyPopup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import me.hz.framework.util.ScreenUtil;

public class CameraTranActivity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.img_pic_tran)
    ImageView img_pic_tran;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.tv_pic_tran)
    TextView tv_pic_tran;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Replaced by a new adapter on each successful translation result.
     */
    PicTranAdapter picTranAdapter;
    /**
     * Holds a Uri string: first from the launching intent, later from the uCrop output.
     */
    String picPath = "";
    /**
     * True means English to Chinese; it is kept in step with langFrom/langTo and the tv_from/tv_to
     * labels by the swap handler.
     */
    boolean englishChinese = true;
    /**
     * The default direction, English to Chinese, matches englishChinese starting as true.
     */
    com.youdao.sdk.app.Language langFrom = LanguageUtils.getLangByName("英文");
    com.youdao.sdk.app.Language langTo = LanguageUtils.getLangByName("中文");

    /**
     * These two codes and UCrop.REQUEST_CROP are the three request codes onActivityResult tells
     * apart.
     */
    public static final int CAMERA_REQUEST_CODE = 0;
    public static final int ALBUM_REQUEST_CODE = 1;
    /**
     * Kept in the saved instance state so cropCameraFile still has it if the activity is recreated
     * while the camera app is in front.
     */
    private Uri mCameraImageUri;
    private EasyPopup mMenuChoosePic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_tran;
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();

        setNoFits();
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();

        // Callers must pass a "picPath" extra, since Uri.parse below needs a non-null string.
        picPath = getIntent().getStringExtra("picPath");
        if (isTeacher()) {
            tv_pic_tran.setTextColor(getResources().getColor(R.color.teacher_blue));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        // Glide loads asynchronously, so base64 is set and picTran is started inside the callback;
        // translating before this point would send the initial empty base64.
        Glide.with(this).asBitmap().load(Uri.parse(picPath)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                img_pic_tran.setImageBitmap(resource);
                base64 = bitmapToBase64(resource);
                picTran();
            }
        });
        // The popup is built once here and reused by every tap on tv_pic_tran.
        initMenuChoosePicPop();
    }

    @OnClick({R.id.img_back_pictran, R.id.img_exchange, R.id.tv_pic_tran})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_pictran:
                finish();
                break;
            case R.id.img_exchange:
                // Each press flips the labels and both languages together, then translates the
                // current base64 again without reloading the picture.
                if (englishChinese) {
                    englishChinese = false;
                    tv_from.setText("中文");
                    tv_to.setText("英文");
                    langFrom = LanguageUtils.getLangByName("中文");
                    langTo = LanguageUtils.getLangByName("英文");
                } else {
                    englishChinese = true;
                    tv_from.setText("英文");
                    tv_to.setText("中文");
                    langFrom = LanguageUtils.getLangByName("英文");
                    langTo = LanguageUtils.getLangByName("中文");
                }
                picTran();
                break;
            case R.id.tv_pic_tran:
                mMenuChoosePic.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void initMenuChoosePicPop() {
        // The width is set to the full screen width so the menu spans the bottom edge.
        int screenWidth = ScreenUtil.getScreenWidth(CameraTranActivity.this);
        mMenuChoosePic = EasyPopup.create()
                .setContentView(CameraTranActivity.this, R.layout.menu_pictran)
                .setWidth(screenWidth)
                // 设置背景是否昏暗
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .apply();
        TextView tvChooseAlbum = (TextView) mMenuChoosePic.findViewById(R.id.tv_choose_album);
        tvChooseAlbum.setOnClickListener(mMenuClickListener);
        TextView tvChooseCamera = (TextView) mMenuChoosePic.findViewById(R.id.tv_choose_camera);
        tvChooseCamera.setOnClickListener(mMenuClickListener);
    }

    View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_choose_camera:
                    // A fresh timestamp name per pick keeps the camera file and crop output of
                    // this pick apart from earlier ones.
                    TEMP_FILE_NAME = System.currentTimeMillis() + ".jpg";
                    pickFromCamera();
                    mMenuChoosePic.dismiss();
                    break;
                case R.id.tv_choose_album:
                    TEMP_FILE_NAME = System.currentTimeMillis() + ".jpg";
                    pickFromGallery();
                    mMenuChoosePic.dismiss();
                    break;
            }
        }

    };

    private void pickFromGallery() {
        // Both camera and storage are checked even for the gallery; if either is missing, the type
        // 0 prompt asks for both.
        if (XXPermissions.isGranted(CameraTranActivity.this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
            startAlbum();
        } else {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        startAlbum();
                    }
                }
            }, 0);
        }
    }


    private void pickFromCamera() {
        if (XXPermissions.isGranted(CameraTranActivity.this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
            startCamera();
        } else {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        startCamera();
                    }
                }
            }, 0);
        }

    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to the public DCIM directory; getUriForFile throws
        // IllegalArgumentException unless this authority and path are configured for the
        // FileProvider in the manifest.
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DCIM), TEMP_FILE_NAME);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mCameraImageUri = FileProvider.getUriForFile(this, "com.welsavel.android.dbFactoryProvider", imageFile);
        // With EXTRA_OUTPUT the camera writes the image to this Uri, so the result is read from
        // mCameraImageUri rather than from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void startAlbum( ) {
        // The picked image comes back as data.getData() under ALBUM_REQUEST_CODE.
        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent1, ALBUM_REQUEST_CODE);
    }

    /**
     * The last encoded picture, reused by every picTran call until a new picture replaces it.
     */
    String base64 = "";

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState.
        outState.putParcelable("cameraImageUri", mCameraImageUri);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three requests.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    cropCameraFile();
                    break;
                case ALBUM_REQUEST_CODE:
                    cropAlbumFile(data);
                    break;
                // uCrop returns here after startCrop, so the flow is pick, then crop, then load,
                // then translate.
                case UCrop.REQUEST_CROP:

                    // String concatenation turns the output Uri into text; a null output would
                    // become the string "null".
                    picPath = UCrop.getOutput(data) + "";

                    showDialog("图片识别中...");

                    // As in initViewAndData, base64 is replaced before picTran runs so the lookup
                    // sends the cropped picture.
                    Glide.with(this).asBitmap().load(Uri.parse(picPath)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            base64 = bitmapToBase64(resource);
                            img_pic_tran.setImageBitmap(resource);
                            picTran();
                        }
                    });

                    break;
            }
        }

    }

    private void cropAlbumFile(Intent data) {
        Uri sourceUri = data.getData();
        // A null Uri shows an error toast and no crop starts.
        if (sourceUri != null ) {
            startCrop(sourceUri);
        } else {
            showToast("选择图片错误");
        }
    }

    private void cropCameraFile() {
        // Uses the Uri set in startCamera or restored from saved state.
        startCrop(mCameraImageUri);
    }

    /**
     * Names both the DCIM camera file and the crop output in the cache directory; reassigned on
     * each menu pick.
     */
    String TEMP_FILE_NAME = System.currentTimeMillis() + ".jpg";

    public void picTran() {
        // The loading dialog is dismissed in both the error and the result callback.
        showDialog("图片识别中...");

        OcrTranslateListener ocrTranslateCallback = new OcrTranslateListener() {
            @Override
            public void onError(TranslateErrorCode translateErrorCode, String errorMsg) {
                dismissDialog();
                showToast("图片翻译失败");
            }

            @Override
            public void onResult(OCRTranslateResult ocrTranslateResult, String content, String image) {
                // The adapter swap is posted through mHandler rather than done directly in the
                // listener.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each OCR region of the result becomes one adapter item.
                        picTranAdapter = new PicTranAdapter(R.layout.adapter_pictran, ocrTranslateResult.getRegions());
                        recyclerView.setAdapter(picTranAdapter);
                    }
                });

                dismissDialog();
            }
        };
        // The current langFrom/langTo are read here, so a swap takes effect on the next call.
        OcrTranslateParameters parameters = new OcrTranslateParameters.Builder().timeout(6000).from(langFrom).to(langTo).build();
        // Sends the current base64 with the fixed request id "requestid"; the outcome arrives only
        // through ocrTranslateCallback.
        OcrTranslate.getInstance(parameters).lookup(base64, "requestid", ocrTranslateCallback);
    }

    //启动图片裁剪
    private void startCrop(Uri uri) {
        // The crop starts at the source aspect ratio, free-style cropping lets the user change it,
        // and the result is saved as JPEG to the cache file named by TEMP_FILE_NAME.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), TEMP_FILE_NAME)))
                .useSourceImageAspectRatio();
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // uCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(CameraTranActivity.this);
    }

    /**
     * Compresses to JPEG at quality 60 and Base64-encodes with DEFAULT flags, which wrap lines
     * every 76 characters; a null bitmap returns null.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                baos.flush();
                baos.close();
                // toByteArray still works after close, since closing a ByteArrayOutputStream has
                // no effect, and the second close in finally is harmless for the same reason.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Receives true only when every requested permission was granted.
     */
    public interface QuanXianCallBack {
        void onResult(boolean quanxian);
    }

    /**
     * type picks both the explanation text and the permission set: 0 asks for camera and storage,
     * 1 and 2 camera only, 3 storage and audio, and any other value storage only.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int type) {
        View view = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView textView = view.findViewById(R.id.title);

        String content = "应用需要获取您的相关权限，是否确定授予权限？\n";
        // A type outside 0 to 4 adds no explanation line, but still leads to the storage request
        // below.
        if (type == 0) {
            content += "相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
        } else if (type == 1) {
            content += "相机权限：用于图片识别作文评测";
        } else if (type == 2) {
            content += "相机权限：用于扫描二维码绑定设备产品";
        } else if (type == 3) {
            content += "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
        } else if (type == 4) {
            content += "文件管理权限/存储权限：下载应用存储本地更新升级";
        }

        textView.setText(content);

        // A full-screen, focusable popup with the tips layout as content.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView btnCancle = view.findViewById(R.id.tv_cancel);
        TextView btnSure = view.findViewById(R.id.tv_sure);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling reports false and never requests any permission.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();

            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tips popup closes before the system permission request is made.
                popupWindow.dismiss();

                if (type == 0) {
                    XXPermissions.with(CameraTranActivity.this)
                            .permission(Permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // all is true only if every requested permission was granted;
                                    // a partial grant reports false.
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        // Records in preferences, under a key per permission
                                        // group, that the grant succeeded.
                                        RxSPTool.putString(CameraTranActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // On permanent denial the callback gets false and the app's
                                    // system permission settings page opens.
                                    if (never) {
                                        // 被永久拒绝授权，请手动授予权限
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else if (type <= 2 && type > 0) {
                    // Types 1 and 2 request the camera alone and record success under the same key
                    // as type 0.
                    XXPermissions.with(CameraTranActivity.this)
                            .permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(CameraTranActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        // 被永久拒绝授权，请手动授予权限
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else if (type == 3) {
                    // Type 3 requests storage and audio together, recorded under its own key.
                    XXPermissions.with(CameraTranActivity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(CameraTranActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        // 被永久拒绝授权，请手动授予权限
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else {
                    // Every other type, including negatives and values above 4, requests storage
                    // alone.
                    XXPermissions.with(CameraTranActivity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(CameraTranActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        // 被永久拒绝授权，请手动授予权限
                                        quanXianCallBack.onResult(false);
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                }
            }
        });

        // Outside touches, with a transparent background drawable set, let a tap outside close the
        // popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setTouchable(true);

        // 设置消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Shown centred over rootView, a field not declared in this class.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
