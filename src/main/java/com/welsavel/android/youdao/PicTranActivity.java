/*
 * Activity that translates typed text between English and Chinese through the Youdao online
 * translator, plays the spoken result, and starts a photo flow that ends in CameraTranActivity.
 * Typing hides any earlier result. The translate button calls translator(), whose callback is
 * posted through the handler to fill the result views and speckUrl for playVoice(). In the photo
 * flow, the menu popup picks a file name, runs a permission check through showQuanXianTips, and
 * launches the camera or gallery. onActivityResult then sends the image to UCrop and forwards the
 * cropped file's URI. TEMP_FILE_NAME and mCameraImageUri link these steps and are saved with the
 * instance state, so they survive recreation while another app is in front.
 */
package com.welsavel.android.youdao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vondear.rxtool.RxSPTool;
import com.yalantis.ucrop.UCrop;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.List;

import me.hz.framework.util.ScreenUtil;

public class PicTranActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.img_exchange)
    ImageView img_exchange;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.ed_tran)
    EditText ed_tran;
    @BindView(R.id.tv_tran)
    TextView tv_tran;
    @BindView(R.id.ll_query)
    LinearLayout ll_query;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.img_playvoice)
    ImageView img_playvoice;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.ll_tran_result)
    LinearLayout ll_tran_result;
    @BindView(R.id.rl_tran)
    RelativeLayout rl_tran;
    /**
     * One player is reused for every playback. After completion or a failed prepare it is reset to
     * the idle state so setDataSource can be called again, and it is released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * True means English to Chinese. img_exchange keeps this flag, langFrom/langTo and the
     * tv_from/tv_to labels in step with each other.
     */
    boolean englishChinese = true;
    Language langFrom = LanguageUtils.getLangByName("英文");
    Language langTo = LanguageUtils.getLangByName("中文");
    /**
     * Rebuilt on every translator() call, so a swap of languages takes effect on the next lookup.
     */
    TranslateParameters tps;
    /**
     * Created with the activity on the main thread, so anything posted here updates views on that
     * thread whatever thread the translate listener runs on.
     */
    Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pictran;
    }

    @Override
    public void initViewAndData() {
        setCenterText("在线翻译");
        if(isTeacher()){
            tv_tran.setTextColor(getResources().getColor(R.color.teacher_blue));
        }

        // Any edit, including the clear done by img_close, hides the previous translation and
        // shows the translate button again, so an old result is not left next to changed text.
        ed_tran.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text, e.g. "" hides it and "a" shows
                // it.
                if (ed_tran.getText().toString().length() == 0) {
                    img_close.setVisibility(View.GONE);
                } else {
                    img_close.setVisibility(View.VISIBLE);
                }

                ll_tran_result.setVisibility(View.GONE);
                ll_query.setVisibility(View.GONE);
                rl_tran.setVisibility(View.VISIBLE);
            }
        });
        // Stop then reset puts the player back to idle so the next playVoice can load a new URL,
        // and the speaker icon returns to its idle image.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //播放完成之后
                mediaPlayer.stop();
                mediaPlayer.reset();
                img_playvoice.setImageResource(R.mipmap.ic_tran_voice_n);

            }
        });


        // Must run during setup because onClick shows mMenuChoosePic without a null check.
        initMenuChoosePicPop();
    }

    /**
     * Bound by ButterKnife for five view ids; the ids not handled in the switch do nothing.
     */
    @OnClick({R.id.img_close, R.id.img_exchange, R.id.tv_tran, R.id.img_playvoice, R.id.ll_caream_tran})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_caream_tran:
                // The keyboard is hidden first so the bottom popup is not drawn behind it.
                hideKeyboard();
                mMenuChoosePic.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_close:
                ed_tran.setText("");
                break;
            case R.id.img_exchange:
                if (englishChinese) {
                    englishChinese = false;
                    langFrom = LanguageUtils.getLangByName("中文");
                    langTo = LanguageUtils.getLangByName("英文");
                    tv_from.setText("中文");
                    tv_to.setText("英文");

                } else {
                    englishChinese = true;
                    langFrom = LanguageUtils.getLangByName("英文");
                    langTo = LanguageUtils.getLangByName("中文");
                    tv_from.setText("英文");
                    tv_to.setText("中文");

                }
                // Re-translates right away in the new direction; with empty input translator only
                // shows a toast.
                translator();

                break;
            case R.id.tv_tran:
                translator();
                // Shown after the request is started and hidden again when the single-result
                // onResult runs.
                tv_tips.setVisibility(View.VISIBLE);
                break;
            case R.id.img_playvoice:
                playVoice();
                // Switches the icon to its playing image; the completion listener restores the
                // idle one.
                if(isTeacher()){
                    img_playvoice.setImageResource(R.mipmap.ic_tran_voice_teacher);
                }else{
                    img_playvoice.setImageResource(R.mipmap.ic_tran_voice);
                }
                break;
        }
    }

    /**
     * Audio URL of the last translation result; stays empty until onResult sets it.
     */
    String speckUrl = "";


    /**
     * Does nothing while audio is already playing, so repeated taps during playback are ignored.
     * prepare() is synchronous and blocks until the source is ready. Any exception from
     * setDataSource or prepare is caught, and reset returns the player to idle so a later tap can
     * retry.
     */
    public void playVoice() {
        if (!mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.setDataSource(speckUrl);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.reset();
                return;
            }
            mediaPlayer.start();
        }


    }


    /**
     * 翻译
     */
    public void translator() {
        // Empty input sends no request.
        if (ed_tran.getText().toString().length() == 0) {
            showToast("请输入需翻译内容");
            return;
        }
        tps = new TranslateParameters.Builder().source("ydtranslate-demo").from(langFrom).to(langTo).build();
        Translator translator = Translator.getInstance(tps);
        // The lookup is asynchronous. Only the single-result onResult changes the screen; the list
        // variant and onError leave it unchanged.
        translator.lookup(ed_tran.getText().toString(), "requestId", new TranslateListener() {

            @Override
            public void onResult(final Translate result, String input, String requestId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The first translation goes to tv_query; with a null or empty list
                        // tv_query keeps its earlier text.
                        if (result.getTranslations() != null && !result.getTranslations().isEmpty()) {
                            tv_query.setText(result.getTranslations().get(0));
                        }
                        ll_tran_result.setVisibility(View.VISIBLE);
                        ll_query.setVisibility(View.VISIBLE);
                        rl_tran.setVisibility(View.GONE);
                        tv_tips.setVisibility(View.GONE);

                        // Stored for playVoice, which reads it on the next speaker tap.
                        speckUrl = result.getResultSpeakUrl();
                        String s = "";
                        // Joins every translation, each followed by a newline; e.g. ["a", "b"]
                        // gives "a\nb\n", and a null list gives "". The null check sits in the
                        // loop condition so a null list ends the loop at once.
                        for (int i = 0; result.getTranslations() != null && i < result.getTranslations().size(); i++) {
                            s += result.getTranslations().get(i) + "\n";
                        }

                        tv_result.setText(s);
                    }
                });

            }

            @Override
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {

            }

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String s) {

            }
        });
    }

    /**
     * True only for chars from U+4E00 to U+9FA5 inclusive, a range in the CJK Unified Ideographs
     * block; e.g. U+4E2D is true and 'a' is false.
     */
    public boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /**
     * Only the 52 ASCII letters count, so accented letters such as 'é' return false.
     */
    public boolean isEnglish(char c) {
        return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z';
    }


    /**
     * 拍照，相册
     */
    //CAMERA 相机 STORAGE存储 全都要有 错一个都不行
    public static final int CAMERA_REQUEST_CODE = 0;
    /**
     * These codes, together with UCrop.REQUEST_CROP, let onActivityResult tell the camera, gallery
     * and crop results apart.
     */
    public static final int ALBUM_REQUEST_CODE = 1;
    private EasyPopup mMenuChoosePic;
    /**
     * Set to the current time in milliseconds plus ".jpg" before each pick, e.g. 1234567 gives
     * "1234567.jpg". It names both the camera output in DCIM and the crop output in the cache
     * directory.
     */
    String TEMP_FILE_NAME = "";
    /**
     * Content URI the camera writes into; cropCameraFile reads it after the camera returns, so it
     * is kept across recreation.
     */
    private Uri mCameraImageUri;

    /**
     * The popup spans the screen width, dims the rest of the window to 0.5 and closes on an
     * outside touch. Both menu items share mMenuClickListener.
     */
    private void initMenuChoosePicPop() {
        int width = ScreenUtil.getScreenWidth(this);
        mMenuChoosePic = EasyPopup.create()
                .setContentView(this, R.layout.menu_pictran)
                .setWidth(width)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .apply();
        TextView mTvAlbum = (TextView) mMenuChoosePic.findViewById(R.id.tv_choose_album);
        mTvAlbum.setOnClickListener(mMenuClickListener);
        TextView mTvCamera = (TextView) mMenuChoosePic.findViewById(R.id.tv_choose_camera);
        mTvCamera.setOnClickListener(mMenuClickListener);
    }

    /**
     * A fresh file name is chosen before each pick so a new crop does not reuse the previous
     * output name; the popup closes after the pick is started.
     */
    View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_choose_album:
                    TEMP_FILE_NAME = System.currentTimeMillis() + ".jpg";
                    pickFromGallery();
                    mMenuChoosePic.dismiss();
                    break;
                case R.id.tv_choose_camera:
                    TEMP_FILE_NAME = System.currentTimeMillis() + ".jpg";
                    pickFromCamera();
                    mMenuChoosePic.dismiss();
                    break;
            }
        }
    };


    /**
     * Keeps the camera URI and file name in case the activity is destroyed while the camera or
     * gallery app is in front.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraImageUri", mCameraImageUri);
        outState.putString("tempFileName", TEMP_FILE_NAME);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the values written by onSaveInstanceState under the same keys.
        mCameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        TEMP_FILE_NAME = savedInstanceState.getString("tempFileName");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so backing out of the camera, gallery or
        // cropper does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    cropCameraFile();
                    break;
                case ALBUM_REQUEST_CODE:
                    cropAlbumFile(data);
                    break;
                case UCrop.REQUEST_CROP:
                    Intent intent = new Intent(this, CameraTranActivity.class);
                    // Passes the crop output URI as a string; startCrop sets it to a file URI in
                    // the cache directory.
                    intent.putExtra("picPath", "" + UCrop.getOutput(data));

                    startActivity(intent);
                    break;
            }
        }
    }

    private void cropAlbumFile(Intent data) {
        // The gallery returns the chosen image as the intent's data URI; without it the user gets
        // a toast and no crop starts.
        Uri albumUri = data.getData();
        if (albumUri != null) {
            startCrop(albumUri);

        } else {
            showToast("选择图片错误");
        }
    }

    private void cropCameraFile() {
        startCrop(mCameraImageUri);
    }

    private void pickFromGallery() {
        // When the permissions are not all granted, an explanation popup appears first; the album
        // opens only if the callback reports allow, and a decline does nothing further.
        if (!XXPermissions.isGranted(PicTranActivity.this, android.Manifest.permission.CAMERA, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean allow) {
                    if (allow) {
                        startAlbum();
                    }
                }
            }, 2);//相机权限

        } else {
            startAlbum();
        }

    }

    private void startAlbum() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(albumIntent, ALBUM_REQUEST_CODE);
    }

    private void pickFromCamera() {
        // Same flow as pickFromGallery, but it ends in startCamera.
        if (!XXPermissions.isGranted(PicTranActivity.this, android.Manifest.permission.CAMERA, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean allow) {
                    if (allow) {
                        startCamera();
                    }
                }
            }, 2);//相机权限

        } else {
            startCamera();
        }
    }


    private void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes into the public DCIM directory under TEMP_FILE_NAME.
        File cameraOutputFileTemp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), TEMP_FILE_NAME);

        cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider turns the file into a content URI the camera app can write to. The
        // authority must match a declared provider whose paths cover this file, or getUriForFile
        // throws IllegalArgumentException.
        mCameraImageUri = FileProvider.getUriForFile(PicTranActivity.this, "com.welsavel.android.dbFactoryProvider", cameraOutputFileTemp);
        // With EXTRA_OUTPUT the full image is written to this URI, which is why cropCameraFile
        // reads mCameraImageUri instead of the returned intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }

    private void startCrop(Uri uri) {
        // The crop output goes to the cache directory with the same file name. The frame starts at
        // the source image's aspect ratio, and free-style cropping lets the user change it.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), TEMP_FILE_NAME))).useSourceImageAspectRatio();
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // UCrop returns through onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(PicTranActivity.this);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns early when no view has focus or it has no window token, since hiding the
        // keyboard needs that token; HIDE_NOT_ALWAYS leaves a keyboard opened explicitly by the
        // user.
        if (imm.isActive()) {
            View v = getCurrentFocus();
            if (v == null || v.getWindowToken() == null) {
                return;
            }
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop, reset and release free the native player; the player must not be used after
        // release.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }

    }


    //打开权限提示弹窗并进行对应权限申请
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int type) {
        // The tips text is the shared first line plus a reason chosen by type 0 to 4; any other
        // type gets only the first line.
        View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView tv_title = contentView.findViewById(R.id.title);
        String tipsStr = "应用需要获取您的相关权限，是否确定授予权限？\n";
        switch (type) {
            case 0://相机 SP_KEY_QUANXIAN_XIANGJI
                tipsStr += "相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
                break;
            case 1://相机
                tipsStr += "相机权限：用于图片识别作文评测";
                break;
            case 2://相机
                tipsStr += "相机权限：用于扫描二维码绑定设备产品";
                break;
            case 3://录音、存储
                tipsStr += "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
                break;
            case 4://存储
                tipsStr += "文件管理权限/存储权限：下载应用存储本地更新升级";
                break;
        }

        tv_title.setText(tipsStr);
        // Full-screen and focusable, so the popup takes touches and the back key while shown.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports false before the popup closes.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Type 0 asks for camera plus storage, types 1 and 2 for camera only, type 3 for
                // storage plus audio recording, and any other type for storage only. Every branch
                // reports true only when all requested permissions are granted, and then stores
                // "true" in shared preferences under that group's key.
                if (type == 0) {
                    XXPermissions.with(PicTranActivity.this).permission(android.Manifest.permission.CAMERA).permission(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(PicTranActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                            } else {
                                // A partial grant, where all is false, reports false.
                                quanXianCallBack.onResult(false);

                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A plain denial does not call the callback. Only a permanent denial
                            // reports false and opens the system permission settings for the
                            // denied permissions.
                            if (never) {
                                quanXianCallBack.onResult(false);
                                XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                            }

                        }
                    });

                } else if (type <= 2 && type > 0) {
                    XXPermissions.with(PicTranActivity.this).permission(android.Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(PicTranActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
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
                } else if (type == 3) {
                    XXPermissions.with(PicTranActivity.this).permission(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE).permission(android.Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(PicTranActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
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
                } else {
                    XXPermissions.with(PicTranActivity.this).permission(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(PicTranActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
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
                }
            }
        });

        popupWindow.setOutsideTouchable(true);
        // A transparent background is set together with outside-touchable, so touches outside the
        // content can dismiss the popup without drawing a visible backdrop.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Gets true only after every requested permission is granted; gets false on cancel, a partial
     * grant or a permanent denial.
     */
    public interface QuanXianCallBack {
        public void onResult(boolean allow);
    }
}
