/*
 * Shows one album's tracks as a paged, multi-select list and sends the chosen tracks to the
 * download queue. The album id, the sort direction and the album detail JSON come from the
 * launching intent. Pages of 20 rows are fetched on pull-up, turned into Music objects that merge
 * per-track fields with album-level fields, and appended to data. The current selection lives in
 * selectedMusic, which drives the header count and the select-all icon. The download button first
 * checks a stored mobile-data consent and then the storage and recording permissions (through
 * showQuanXianTips) before each selected item is queued and the screen closes.
 */
package com.welsavel.android.ui.download;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.DFApplication;
import com.welsavel.android.R;
import com.welsavel.android.adapter.DownloadListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetAlumbDetailResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UIUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

public class DownLoadListActivity extends BaseDbActivity {

    /**
     * Zero-based page index sent to the server; reset to 0 on refresh, incremented before each
     * load-more and stepped back if that request fails.
     */
    private int curPage = 0 ;
    /**
     * Sort direction for the sortNum column, passed through unchanged from the intent extra
     * "defaultOrder".
     */
    String defaultOrder = "" ;
    /**
     * Album id from the intent extra "mBookId", sent as the albumId equality condition for every
     * page request.
     */
    String mBookId = "";

    @BindView(R.id.download)
    TextView download;

    /**
     * 列表中的全部Music
     */
    private List<Music> data = new ArrayList<Music>();

    /**
     * 已勾选的Music
     */
    private List<Music> selectedMusic = new ArrayList<>();

    /**
     * recyclerView 刷新组件
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.data_list)
    RecyclerView dataList;

    @BindView(R.id.select_all)
    ImageView selectAll;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    /**
     * Built in initViewAndData from data and selectedMusic; every change to those two lists here
     * is followed by notifyDataSetChanged so the adapter redraws rows and check marks.
     */
    private DownloadListAdapter mp3ListAdapter;

    /**
     *  专辑详情信息
     */
    private GetAlumbDetailResponse alumbDetailData;


