/*
 * Shows the contents of one student task as a paged, sortable list of audio and video items and
 * opens the matching player when an item is tapped. `setData` supplies the task id and the album
 * response before the view is built. `initViewAndData` then requests page 0 and wires
 * pull-to-refresh and load-more to `getTaskContents`. Each response is converted by
 * `setFragmentData` into `Music` objects in the shared `data` list, which the adapter displays.
 * Playback hands the whole list and a start position to the player through a JSON string in shared
 * preferences. A permission popup gates every item tap, and a VIP check gates sending the album to
 * a device over MQTT.
 */
package com.welsavel.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.Mp3ListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.MusicList;
import com.welsavel.android.api.response.GetAlumbListResponse;
import com.welsavel.android.api.response.GetHomeStudentTaskListResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.model.StudentTaskListDetailBean;
import com.welsavel.android.mqtt.MqttService;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.player.PlayerActivity;
import com.welsavel.android.ui.player.VideoPlayerActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

/**
 * Views are bound by `FragmentAlumbTaskCategory_ViewBinding`, which also routes clicks on
 * play-all, sort and send-to-device into `onViewClicked`.
 */
public class FragmentAlumbTaskCategory extends BaseFragment {

    @BindView(R.id.play_all)
    LinearLayout playAll;
    @BindView(R.id.download_all)
    TextView downloadAll;
    @BindView(R.id.mp3_lv)
    RecyclerView mp3Lv;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.netscrollview)
    NestedScrollView netscrollview;

    /**
     * Passed unchanged to the `Mp3ListAdapter` constructor together with `mAlbumType`; neither is
     * assigned in this class.
     */
    protected int itemType;
    protected int mAlbumType;
    /**
     * Sent as a string in the device query; string concatenation turns a null id into the text
     * "null".
     */
    protected Long mBookId;
    /**
     * Set to true when a device query is sent; it is never reset or read in this class.
     */
    private boolean isWaitingResponse;
    /**
     * Zero-based page index; refresh resets it to 0 and each load-more adds 1.
     */
    private int curPage = 0;
    /**
     * Holds every loaded item in display order. It is passed to the adapter at construction, and
     * each change to it is followed by a `notifyDataSetChanged` call.
     */
    ArrayList<Music> data = new ArrayList<>();
    private Mp3ListAdapter mp3ListAdapter = null;
    private boolean isLoading = false;

    /**
     * Album-level data copied into every item; it must be non-null before the first response
     * arrives, because `setFragmentData` reads it for each row.
     */
    GetAlumbListResponse alumbDetailData;

    /**
     * Used both as the query filter and, through `Long.valueOf`, as each item's task detail id, so
     * it must be a decimal number by the time rows are converted.
     */
    String taskId = "";

    @Override
    public void initViewAndData() {
        // The first page is requested before the listeners and the adapter are set up, so
        // `setData` must already have run.
        getTaskContents(true);
        // With this off, load-more does not fire when fewer rows than fill the screen are shown.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getTaskContents(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getTaskContents(false);
        });
        mp3ListAdapter = new Mp3ListAdapter(getContext(), data, itemType, mAlbumType);
        // Item animations run only the first time a row appears, and the first 4 rows are not
        // animated.
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);
        mp3Lv.setHasFixedSize(true);
        // Nested scrolling is turned off so the surrounding `NestedScrollView` does the scrolling.
        mp3Lv.setNestedScrollingEnabled(false);
        mp3Lv.setLayoutManager(new LinearLayoutManager(getContext()));
        mp3Lv.setAdapter(mp3ListAdapter);
        mp3Lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Every tap first shows the permission popup, and playback continues only if the
                // callback reports success.
                showQuanXianTips(new QuanXianCallBack() {
                    @Override
                    public void onResult(boolean success) {
                        if (success){
                            // Items without a curriculum URL are ignored even after permission is
                            // granted.
                            if (TextUtils.isEmpty(data.get(position).getCurriculumUrl())){
                                return;
                            }
                            MusicList musicList = new MusicList();
                            musicList.setData(data);
                            musicList.setPos(position);
                            // The player gets the whole list and the tapped index from this
                            // preference value; the intents below carry no extras.
                            RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(musicList));
                            // Type 5 opens the audio player and type 7 the video player; for any
                            // other type the JSON is stored but no activity starts.
                            if (data.get(position).getType() == 5) {  //音频
                                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                startActivity(intent);
                            } else if (data.get(position).getType() == 7) {  //视频
                                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * refresh = true reloads from page 0 and replaces the list; false fetches the next page and
     * adds it. With 10 per page, three load-mores ask for page 3.
     */
    private void getTaskContents(boolean refresh){

        // Example: after two load-mores `curPage` is 2; a refresh sets it back to 0.
        if (refresh){
            curPage = 0;
        }else {
            curPage++;
        }

        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeans = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("taskId");
        conditionBean.setValue(taskId);
        conditionBean.setOperator("eq");
        conditionBeans.add(conditionBean);
        paramsBody.setCondition(conditionBeans);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        ArrayList<SetParamsUtil.ParamsBody.SortBean> sortBeans = new ArrayList<>();
        paramsBody.setSort(sortBeans);

        // The filter is `taskId eq <taskId>` with an empty sort list and 10 rows per page.
        request(ApiProvider.getInstance(getActivity()).DFService
                .getTaskContents(SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(conditionBeans, sortBeans, curPage, 10))),
                new BaseSubscriber<GetHomeStudentTaskListResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // `refreshLayout` is null after the bindings are cleared, so a late response must
                // not touch it.
                if (refreshLayout != null){
                    if (refresh){
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page. Example: `curPage` goes 2 to 3 on the request, then back to 2 on error.
                if (!refresh){
                    curPage--;
                }
                if (refreshLayout != null){
                    if (refresh){
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(GetHomeStudentTaskListResponse response) {
                super.onNext(response);
                // A null response or null rows leaves the list and the counter unchanged.
                if (response == null || response.getRows() == null){
                    return;
                }
                // The old items are cleared only when a refresh response arrives, so they stay
                // visible while the refresh request is pending.
                if (refresh){
                    data.clear();
                }
                setFragmentData(response.getRows().getList());
                // The count label is set from the number of listed rows.
                if (count != null){
                    count.setText("(共"+data.size() + "集)");
                }
                // A page shorter than the page size marks the end of the data. Example: 7 rows
                // returned means load-more now reports no more data.
                if (response.getRows().getList().size() < 10 && refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    /**
     * Turns task rows into Music items. Album-wide fields come from alumbDetailData. The whole
     * batch is added (in front, reversed, when the list is reversed), then the adapter is told once.
     */
    public void setFragmentData(List<StudentTaskListDetailBean> getDetailBeans) {
        ArrayList<Music> _data = new ArrayList<>();
        // One `Music` is built for each row; album id, title, cover, edit time and manager name
        // come from `alumbDetailData`, and everything else comes from the row.
        for (StudentTaskListDetailBean bean : getDetailBeans) {
            Music music = new Music();
            music.setAlbumId(alumbDetailData.getRows().getId());
            music.setAlbumName(alumbDetailData.getRows().getTitle());
            music.setCover(alumbDetailData.getRows().getCoverUrl());
            music.setCurriculumName(bean.getCurriculumName());
            music.setCurriculumUrl(bean.getCurriculumUrl());
            music.setDate(alumbDetailData.getRows().getEditTime());
            music.setFileName("");
            music.setTaskId(bean.getTaskId());
            music.setCompletionMethod(bean.getCompletionMethod());
            music.setTaskContentId(bean.getTaskContentId());
            music.setManagerName(alumbDetailData.getRows().getManagerName());
            // `getType` and `getSortNum` must be decimal integer strings, otherwise
            // `Integer.parseInt` throws and the batch is lost.
            music.setType( Integer.parseInt(bean.getType()));
            music.setGetDetailId(alumbDetailData.getRows().getId());
            music.setTaskDetailId(Long.valueOf(taskId));

            // Album-level material wins when both its text and its type are non-empty, and course
            // is set to 0. Otherwise the row's own material is used and course is set to 1.
            if (!TextUtils.isEmpty(alumbDetailData.getRows().getMaterial()) && !TextUtils.isEmpty(alumbDetailData.getRows().getMaterialType())){
                music.setSubTitleType(alumbDetailData.getRows().getMaterialType());
                music.setMaterial(alumbDetailData.getRows().getMaterial());
                music.setCourse(0);
            }else {
                music.setSubTitleType(bean.getMaterialType());
                music.setMaterial(bean.getMaterial());
                music.setCourse(1);
            }

            music.setLrcFile(bean.getLrcFile());
            music.setSortNum(Integer.parseInt(bean.getSortNum()));
            _data.add(music);
        }
        // With `sort` true the page is appended. With `sort` false the shown list is reversed, so
        // the page is reversed and put in front. Example: shown [3,2,1], page [4,5,6] gives
        // [6,5,4,3,2,1].
        if (sort){
            data.addAll(_data);
        }else {
            Collections.reverse(_data);
            data.addAll(0, _data);
        }
        mp3ListAdapter.notifyDataSetChanged();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_task_category;
    }

    @OnClick({R.id.play_all, R.id.trans_to_device, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_all:
                // An empty list shows a toast and does not start the player.
                if (data.isEmpty()){
                    showToast("当前专辑无播放资源  请重新选择");
                    return;
                }
                MusicList musicList = new MusicList();
                musicList.setData(data);
                // Position -1 is stored for play-all instead of a tapped index.
                musicList.setPos(-1);
                RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(musicList));
                startActivity(new Intent(getActivity(), PlayerActivity.class));
                break;
            case R.id.trans_to_device:
                // Accounts with status code 2 or 4 get the open-VIP popup instead of the device
                // transfer.
                if (notVip()){
                    openVip();
                    return;
                }
                // The query is sent only while the MQTT service reports the device online;
                // otherwise a toast asks the user to connect it.
                if (MqttService.online()) {
                    isWaitingResponse = true;
                    showDialog();
                    BaseRequestBean.sendQueryAlumbDetailMsg("" + mBookId, mAlbumType);
                } else {
                    showToast("设备不在线，请连接设备");
                }
                break;
            case R.id.tv_sort:
                if (sort){
                    tv_sort.setText("逆序");
                    sort = false;
                }else {
                    tv_sort.setText("正序");
                    sort = true;
                }
                // The loaded list is reversed in place, and the adapter gets the new flag, so
                // later pages are merged by the rule in `setFragmentData`.
                Collections.reverse(data);
                mp3ListAdapter.sort(sort);
                mp3ListAdapter.notifyDataSetChanged();
                break;
        }
    }

    // Account status codes 2 and 4 mean no active VIP.
    public boolean notVip(){
        // The status is read from the locally stored account status code.
        int Status = RxSPTool.getInt(getActivity(), "accountStatusCode");
        if (Status == 2) {
            return true;
        } else if (Status == 4) {
            return true;
        }
        return false;
    }

    public void openVip(){

        // Full-screen, focusable popup: the close button only dismisses it, and the open button
        // starts `ActiveVipActivity` with `isRenew` set to true and then dismisses it.
        final View contentView = getLayoutInflater().inflate(R.layout.pop_open_vip, null);

        final PopupWindow popup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        View img_open_vip =  contentView.findViewById(R.id.img_open_vip);
        View img_close =  contentView.findViewById(R.id.img_close_open_vip);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        img_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActiveVipActivity.class);
                intent.putExtra("isRenew", true);
                startActivity(intent);
                popup.dismiss();
            }
        });

        popup.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the content can dismiss the popup.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // `tv_sort` serves only as the anchor view; the popup is centred in the window.
        popup.showAtLocation(tv_sort, Gravity.CENTER, 0, 0);

    }

    /**
     * True while the list is in loaded order; false after an odd number of sort taps.
     */
    boolean sort = true;

    /**
     * Returns this fragment so it can be created and configured in one expression.
     */
    public FragmentAlumbTaskCategory setData(String taskId, GetAlumbListResponse alumbDetailData) {
        this.taskId = taskId;
        this.alumbDetailData = alumbDetailData;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default RxBus when it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Shows the permission explanation and reports the outcome through `callBack`; the callback
     * may never run.
     */
    public void showQuanXianTips(QuanXianCallBack callBack){
        final View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        title.setText("应用需要获取您的相关权限，是否确定授予权限？\n" +
                "录音权限：录制音频用于口语分数评测。" +
                "文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");
        final PopupWindow popup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_contact_close = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_contact_call = (TextView) contentView.findViewById(R.id.tv_sure);
        // Cancel reports false at once, before closing.
        tv_contact_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onResult(false);
                popup.dismiss();
            }
        });
        tv_contact_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the system permission request starts.
                popup.dismiss();
                XXPermissions.with(getActivity())
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Success requires both storage management and audio recording to
                                // be granted; then the flag `SP_KEY_QUANXIAN_LUYINCUNCHU` is
                                // stored as "true". A partial grant reports false.
                                if (all) {
                                    callBack.onResult(true);
                                    RxSPTool.putString(getActivity(), "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                } else {
                                    callBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial calls back, with false, and opens the
                                // settings page. An ordinary denial calls nothing, so the tap has
                                // no effect.
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    callBack.onResult(false);
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });
            }
        });
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The popup is anchored to the list view and centred in the window.
        popup.showAtLocation(mp3Lv, Gravity.CENTER, 0, 0);
    }

    /**
     * Receives true only when every requested permission was granted.
     */
    public interface QuanXianCallBack {
        void onResult(boolean success);
    }
}
