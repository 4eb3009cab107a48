/*
 * Shows the signed-in account's nickname, sex, birthday and class as rows built from
 * GlobalVariable's account user, with the avatar above them, and lets each value be changed. A
 * nickname tap opens EditDataActivity for a result, a birthday tap opens a date picker, a sex tap
 * opens a bottom popup, and an avatar tap opens a menu that leads through a permission prompt to
 * the album or camera, then UCrop, then an upload through ObsMgr. Every change ends in
 * afterSetInfo, which writes the value into the shared account user, saves it locally and sends
 * the whole profile to the teacher or student update endpoint. mCameraImageUri is the one piece of
 * state that must survive while another app is in front, so it goes through the saved instance
 * state.
 */
package com.welsavel.android.ui.account;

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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aitangba.pickdatetime.DatePickDialog;
import com.aitangba.pickdatetime.OnSureListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.EditUserDataAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.AccountInfoResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.EditUserDataItemEntity;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.obs.ObsMgr;
import com.welsavel.android.ui.oraltest.obs.OnUploadListener;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.vondear.rxtool.RxSPTool;
import com.yalantis.ucrop.UCrop;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.picasso.CircleTransform;
import me.hz.framework.util.ScreenUtil;

public class EditUserDataActivity extends BaseDbActivity {

    /*------- 选择照片的变量 -------*/
    public static final int CAMERA_REQUEST_CODE = 0;
    /**
     * Request codes share one switch in onActivityResult with UCrop.REQUEST_CROP, so their values
     * must stay distinct from it and from each other.
     */
    public static final int ALBUM_REQUEST_CODE = 1;
    public static final int EDITDATA_REQUEST_CODE = 2;

    /**
     * Set in startCamera and read by cropCameraFile once the camera returns, because the capture
     * result carries no image of its own.
     */
    private Uri mCameraImageUri;
    /**
     * Both popups are built once in initViewAndData; editUserHead, editSex and the menu listener
     * assume they are already non-null.
     */
    private EasyPopup mMenuChoosePic, mMenuChooseSex;
    /**
     * Used for the camera target in DCIM and for the crop output in the cache dir, so each new
     * capture or crop overwrites the last one in that directory.
     */
    public static final String TEMP_FILE_NAME = "temphead.jpg";

