/*
 * Runs the English-composition entry screen: the user picks a school grade, then either opens the
 * detail screen with empty text or supplies a photo. A photo comes from the camera or the gallery,
 * behind a camera-permission tip when that permission is not granted. UCrop crops it into the
 * cache directory, Glide loads it as a bitmap, and the bitmap is JPEG-compressed, Base64-encoded
 * and sent to the Youdao OCR translate service. The recognised text, the cropped file path and a
 * numeric grade code then go to CompositionDetailActivity. Shared fields carry state between these
 * asynchronous steps: TEMP_FILE_NAME, mCameraImageUri, base64 and picPath.
 */
package com.welsavel.android.youdao;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsavel.android.R;
import com.welsavel.android.adapter.ChooseGradeAdapter;
import com.welsavel.android.ui.BaseDbActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vondear.rxtool.RxSPTool;
import com.yalantis.ucrop.UCrop;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.OcrTranslate;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters;
import com.youdao.sdk.ydonlinetranslate.Region;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.zyyoona7.popup.EasyPopup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.hz.framework.util.ScreenUtil;

public class CompositionActivity extends BaseDbActivity implements View.OnClickListener {
    /**
     * Source and target languages for OCR are looked up once per instance by display name; picTran
     * reads them every time it builds parameters.
     */
    Language langFrom = LanguageUtils.getLangByName("英文");
    Language langTo = LanguageUtils.getLangByName("中文");
    /**
     * The current millisecond count followed by .jpg. The same name is used for the camera's DCIM
     * file and for the crop output in the cache directory, and it is renewed before every camera
     * or album pick.
     */
    String TEMP_FILE_NAME = System.currentTimeMillis() + ".jpg";
    /**
     * 请求码 识别码
     */
    public static final int CAMERA_REQUEST_CODE = 0;
    /**
     * Both codes must stay distinct from each other and from UCrop.REQUEST_CROP, because
     * onActivityResult routes all three through one switch.
     */
    public static final int ALBUM_REQUEST_CODE = 1;
    /**
     * Set by the Glide callback immediately before picTran is called; picTran sends whatever this
     * holds.
     */
    String base64 = "";
    /**
     * Path of the cropped image, forwarded to the detail screen; it is null when getRealFilePath
     * cannot resolve the Uri.
     */
    String picPath = "";
    /**
     * Current grade label. It starts as 初中 and is then overwritten from preferences or by the
     * grade picker; its value decides the graden code.
     */
    String chooseGrade = "初中";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ChooseGradeAdapter chooseGradeAdapter;
    List<String> list = new ArrayList<>();
    /**
     * Grade code sent as the graden extra: 小学 gives 3, 初中 gives 0, 高中 gives 1, 通用 gives 2. A label
     * matching none of these leaves the previous code, initially 0.
     */
    String graden = "0";
    @BindView(R.id.rl_input)
    RelativeLayout rl_input;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    /**
     * True while the picker was opened through tv_choose_grade. onClick ignores the intro, input
     * and camera areas until onChoose clears it.
     */
    boolean chooseGradeFlag = false;
    @BindView(R.id.rl_choose_grade)
    RelativeLayout rl_choose_grade;
    @BindView(R.id.tv_choose_grade)
    TextView tv_choose_grade;