    /**
     * Reads the intent extras, starts the first page request, configures paging on the refresh
     * layout, then attaches the adapter and the click-to-toggle listener.
     */
    @Override
    public void initViewAndData() {

        inVisableDbTitleBar();

        // The header doubles as the selection counter and is rewritten as "已选择N项" after every
        // selection change.
        title.setText("已选择0项");

        defaultOrder = getIntent().getStringExtra("defaultOrder");

        mBookId = getIntent().getStringExtra("mBookId");

        // Album-level fields (title, cover, material, counts) are read from this object in
        // addMusic for every track, so it must be parsed before any page result arrives.
        alumbDetailData = new Gson().fromJson(getIntent().getStringExtra("data"), GetAlumbDetailResponse.class);

        getAlbumlist(true);

        //刷新设置
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//列表未填满的时候是否可以上拉加载更多
        // Only pull-up paging is used: pull-down refresh is disabled, so the empty refresh
        // listener below never fires and the only refresh-type load is the first call made from
        // initViewAndData.
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能

        //分页
        refreshLayout.setOnRefreshListener(refreshLayout -> {

        });
        // Each pull-up loads the next page; getAlbumlist(false) advances curPage and appends rows
        // instead of replacing them.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getAlbumlist(false);
        });

        mp3ListAdapter = new DownloadListAdapter(DownLoadListActivity.this, data, selectedMusic);
        // Item entry animation runs only the first time a row appears, and not for the first 4
        // rows.
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);
        // The RecyclerView sits inside the refresh layout with nested scrolling turned off, so
        // scroll gestures go to the refresh layout for load-more detection.
        dataList.setHasFixedSize(true);
        dataList.setNestedScrollingEnabled(false);
        dataList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        dataList.setAdapter(mp3ListAdapter);

        // 点击条目切换勾选状态
        dataList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int position) {
                // Toggles the tapped row: remove it if it is already in selectedMusic, otherwise
                // add it, so repeated taps never add the same entry twice.
                if (selectedMusic.contains(data.get(position))) {
                    selectedMusic.remove(data.get(position));
                } else {
                    selectedMusic.add(data.get(position));
                }
                // The select-all icon shows checked only when every loaded row is selected; for
                // example 20 loaded and 20 selected shows teacher_selected, while 19 of 20 shows
                // teacher_normal. After a further page loads the count no longer matches, but the
                // icon is only re-evaluated on the next tap.
                if (selectedMusic.size() == data.size()) {
                    selectAll.setImageResource(R.drawable.teacher_selected);
                } else {
                    selectAll.setImageResource(R.drawable.teacher_normal);
                }
                // Redraws the whole list so the adapter, which was given selectedMusic, shows the
                // new check state.
                mp3ListAdapter.notifyDataSetChanged();

                title.setText("已选择" + selectedMusic.size() + "项");
            }
        });

    }


    @OnClick({R.id.back,R.id.download, R.id.select_all})
    public void onViewClicked(View view) {

        // Handles the three bound buttons: back closes the screen, download queues the selection,
        // select_all toggles between all and none.
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            // Download flow: empty selection only shows a toast; otherwise the mobile-data prompt
            // and the permission prompt may each interrupt, and the selection is queued only after
            // both pass, ending with a toast and finish().
            case R.id.download:
                /**
                 * 下载
                 */
                if (selectedMusic.size() == 0){
                    showToast("请选择下载项");
                }else{

                    // The mobile-data dialog appears only when the stored boolean "KEY_USE_4G" is
                    // false and the device reports a 4G connection; once the user accepts, the
                    // flag is saved and later downloads on 4G skip the dialog.
                    if(!RxSPTool.getBoolean(DownLoadListActivity.this, "KEY_USE_4G") && RxNetTool.is4G(DFApplication.app)){//4g 弹框提示：开了之后就不再弹
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        builder.title("提示");
                        builder.titleColor(Color.parseColor("#000000"));
                        builder.content("是否允许移动网络下下载音频？");
                        builder.contentColor(Color.parseColor("#000000"));
                        builder.positiveText("开启");
                        builder.titleGravity(GravityEnum.CENTER);
                        builder.buttonsGravity(GravityEnum.START);
                        builder.negativeText("取消");
                        builder.positiveColor(0xFFFF003C);
                        builder.negativeColor(0xFFCCCCCC);
                        // With cancelable(false) the dialog cannot be dismissed by back or an
                        // outside tap, so it closes only through one of its two buttons.
                        builder.cancelable(false);
                        builder.build().show();
                        // Only the positive button continues; the negative button does nothing
                        // here, so no item is queued and the activity stays open.
                        builder.onAny((dialog, which) -> {
                            if(which == DialogAction.POSITIVE){
                                // Consent is saved before the permission check, so a later
                                // permission refusal does not bring the mobile-data dialog back.
                                RxSPTool.putBoolean(getApplicationContext(), "KEY_USE_4G", true);

                                // Both MANAGE_EXTERNAL_STORAGE and RECORD_AUDIO must already be
                                // granted to queue directly; otherwise the type 3 tips popup
                                // explains them and requests them, and queuing happens only when
                                // its callback reports true.
                                if (!XXPermissions.isGranted(DownLoadListActivity.this,Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)) {
                                    showQuanXianTips(new DownLoadListActivity.QuanXianCallBack() {
                                        @Override
                                        public void onResult(boolean isTrue) {
                                            if (isTrue) {
                                                // Each selected Music is handed to the download
                                                // queue one by one, in the order it was selected,
                                                // with both boolean options false.
                                                for (Music music : selectedMusic) {//列表勾选的项目，加入下载队列
                                                    UIUtils.INSTANCE.addDownloadQueue(DownLoadListActivity.this,music,false,false);
                                                }
                                                Toast.makeText(DownLoadListActivity.this, "已添加到下载队列成功", Toast.LENGTH_SHORT).show();
                                                finish();
                                            }

                                        }
                                    },3);
                                }else{
                                    // Same queuing step as in the callback above, taken when the
                                    // permissions were already granted.
                                    for (Music music : selectedMusic) {//列表勾选的项目，加入下载队列
                                        UIUtils.INSTANCE.addDownloadQueue(DownLoadListActivity.this,music,false,false);
                                    }
                                    Toast.makeText(DownLoadListActivity.this, "已添加到下载队列成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
                    }else{
                        // Reached when the stored 4G consent is true or the network is not 4G; the
                        // same permission gate as in the dialog branch applies before queuing.
                        if (!XXPermissions.isGranted(DownLoadListActivity.this,Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)) {
                            showQuanXianTips(new DownLoadListActivity.QuanXianCallBack() {
                                @Override
                                public void onResult(boolean isTrue) {
                                    if (isTrue) {
                                        for (Music music : selectedMusic) {//列表勾选的项目，加入下载队列
                                            UIUtils.INSTANCE.addDownloadQueue(getApplicationContext(),music,false,false);
                                        }
                                        Toast.makeText(DownLoadListActivity.this, "已添加到下载队列成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                }
                            },3);
                        }else{
                            // Permissions already held: queue every selected item, confirm with a
                            // toast and close the screen.
                            for (Music music : selectedMusic) {//列表勾选的项目，加入下载队列
                                UIUtils.INSTANCE.addDownloadQueue(getApplicationContext(),music,false,false);
                            }
                            Toast.makeText(DownLoadListActivity.this, "已添加到下载队列成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                }


                break;

            case R.id.select_all:
                // If everything loaded is selected, clear the selection; when data is empty both
                // sizes are 0, so this branch runs and the selection stays empty.
                if (selectedMusic.size() == data.size()) {
                    selectAll.setImageResource(R.drawable.teacher_normal);
                    selectedMusic.clear();
                    mp3ListAdapter.notifyDataSetChanged();
                } else {
                    //全选
                    selectedMusic.clear();
                    // The list was cleared first so that adding all rows yields exactly
                    // data.size() entries; for example 5 of 20 selected becomes 20, not 25.
                    selectedMusic.addAll(data);
                    mp3ListAdapter.notifyDataSetChanged();
                    selectAll.setImageResource(R.drawable.teacher_selected);
                }

                // Header count is refreshed after either branch, so it reads 0 or the full loaded
                // count.
                title.setText("已选择" + selectedMusic.size() + "项");
                break;
        }

    }

    /**
     * 获取课程(内容)信息
     */
    private void getAlbumlist(boolean refresh) {

        // Page arithmetic: refresh sets curPage to 0; a load-more from curPage 2 requests page 3,
        // and if that request fails onError puts curPage back to 2 so the next pull retries page
        // 3.
        if (refresh) {
            curPage = 0;
        } else {
            curPage++;
        }

        //添加查询条件请求json参数（按专辑id查询）
        SetParamsUtil.ParamsBody body = new SetParamsUtil.ParamsBody();
        // Filter for the request: rows whose albumId equals mBookId, sent as a string.
        List<SetParamsUtil.ParamsBody.ConditionBean> conditions = new ArrayList<>();

        SetParamsUtil.ParamsBody.ConditionBean conditionBeaBeanal = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBeaBeanal.setColumn("albumId");
        conditionBeaBeanal.setValue("" + mBookId);
        conditionBeaBeanal.setOperator("eq");
        conditions.add(conditionBeaBeanal);

        body.setCondition(conditions);
        body.setCurrentPage(curPage);
        // Each page holds 20 rows; the same size is passed to getParamsBody in the request below.
        body.setPageSize(20);

        //添加排序集合(按sortNum排序)
        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("sortNum");
        // Rows are ordered by sortNum, in the direction taken from the intent.
        sortBean.setDirection(defaultOrder);
        sorts.add(sortBean);
        body.setSort(sorts);

        // The request JSON is built from conditions, sorts, curPage and page size 20 through
        // SetParamsUtil; the result is delivered to the subscriber below, which updates data and
        // ends the refresh or load-more indicator.
        request(ApiProvider.getInstance(this).DFService.getAlbumlist(SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(conditions, sorts, curPage, 20))),
                new BaseSubscriber<GetAlbumListResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Stops the spinner matching the kind of load that started it, so the
                        // layout accepts the next pull; the null check covers a layout that is no
                        // longer bound.
                        if (refreshLayout != null) {
                            if (refresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failed load-more steps curPage back; a failed refresh leaves it
                        // at 0.
                        if (!refresh) {
                            curPage--;
                        }
                        if (refreshLayout != null) {
                            if (refresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(GetAlbumListResponse getAlbumListResponse) {
                        super.onNext(getAlbumListResponse);

                        // A null response or a null rows object changes nothing; data is cleared
                        // only when a usable page arrives on a refresh, so existing rows are kept
                        // otherwise.
                        if (getAlbumListResponse != null) {
                            if (getAlbumListResponse.getRows() != null) {
                                // A refresh replaces the list, a load-more appends to it.
                                if (refresh) {//刷新
                                    data.clear();
                                }
                                //添加到集合
                                addMusic(getAlbumListResponse.getRows().getPageData());
                            }

                        }
                    }
                });

    }

    /**
     * 添加到集合
     *
     * @param pageData
     */
    public void addMusic(List<AlumbBean> pageData) {
        // Converts each server row into a Music, collects them in a temporary list and appends
        // them to data in one step, then redraws the adapter; an empty page appends nothing but
        // still redraws.
        ArrayList<Music> musics = new ArrayList<Music>();

        Iterator<AlumbBean> iterator = pageData.iterator();
        while (iterator.hasNext()) {
            AlumbBean pageDatum = iterator.next();
            Music music = new Music();
            music.setAlbumId(pageDatum.getAlbumId());
            // Album name and cover come from the album detail, not the row, so every track in the
            // list shares them.
            music.setAlbumName(alumbDetailData.getRows().getTitle());
            music.setCover(alumbDetailData.getRows().getCoverUrl());
            music.setCurriculumName(pageDatum.getCurriculumName());
            music.setCurriculumUrl(pageDatum.getCurriculumUrl());
            music.setDate(pageDatum.getEditTime());
            music.setFileName("");
            // managerId is parsed only when present; a non-numeric value makes Integer.parseInt
            // throw NumberFormatException, which is not caught here.
            if (!TextUtils.isEmpty(pageDatum.getManagerId())) music.setManagerId(Integer.parseInt(pageDatum.getManagerId()));
            music.setManagerName(pageDatum.getManagerName());
            music.setMid(pageDatum.getId());
            // Fixed values for every item built here: type -1, empty file name, and the album id
            // reused as the detail id.
            music.setType(-1);
            music.setGetDetailId(pageDatum.getAlbumId());

            //字幕材料内容 专辑有就用专辑的，否则用课程自己的
            if (TextUtils.isEmpty(alumbDetailData.getRows().getMaterial()) || TextUtils.isEmpty(alumbDetailData.getRows().getMaterialType())){
                // Album material is used only when both its material and material type are
                // non-empty; otherwise the track's own type and material are used and course is
                // set to 1, while the album case sets course to 0.
                music.setSubTitleType("" + pageDatum.getType());
                music.setMaterial(pageDatum.getMaterial());
                music.setCourse(1);
            }else{
                music.setSubTitleType("" + alumbDetailData.getRows().getMaterialType());
                music.setMaterial(alumbDetailData.getRows().getMaterial());
                music.setCourse(0);
            }

            music.setShare(pageDatum.getShare());//分享文案
            music.setLrcFile(pageDatum.getLrcFile());//字幕文件
            music.setIntro(alumbDetailData.getRows().getIntroduce());//简介
            music.setOpenAmount(alumbDetailData.getRows().getOpenAmount());//开课人数
            music.setCurriculumAmount(alumbDetailData.getRows().getCurriculumAmount());//集数
            music.setPlayAmount(alumbDetailData.getRows().getPlayAmount());//播放量
            // This overwrites the track's manager name set earlier, so the stored name is always
            // the album-level one.
            music.setManagerName(alumbDetailData.getRows().getManagerName());//讲师名称
            music.setCollectionAmount(alumbDetailData.getRows().getCollectionAmount());//收藏量
            music.setAddTime(alumbDetailData.getRows().getAddTime());
            music.setLabel(alumbDetailData.getRows().getLabel());//标签
            music.setDetails(alumbDetailData.getRows().getDetails());//详情
            music.setSortNum(pageDatum.getSortNum());
            musics.add(music);
        }
        // New items go after the existing ones, keeping server order within a page and page order
        // across pages.
        data.addAll(musics);
        mp3ListAdapter.notifyDataSetChanged();

    }


    /**
     * Shows a full-screen confirmation popup explaining the permissions for the given type (0 to
     * 4, any other value gives only the generic sentence); cancel reports false, and confirm
     * closes the popup and requests that type's permissions, reporting the outcome to the
     * callback.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int type){

        View inflate = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        // This local title is the popup's TextView and shadows the activity's title field, so the
        // text set below changes only the popup.
        TextView title = inflate.findViewById(R.id.title);

        String tips = "";
        if(type == 0){
            tips = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                    "相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
        }else if(type == 1){
            tips = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                    "相机权限：用于图片识别作文评测";
        }else if(type == 2){
            tips = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                    "相机权限：用于扫描二维码绑定设备产品";
        }else if(type == 3){
            tips = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                    "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
        }else if(type == 4){
            tips = "应用需要获取您的相关权限，是否确定授予权限？\n" +
                    "文件管理权限/存储权限：下载应用存储本地更新升级";
        }else{
            tips = "应用需要获取您的相关权限，是否确定授予权限？\n";
        }

        title.setText(tips);

        // The final true makes the popup focusable, so it takes key and touch input while it is
        // shown.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);//取消
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);//确定

        //用户取消授权
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing in the popup reports false at once and no permission request is made.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {//授权
            @Override
            public void onClick(View v) {

                // The popup closes before the system permission request so it does not sit over
                // the permission screen.
                popupWindow.dismiss();

                // Permissions per type: 0 asks for camera and storage, 1 and 2 camera only, 3
                // storage and audio recording, and any other type storage only.
                if(type == 0){
                    String[] permissions = new String[] {
                            Manifest.permission.CAMERA,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE};

                    XXPermissions.with(DownLoadListActivity.this)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> granted, boolean isAll) {

                                    // Only a full grant reports true and stores "true" under the
                                    // type's preference key; a partial grant reports false and
                                    // stores nothing.
                                    if (isAll) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DownLoadListActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    }else{
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> denied, boolean never) {
                                    // A denial reaches the callback only when it is permanent,
                                    // which reports false and opens the app's permission settings;
                                    // an ordinary denial leaves the callback uncalled, so the
                                    // caller never queues and never closes.
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        XXPermissions.startPermissionActivity(DownLoadListActivity.this, denied);//权限被永久拒绝时跳转到权限设置页
                                    }

                                }
                            });

                }else if(type == 1 || type == 2){
                    String[] permissions = new String[] {
                            Manifest.permission.CAMERA
                    };

                    XXPermissions.with(DownLoadListActivity.this)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> granted, boolean isAll) {

                                    if (isAll) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DownLoadListActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    }else{
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> denied, boolean never) {
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        XXPermissions.startPermissionActivity(DownLoadListActivity.this, denied);//权限被永久拒绝时跳转到权限设置页
                                    }

                                }
                            });
                } else if(type == 3){
                    // The download flow uses type 3, so this is the set checked in onViewClicked;
                    // success is recorded under "SP_KEY_QUANXIAN_LUYINCUNCHU".
                    String[] permissions = new String[] {
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,//文件管理权限/存储权限
                            Manifest.permission.RECORD_AUDIO//录音权限
                    };

                    XXPermissions.with(DownLoadListActivity.this)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> granted, boolean isAll) {

                                    if (isAll) {
                                        quanXianCallBack.onResult(true);
                                        // Stores the string "true" rather than a boolean under
                                        // this key.
                                        RxSPTool.putString(DownLoadListActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                    }else{
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> denied, boolean never) {
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        XXPermissions.startPermissionActivity(DownLoadListActivity.this, denied);//权限被永久拒绝时跳转到权限设置页
                                    }

                                }
                            });

                }else{
                    // Fallback for types 4 and above, and for negative values, requesting storage
                    // access alone and recording success under "SP_KEY_QUANXIAN_CUNCHU".
                    String[] permissions = new String[] {
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE};

                    XXPermissions.with(DownLoadListActivity.this)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> granted, boolean isAll) {

                                    if (isAll) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DownLoadListActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                    }else{
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> denied, boolean never) {
                                    if (never) {
                                        quanXianCallBack.onResult(false);
                                        XXPermissions.startPermissionActivity(DownLoadListActivity.this, denied);//权限被永久拒绝时跳转到权限设置页
                                    }

                                }
                            });
                }

            }
        });

        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable is set together with outside-touchable, so a tap
        // outside the content dismisses the popup without calling the callback.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Shown centred over rootView with no offset; dismissing it this way does nothing, since
        // the dismiss listener is empty.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0,0);

    }

    /**
     * Layout inflated for this screen before initViewAndData runs.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }


    /**
     * Single-method result for showQuanXianTips: true only when every requested permission was
     * granted.
     */
    public interface QuanXianCallBack{
        void onResult(boolean isTrue);
    }


}