    private EditUserDataAdapter mAdapter;
    /**
     * Row order is fixed: index 0 nickname, 1 sex, 2 birthday, 3 class. afterSetInfo uses its type
     * argument directly as an index here, so this order and those type numbers must change
     * together.
     */
    private List<EditUserDataItemEntity> mItemList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_data;
    }

    @Override
    public void initViewAndData() {
        // The four blocks below must add rows in the order nickname, sex, birthday, class to keep
        // the index rule of mItemList.
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        // A row is added even when the account user is null or the value is empty; it then shows
        // an empty string, so the list always has four rows.
        if (GlobalVariable.getAccountUser() != null && !TextUtils.isEmpty(GlobalVariable.getAccountUser().getNickName())) {
            mItemList.add(new EditUserDataItemEntity(getResources().getString(R.string.edit_userdata_nickname), GlobalVariable.getAccountUser().getNickName()));
        } else {
            mItemList.add(new EditUserDataItemEntity(getResources().getString(R.string.edit_userdata_nickname), ""));
        }
        if (GlobalVariable.getAccountUser() != null && !TextUtils.isEmpty(GlobalVariable.getAccountUser().getSex())) {
            mItemList.add(new EditUserDataItemEntity(getResources().getString(R.string.edit_userdata_sex), GlobalVariable.getAccountUser().getSex()));
        } else {
            mItemList.add(new EditUserDataItemEntity(getResources().getString(R.string.edit_userdata_sex), ""));
        }
        if (GlobalVariable.getAccountUser() != null && !TextUtils.isEmpty(GlobalVariable.getAccountUser().getBirthday())) {
            mItemList.add(new EditUserDataItemEntity(getResources().getString(R.string.edit_userdata_birthday), GlobalVariable.getAccountUser().getBirthday()));
        } else {
            mItemList.add(new EditUserDataItemEntity(getResources().getString(R.string.edit_userdata_birthday), ""));
        }
        if (GlobalVariable.getAccountUser() != null && !TextUtils.isEmpty(GlobalVariable.getAccountUser().getClassName())) {
            mItemList.add(new EditUserDataItemEntity(getResources().getString(R.string.edit_userdata_class), GlobalVariable.getAccountUser().getClassName()));
        } else {
            mItemList.add(new EditUserDataItemEntity(getResources().getString(R.string.edit_userdata_class), ""));
        }
        // The adapter and its listener are only created when absent, so a repeat call reuses the
        // existing adapter with the same list.
        if (mAdapter == null) {
            mAdapter = new EditUserDataAdapter(R.layout.item_edit_userdata, mItemList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The action is chosen by comparing the tapped row's title with the localized
                    // string resources; the class row matches no branch, so tapping it does
                    // nothing.
                    if (mItemList.get(position).getTitle().equals(getResources().getString(R.string.edit_userdata_nickname))) {
                        //修改用户昵称
                        Intent intent = new Intent(EditUserDataActivity.this, EditDataActivity.class);
                        // The edited nickname comes back through EDITDATA_REQUEST_CODE under the
                        // extra key INTENT_KEY_NICKNAME, handled in onActivityResult.
                        intent.putExtra("INTENT_KEY_EDIT_TITLE", "昵称编辑");
                        startActivityForResult(intent, EDITDATA_REQUEST_CODE);
                    } else if (mItemList.get(position).getTitle().equals(getResources().getString(R.string.edit_userdata_birthday))) {
                        //选择生日
                        showDatePickDialog(1, 2, 4);
                    } else if (mItemList.get(position).getTitle().equals(getResources().getString(R.string.edit_userdata_sex))) {
                        //选择性别
                        editSex(view);
                    }
                }
            });
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvEdituserdata.setLayoutManager(manager);
        rvEdituserdata.setAdapter(mAdapter);
        setTitle(getResources().getString(R.string.title_edit_userdata));
        initUserHead();

        // The popups must exist before any row or avatar tap, since the click handlers only show
        // them.
        initMenuChoosePicPop();
        initMenuChooseSex();
    }

    /**
     * A null account user or empty portrait URL falls back to the bundled default image, loaded
     * without memory or network caching; otherwise GlideUtils loads the URL.
     */
    private void initUserHead(){
        String userHeadPath = GlobalVariable.getAccountUser() == null ? null : GlobalVariable.getAccountUser().getPortraitUrl();
        if (TextUtils.isEmpty(userHeadPath)) {
            Picasso.with(this).load(R.drawable.ic_default_userhead).error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivEdituserdataUserhead);
        } else {
            GlideUtils.displayHeadImage(this,ivEdituserdataUserhead, userHeadPath);
        }
    }

    /**
     * The picker opens on today and allows dates from 100 years back to one year ahead. On confirm
     * the date is formatted as yyyy-MM-dd, so 5 March of year 2010 becomes "2010-03-05", and
     * passed as type 2, which is the birthday row's index.
     */
    private void showDatePickDialog(int ...type) {
        Calendar currentTime = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        startTime.add(Calendar.YEAR, -100);
        endTime.add(Calendar.YEAR, 1);
        new DatePickDialog.Builder()
                .setTypes(type)
                .setCurrentDate(currentTime.getTime())
                .setStartDate(startTime.getTime())
                .setEndDate(endTime.getTime())
                .setOnSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String stringDate = sdf.format(date);
                        afterSetInfo(2,stringDate);
                    }
                })
                .show(this);

    }



    /**
     * Sends an empty parameter map and, on a response, stores its rows both in local storage and
     * in GlobalVariable, keeping the two copies the same.
     */
    private void getUserDetail(){
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getUserDetail(SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<AccountInfoResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(AccountInfoResponse response) {
                super.onNext(response);
                UserBeanSaveUtil.saveModel(EditUserDataActivity.this, response.getRows());
                GlobalVariable.setAccountUser(EditUserDataActivity.this, response.getRows());
            }
        });
    }

    /**
     * Type -1 means the avatar, which has no list row, so only the portrait URL changes; types 0
     * to 3 also update the row at that index and refresh the adapter. Whatever the type, including
     * one matching no case, the profile is then saved and sent. Example: a birthday of
     * "2010-03-05" sets row 2's content, then all five or six fields go to the server.
     */
    private void afterSetInfo(int type,String info){
        switch (type){
            case -1:
                //修改用户头像
                GlobalVariable.getAccountUser().setPortraitUrl(info);
                break;
            case 0:
                //修改用户昵称
                GlobalVariable.getAccountUser().setNickName(info);
                mItemList.get(type).setContent(info);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                //修改用户性别
                GlobalVariable.getAccountUser().setSex(info);
                mItemList.get(type).setContent(info);
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                //修改用户的生日
                GlobalVariable.getAccountUser().setBirthday(info);
                mItemList.get(type).setContent(info);
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                //修改用户班级
                GlobalVariable.getAccountUser().setClassName(info);
                mItemList.get(type).setContent(info);
                mAdapter.notifyDataSetChanged();
                break;
        }
        // Saving before the request means the local copy keeps the edit even if the network call
        // later fails.
        UserBeanSaveUtil.saveModel(this, GlobalVariable.getAccountUser());
        // The update is built from every current field, not just the changed one, so the server
        // receives the complete profile each time.
        String userPhone = GlobalVariable.getLoginUser().getPhone();
        String portraitUrl = GlobalVariable.getAccountUser().getPortraitUrl();
        String nickName = GlobalVariable.getAccountUser().getNickName();
        String sex = GlobalVariable.getAccountUser().getSex();
        String birthday = GlobalVariable.getAccountUser().getBirthday();
        String className = GlobalVariable.getAccountUser().getClassName();
        // Role 1 uses the teacher endpoint, which takes no class name; every other role uses the
        // student endpoint with className added.
        if (GlobalVariable.getLoginUser().getRole()== 1) {
            Map<String, String> updateParams = new HashMap<>();
            updateParams.put("phone", userPhone);
            updateParams.put("portraitUrl", portraitUrl);
            updateParams.put("nickName", nickName);
            updateParams.put("sex", sex);
            updateParams.put("birthday", birthday);
            // Each value is passed both as a separate argument and inside the map turned into the
            // request body by SetParamsUtil.
            request(ApiProvider.getInstance(this).DFService.updateTeacher(userPhone,portraitUrl,nickName,sex,birthday,SetParamsUtil.getRequestBodyfromParam(this, updateParams)), new BaseSubscriber<BaseResponse>(this) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(BaseResponse getRuleListResponse) {
                    super.onNext(getRuleListResponse);
                    // Only a successful response shows the toast; errors fall through to
                    // BaseSubscriber's default handling.
                    showToast("编辑成功");
                }
            });
        } else {
            Map<String, String> updateParams = new HashMap<>();
            updateParams.put("phone", userPhone);
            updateParams.put("portraitUrl", portraitUrl);
            updateParams.put("nickName", nickName);
            updateParams.put("sex", sex);
            updateParams.put("birthday", birthday);
            updateParams.put("className", className);
            request(ApiProvider.getInstance(this).DFService.updateStudent(userPhone,portraitUrl,nickName,sex,birthday,className,SetParamsUtil.getRequestBodyfromParam(this, updateParams)), new BaseSubscriber<BaseResponse>(this) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(BaseResponse getRuleListResponse) {
                    super.onNext(getRuleListResponse);
                    showToast("编辑成功");
                }
            });
        }
    }

    /**
     * Both the avatar image and the add icon open the same picture menu; this method is wired by
     * the generated view binding.
     */
    @OnClick({R.id.iv_edituserdata_userhead, R.id.iv_edituserdata_add})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edituserdata_userhead:
            case R.id.iv_edituserdata_add:
                //修改用户头像
                editUserHead(view);
                break;
        }
    }


    private void editUserHead(View view) {
        // Shown centered over the window, whichever of the two views was tapped.
        mMenuChoosePic.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void editSex(View view) {
        mMenuChooseSex.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /*------- 选择照片弹窗 start -------*/
    private void initMenuChoosePicPop() {
        // The picture menu is 80% of the screen width, e.g. 1080 px gives (int) 864.0 = 864 px,
        // with the rest of the screen dimmed to 0.4 and outside taps closing it.
        final int width = ScreenUtil.getScreenWidth(this);
        mMenuChoosePic = EasyPopup.create()
                .setContentView(this, R.layout.menu_edit_user_head)
                .setWidth((int) (width * 0.8))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        TextView tvChooseAlbum = mMenuChoosePic.findViewById(R.id.tv_choose_album);
        TextView tvChooseCamera = mMenuChoosePic.findViewById(R.id.tv_choose_camera);

        tvChooseAlbum.setOnClickListener(mMenuClickListener);
        tvChooseCamera.setOnClickListener(mMenuClickListener);

    }

    private void initMenuChooseSex() {
        // The sex menu spans the full screen width and is shown at the bottom by editSex.
        final int width = ScreenUtil.getScreenWidth(this);
        mMenuChooseSex = EasyPopup.create()
                .setContentView(this, R.layout.menu_edit_sex)
                .setWidth(width)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        TextView tvChooseMan = mMenuChooseSex.findViewById(R.id.tv_man);
        TextView tvChooseWoman = mMenuChooseSex.findViewById(R.id.tv_woman);

        tvChooseMan.setOnClickListener(mMenuClickListener);
        tvChooseWoman.setOnClickListener(mMenuClickListener);

    }

    /**
     * One listener serves both popups and dispatches on the clicked view's id.
     */
    View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_choose_album:
                    //相册选择图片
                    pickFromGallery();
                    // The menu is dismissed after the pick starts; when a permission prompt is
                    // needed, that prompt is its own popup and does not depend on this menu.
                    mMenuChoosePic.dismiss();
                    break;
                case R.id.tv_choose_camera:
                    //拍照选择图片
                    pickFromCamera();
                    mMenuChoosePic.dismiss();
                    break;
                case R.id.tv_man:
                case R.id.tv_woman:
                    //选择性别
                    TextView sex = (TextView) v;
                    String selectedSex = sex.getText().toString();
                    afterSetInfo(1,selectedSex);
                    mMenuChooseSex.dismiss();

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reports whether the user accepted the prompt and all requested permissions were granted; the
     * caller only continues on true.
     */
    public interface QuanXianCallBack {
        void onResult(boolean result);
    }

    private void pickFromGallery() {
        //相册权限
        if (!XXPermissions.isGranted(EditUserDataActivity.this, Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA)) {
            // The album path requires both storage management and camera permission, since the
            // prompt always requests the two together.
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean result) {
                    if(result){
                        startAlbum();
                    }
                }
            });
        }else{
            startAlbum();
        }
    }
    private void startAlbum(){
        // ACTION_PICK on external images returns the chosen image's Uri in the result intent's
        // data.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, ALBUM_REQUEST_CODE);
    }

    private void pickFromCamera() {
        // Only camera permission is checked here, but the prompt still requests storage too and
        // reports true only if both are granted.
        if (!XXPermissions.isGranted(EditUserDataActivity.this, Permission.CAMERA)) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean result) {
                    if(result){
                        startCamera();
                    }
                }
            });
        }else{
            startCamera();
        }
    }
    private void startCamera(){
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes straight into DCIM/temphead.jpg; the file is exposed through
        // FileProvider, whose authority must match a provider declared in the manifest.
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), TEMP_FILE_NAME);
        // The read grant lets the camera app open the content Uri it is given.
        captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mCameraImageUri = FileProvider.getUriForFile(EditUserDataActivity.this,
                "com.welsavel.android.dbFactoryProvider", imageFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(captureIntent, CAMERA_REQUEST_CODE);
    }




    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture Uri if the activity is destroyed while the camera app is in front;
        // without it cropCameraFile would receive null.
        outState.putParcelable("cameraImageUri", mCameraImageUri);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
    }

    @Override
    public void onActivityResult(int requestCode, int requestResult, Intent data) {
        // Cancelled or failed results are ignored for every request code. The image path runs
        // camera or album result, then startCrop, then UCrop.REQUEST_CROP, then handleCropImage.
        if (requestResult == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    cropCameraFile();
                    break;
                case ALBUM_REQUEST_CODE:
                    cropAlbumFile(data);
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropImage(UCrop.getOutput(data));
                    break;
                case EDITDATA_REQUEST_CODE:
                    //会返回编辑好的信息
                    String editData = data.getStringExtra("INTENT_KEY_NICKNAME");
                    afterSetInfo(0,editData);
                    break;
            }
        }
    }

    /**
     * 相册获取图片后进行裁剪
     *
     * @param data Intent
     */
    private void cropAlbumFile(Intent data) {
        // A null Uri from the picker shows an error toast instead of starting a crop.
        final Uri uri = data.getData();
        if (uri != null) {
            startCrop(uri);
        } else {
            showToast("选择图片错误");
        }
    }

    /**
     * 相机获取图片，文件已保存在了Uri的路径，直接裁剪
     */
    private void cropCameraFile() {
        startCrop(mCameraImageUri);
    }

    /**
     * 获取到了裁剪的图片
     *
     * @param uri Uri, 该Uri是 UCrop.REQUEST_CROP 获取到的
     */
    private void handleCropImage(Uri uri) {
        // Without a bucket config the cropped image is neither previewed nor uploaded.
        if (GlobalVariable.getBucket_CONFIG() == null) {
            return;
        }
        // The cropped image is shown as the avatar at once, before the upload finishes.
        Picasso.with(this).load(uri).error(R.drawable.ic_default_userhead).transform(new CircleTransform())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE).into(ivEdituserdataUserhead);
        // The crop output is a file Uri, so getRealFilePath takes its file-scheme branch and
        // returns the cache path.
        String imagePath = getRealFilePath(EditUserDataActivity.this, uri);
        // The object key is the upload prefix, the login user's id, "/header/" and the current
        // millisecond count, e.g. user 42 at 12345 ms gives prefix + "42/header/12345.jpg", so
        // each upload gets a new key.
        String pathName = ObsUpLoadUtils.MOKAO_OBJECT_USERID + GlobalVariable.getLoginUser().getId() + "/header/" + System.currentTimeMillis() + ".jpg";
        ObsMgr.getInstance().uploadPresigned(EditUserDataActivity.this, "taskID", imagePath, "OTHER",
                "HEAD_PORTRAIT", GlobalVariable.getLoginUser().getId() + "", pathName, new OnUploadListener() {
                    @Override
                    public void onSuccess(String s) {
                        // The returned string becomes the new portrait URL through type -1; the
                        // other callbacks do nothing, so on failure the profile keeps its old URL
                        // while the preview shows the new image.
                        afterSetInfo(-1, s);
                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onProgress(int buketnum) {

                    }

                    @Override
                    public void onFailed() {

                    }
                });

    }

    /**
     * Null or file-scheme Uris give their path directly; content Uris are queried for the media
     * DATA column of the first row. Any other scheme, a null cursor, no row or a missing column
     * yields null.
     */
    private String getRealFilePath(final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


    /**
     * UCrop 剪裁
     *
     * @param sourceUri 需要剪裁的图片Uri
     */
    private void startCrop(Uri sourceUri) {
        // The crop keeps the source image's aspect ratio and writes into the cache dir, so the
        // result needs no storage permission to read back.
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), TEMP_FILE_NAME))).useSourceImageAspectRatio();
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        // Free-style cropping lets the user resize the frame, and hidden bottom controls leave
        // only the frame gestures.
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // The result returns to onActivityResult under UCrop.REQUEST_CROP.
        uCrop.start(this);


    }

    /*------- 选择照片弹窗 end -------*/


    @BindView(R.id.iv_edituserdata_userhead)
    ImageView ivEdituserdataUserhead;
    /**
     * These view fields are package-private so the generated binding in the same package can
     * assign and clear them.
     */
    @BindView(R.id.iv_edituserdata_add)
    ImageView ivEdituserdataAdd;
    @BindView(R.id.rv_edituserdata)
    RecyclerView rvEdituserdata;


    //权限

    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        // The prompt fills the screen and takes focus. Cancel reports false; confirm closes it and
        // requests camera and storage management together.
        View view = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        final TextView textView = view.findViewById(R.id.title);
        textView.setText("应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于扫描二维码绑定设备产品\n文件管理权限/存储权限：选择本地存储相册图片");
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanXianCallBack.onResult(false);
                window.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                XXPermissions.with(EditUserDataActivity.this).permission(Permission.CAMERA)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Partial grants report false, so the album or camera is only opened when
                        // every requested permission was granted.
                        if (all) {
                            quanXianCallBack.onResult(true);
                            // Stores a flag string in shared preferences once all permissions are
                            // granted.
                            RxSPTool.putString(EditUserDataActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");//相机权限
                        } else {
                            quanXianCallBack.onResult(false);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial reports false and opens the app's system permission
                        // page; a denial that is not permanent calls no callback, so nothing
                        // further happens.
                        if (never) {
                            quanXianCallBack.onResult(false);
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(EditUserDataActivity.this, permissions);
                        }
                    }
                });

            }
        });

        window.setOutsideTouchable(true);
        // A fully transparent background lets the inflated layout provide its own look.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        window.setTouchable(true);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

        // The recycler view only supplies a window token; the prompt is centered on the screen.
        window.showAtLocation(rvEdituserdata, Gravity.CENTER, 0, 0);

    }


}