    @Override
    public void initViewAndData() {
        setCenterText("英语作文批改");
        setRightBtn("批改记录", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompositionActivity.this, CompositionRecordActivity.class);
                startActivity(intent);
            }
        });
        // Teacher accounts get different background drawables; isTeacher comes from the base
        // activity.
        if (isTeacher()) {
            ll_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_composition_teacher));
            tv_intro.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_line_bottom_teacher));
        }
        initMenuChoosePicPop();
        // Labels are added in this order, so with three grid columns the first row holds 初中, 高中
        // and 通用, and 小学 wraps alone onto a second row.
        list.add("初中");
        list.add("高中");
        list.add("通用");
        list.add("小学");
        if (chooseGradeAdapter == null) {
            chooseGradeAdapter = new ChooseGradeAdapter(R.layout.adapter_choose_grade, list);
        }
        recyclerView.setAdapter(chooseGradeAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Picking a grade stores it, moves the highlight, updates the label and hides the picker.
        // It also persists the choice under choosegrade and unlocks the other buttons.
        chooseGradeAdapter.onClickListener(new ChooseGradeAdapter.chooseGrade() {
            @Override
            public void onChoose(String grade) {
                chooseGrade = grade;
                chooseGradeAdapter.setChoose(grade);
                tv_choose_grade.setText(chooseGrade);
                rl_choose_grade.setVisibility(View.GONE);
                RxSPTool.putString(CompositionActivity.this,"choosegrade",chooseGrade);
                chooseGradeFlag = false;
            }
        });
        // A missing or empty stored grade means none was ever chosen, so the picker shows at
        // start. Otherwise the saved label replaces the 初中 default.
        String choose_grade = RxSPTool.getString(this,"choosegrade");
        if(TextUtils.isEmpty(choose_grade)){
            rl_choose_grade.setVisibility(View.VISIBLE);
        }else{
            rl_choose_grade.setVisibility(View.GONE);
            tv_choose_grade.setText(choose_grade);
            chooseGrade = choose_grade;
        }
    }

    /*
    初始化 从相册或相机获取图片  PopupWindow
     */
    @Nullable
    private EasyPopup mMenuChoosePic;

    /**
     * Built once from initViewAndData and reused for every pick. Its two menu items share
     * mMenuClickListener, which is why that listener switches on view id.
     */
    private void initMenuChoosePicPop() {
        int screenWidth = ScreenUtil.getScreenWidth(this);

        // Spans the full screen width, is dismissed by an outside touch, and dims the window
        // behind it to half opacity.
        mMenuChoosePic = EasyPopup.create()
                .setContentView(this, R.layout.menu_pictran)
                .setWidth(screenWidth)
                .setFocusAndOutsideEnable(true)
                // 设置是否允许背景变暗
                .setBackgroundDimEnable(true)
                // 设置变暗的透明度(0-1)
                .setDimValue(0.5f)
                .apply();

        //从相册获取图片
        mMenuChoosePic.findViewById(R.id.tv_choose_album).setOnClickListener(mMenuClickListener);
        //从相机获取图片
        mMenuChoosePic.findViewById(R.id.tv_choose_camera).setOnClickListener(mMenuClickListener);
    }

    /**
     * Each choice first renews TEMP_FILE_NAME so the camera file and the later crop destination
     * get a fresh name. It then starts the pick and closes the menu.
     */
    View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_choose_camera:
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

    /**
     * Opens the system image picker through the same type-1 tip as pickFromCamera. When the tip's
     * callback reports false, no picker opens.
     */
    private void pickFromGallery() {
        // The tip is skipped once the camera is granted, the one permission type 1 asks for.
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean b) {
                    if (b) {
                        startAlbum();
                    }
                }
            }, 1);
        } else {
            startAlbum();
        }

    }

    /**
     * Content Uri the camera writes into. The image is read back from here, not from the camera's
     * result Intent.
     */
    private Uri mCameraImageUri;

    /**
     * startCamera runs at once when the camera permission is already granted; otherwise it runs
     * only after the tip and the permission request both succeed.
     */
    private void pickFromCamera() {
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean b) {
                    if (b) {
                        startCamera();
                    }
                }
            }, 1);
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to the public DCIM directory under TEMP_FILE_NAME. This location must be
        // covered by the paths configured for the provider authority below, or getUriForFile
        // throws IllegalArgumentException.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), TEMP_FILE_NAME);
        // 这里需要注意，在Android7.0以后版本，应用间共享文件应该使用FileProvider
        //FileProvider.getUriForFile() 这个方法会返回和 file:// 类似 content://URI
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority string has to match the FileProvider declared in the app manifest.
        mCameraImageUri = FileProvider.getUriForFile(this, "com.welsavel.android.dbFactoryProvider", file);
        // 指定存储路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void startAlbum() {
        // ACTION_PICK on the external images collection returns the chosen item's Uri as the
        // result Intent's data, which cropAlbumFile reads.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera app is in front. Saving the Uri lets
        // cropCameraFile still find the photo afterwards.
        outState.putParcelable("cameraImageUri", mCameraImageUri);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //接受用户选择的图片
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE://拍照
                    cropCameraFile();
                    break;
                case ALBUM_REQUEST_CODE://从相册选择
                    cropAlbumFile(data);

                    break;
                // Last stage of the pipeline: UCrop has written the cropped JPEG. The progress
                // dialog stays up until one of picTran's callbacks dismisses it.
                case UCrop.REQUEST_CROP:
                    showDialog("图片识别中...");
                    // UCrop.getOutput gives back the destination set in startCrop, which is a
                    // file: Uri, so getRealFilePath takes its path directly.
                    picPath = getRealFilePath(this, UCrop.getOutput(data));
                    // Glide decodes the cropped file and delivers the bitmap to onResourceReady,
                    // where it is encoded and the OCR request is started.
                    Glide.with(this)
                            .asBitmap()
                            .load(UCrop.getOutput(data))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    base64 = bitmapToBase64(resource);
                                    picTran();
                                }
                            });
                    break;
            }
        }
    }

    /**
     * With no scheme or the file scheme, the path comes from the Uri itself. With the content
     * scheme, it queries the MediaStore DATA column. Any other scheme, a missing column or a null
     * Uri yields null.
     */
    private String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // Only the first row is read; an empty cursor leaves data null, and the cursor is
                // closed either way.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    private void cropAlbumFile(Intent data) {
        // A result whose data Uri is null shows an error toast instead of starting the crop.
        Uri selectedUri = data.getData();
        if (selectedUri != null) {
            startCrop(selectedUri);
        } else {
            showToast("选择图片错误");
        }
    }

    /*
    加载拍照的返回图片
     */
    private void cropCameraFile() {
        // Uses the Uri set in startCamera or restored in onRestoreInstanceState; the camera's
        // result Intent is never read here.
        startCrop(mCameraImageUri);
    }

    public void picTran() {
//        从配置创建有关翻译的服务
        OcrTranslateParameters parameters = new OcrTranslateParameters.Builder().timeout(6000).from(langFrom).to(langTo).build();
        OcrTranslate ocrTranslate = OcrTranslate.getInstance(parameters);
//        翻译结果通过回调获取
        ocrTranslate.lookup(base64, "requestid", new OcrTranslateListener() {

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String s) {
                dismissDialog();
                showToast("图片识别失败");
            }

            @Override
            public void onResult(final OCRTranslateResult ocrTranslateResult, String s, String s1) {
                // The result work is posted to mHandler, so building the text, mapping the grade
                // and starting the activity run on that handler's looper. dismissDialog below runs
                // at once in the callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String result = "";
                        // Each region's text gets a trailing space; for example, regions Hello and
                        // world give "Hello world ". With no regions the result stays an empty
                        // string.
                        for (int i = 0; i < ocrTranslateResult.getRegions().size(); i++) {
                            result = result + ((Region) ocrTranslateResult.getRegions().get(i)).getContext() + " ";
                        }
                        // Same label-to-code mapping as the manual-input branch in onClick; keep
                        // both in step if the grades change.
                        switch (chooseGrade) {
                            case "小学":
                                graden = "3";
                                break;
                            case "初中":
                                graden = "0";
                                break;
                            case "高中":
                                graden = "1";
                                break;
                            case "通用":
                                graden = "2";
                                break;
                        }
                        // The detail screen receives the recognised text, the cropped image path
                        // and the grade code.
                        Intent intent = new Intent(CompositionActivity.this, CompositionDetailActivity.class);
                        intent.putExtra("result", result);
                        intent.putExtra("picPath", picPath);
                        intent.putExtra("graden", graden);
                        startActivity(intent);
                    }
                });
                dismissDialog();
            }
        });
    }

    private void startCrop(Uri uri) {
        // Reusing TEMP_FILE_NAME puts the crop output in the app cache directory, while the camera
        // original stays in DCIM.
        String destinationFileName = TEMP_FILE_NAME;

        // The crop frame starts at the image's own aspect ratio, and the free-style option below
        // lets the user resize it.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                //可以设置是否让比例固定
                .useSourceImageAspectRatio();

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Hides UCrop's bottom control panel.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // UCrop reports back to onActivityResult with UCrop.REQUEST_CROP as the request code.
        uCrop.start(this);


    }

    /**
     * Returns null for a null bitmap or on IOException; otherwise it returns the bitmap as a
     * quality-60 JPEG encoded in Base64.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();

                // 将bitmap放入字节数组流中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);


                baos.flush();

                baos.close();

                // A ByteArrayOutputStream keeps its buffer after close, so toByteArray still
                // returns the compressed bytes. The second flush and close in finally also have no
                // effect on it.
                byte[] bitmapBytes = baos.toByteArray();

                // Base64.DEFAULT inserts line breaks into the output; the string is passed to the
                // OCR SDK unchanged.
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
     * ButterKnife binds the taps on these four views to this method.
     */
    @OnClick({R.id.tv_intro,R.id.tv_choose_grade,R.id.rl_input, R.id.rl_caream})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_grade:
                // Sets the lock flag so the other areas ignore taps until a grade is picked, and
                // re-highlights the current grade in the picker.
                chooseGradeFlag = true;
                chooseGradeAdapter.setChoose(chooseGrade);
                rl_choose_grade.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_intro:
                if(chooseGradeFlag){
                    return;
                }
                startActivity(new Intent(this,CompositionIntroActivity.class));
                break;
            case R.id.rl_input:
                if(chooseGradeFlag){
                    return;
                }
                switch (chooseGrade) {
                    case "小学":
                        graden = "3";
                        break;
                    case "初中":
                        graden = "0";
                        break;
                    case "高中":
                        graden = "1";
                        break;
                    case "通用":
                        graden = "2";
                        break;
                }
                // Manual-input path: the detail screen gets empty text and an empty image path,
                // plus only the grade code.
                Intent intent1 = new Intent(this, CompositionDetailActivity.class);
                intent1.putExtra("result", "");
                intent1.putExtra("picPath", "");
                intent1.putExtra("graden", graden);
                startActivity(intent1);
                break;
            case R.id.rl_caream:
                if(chooseGradeFlag){
                    return;
                }
                // Shown at the bottom of the window that holds the tapped view.
                mMenuChoosePic.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Receives true only when every requested permission was granted. It receives false on cancel,
     * on a partial grant or on a permanent denial.
     */
    public interface QuanXianCallBack {
        void onResult(boolean isAllGranted);
    }

    /**
     * @param quanXianCallBack type 权限值
     *                         type 0 相机 + 文件管理/存储权限
     *                         type 1、2 相机
     *                         type 3 录音 + 文件管理/存储权限
     *                         其他 type 文件管理/存储权限
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int type) {

        // type picks both the explanatory title and, in the sure handler, which permissions are
        // requested. Any type outside 0 to 4 gets the generic title and the storage-only request.
        String title = "";
        switch (type) {
            case 0:
                title = "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
                break;
            case 1:
                title = "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于图片识别作文评测";
                break;
            case 2:
                title = "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于扫描二维码绑定设备产品";
                break;
            case 3:
                title = "应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
                break;
            case 4:
                title = "应用需要获取您的相关权限，是否确定授予权限？\n文件管理权限/存储权限：下载应用存储本地更新升级";
                break;
            default:
                title = "应用需要获取您的相关权限，是否确定授予权限？\n";
        }

        View popupView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        //设置 标题内容
        TextView textView = (TextView) popupView.findViewById(R.id.title);
        textView.setText(title);

        // Full-screen and focusable, so the tip covers the activity as a modal prompt.
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        TextView cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) popupView.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports false before closing, so the caller's pending action is skipped.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip closes first; the outcome then arrives only through the XXPermissions
                // callbacks below.
                popupWindow.dismiss();

                switch (type) {
                    //相机权限 和  MANAGE_EXTERNAL_STORAGE 权限
                    case 0:
                        XXPermissions.with(CompositionActivity.this)
                                .permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // all is true only when every listed permission was
                                        // granted. In that case the callback gets true and a
                                        // preference flag records the grant.
                                        if (all) {
                                            quanXianCallBack.onResult(true);
                                            RxSPTool.putString(CompositionActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                        } else {
                                            quanXianCallBack.onResult(false);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // A denial that is not permanent calls neither true nor
                                        // false, so the caller's action does not run. A permanent
                                        // denial reports false and opens the app's permission
                                        // settings.
                                        if (never) {
                                            quanXianCallBack.onResult(false);
                                            XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                        }
                                    }
                                });
                        break;
                    //相机权限
                    case 1:

                    // Types 1 and 2 fall through to the same camera-only request.
                    case 2:
                        XXPermissions.with(CompositionActivity.this)
                                .permission(Manifest.permission.CAMERA)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            quanXianCallBack.onResult(true);
                                            RxSPTool.putString(CompositionActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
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
                    //录音权限  MANAGE_EXTERNAL_STORAGE 权限
                    case 3:
                        XXPermissions.with(CompositionActivity.this)
                                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            quanXianCallBack.onResult(true);
                                            RxSPTool.putString(CompositionActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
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
                    //MANAGE_EXTERNAL_STORAGE 权限
                    case 4:
                    // Type 4 and every unknown type fall through to a request for
                    // MANAGE_EXTERNAL_STORAGE only.
                    default:
                        XXPermissions.with(CompositionActivity.this)
                                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            quanXianCallBack.onResult(true);
                                            RxSPTool.putString(CompositionActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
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

        popupWindow.setOutsideTouchable(true);
        // Sets a transparent background drawable (colour value 0) together with outside touch, so
        // a tap outside the tip dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(0)));
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // rootView comes from the base activity; the tip is centred over it.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public int getLayoutId() {
        // The base activity inflates this layout, so it must contain every view bound above.
        return R.layout.activity_composition;
    }


}
