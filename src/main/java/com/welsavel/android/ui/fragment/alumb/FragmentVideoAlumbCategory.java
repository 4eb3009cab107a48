/*
 * Shows one album's videos as a paged, refreshable list and lets the user play, download, sort,
 * assign or send them to a device. A caller first hands over the album detail through setData,
 * which fixes the album id, type, VIP flag and sort order. initViewAndData then loads page 0 and
 * wires the list, the buttons and two RxBus listeners. Each page fetched by getAlbumlist is turned
 * into Music items by addMusic and appended to the shared data list, which the adapter, the player
 * hand-off and the transfer screen all read. Device transfer is a round trip: a query message goes
 * out, and the reply event marks transferred items and, only if a transfer click is pending, opens
 * the transfer screen.
 */
package com.welsavel.android.ui.fragment.alumb;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.VideoListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.MusicList;
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetAlumbDetailResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.mqtt.MqttService;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.mqtt.response.QueryAlumbDetailResponseBean;
import com.welsavel.android.mqtt.response.SycResourceResponseBean;
import com.welsavel.android.ui.alumb.Transform2DeviceActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.download.DownLoadListActivity;
import com.welsavel.android.ui.player.VideoPlayerActivity;
import com.welsavel.android.ui.teacher.AssignSelectResActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

/**
 * Must receive setData before its view is built, because initViewAndData and addMusic read the
 * album id, type, item type and alumbDetailData that setData stores.
 */
public class FragmentVideoAlumbCategory extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mp3_lv)
    RecyclerView videoLv;

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.play_all)
    LinearLayout playAll;
    @BindView(R.id.trans_to_device)
    TextView transToDevice;
    @BindView(R.id.download_all)
    TextView downloadAll;



    @BindView(R.id.tv_assign_task)
    TextView tvAssignTask;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.tv_sort)
    TextView tv_sort;

    /**
     * Zero-based page index of the last page requested; a refresh resets it to 0, a load-more
     * increments it, and a failed load-more steps it back.
     */
    private int curPage = 0;

    /**
     * The one list object shared by the adapter, the MusicList written for the player, and
     * GlobalVariable.DOWNLIST; it is cleared and refilled in place rather than replaced, so those
     * holders keep seeing the current rows.
     */
    ArrayList<Music> data = new ArrayList<>();

    /**
     * Album type from setData; it is sent with every device query and passed to the transfer
     * screen, and only type -1 allows assigning a task.
     */
    protected int mAlbumType;
    protected Long mBookId;
    /**
     * Sort direction for the sortNum column; setData fills it, defaulting to "ASC" when empty, and
     * the sort button flips it between "ASC" and "DESC".
     */
    protected String defaultOrder = "";

    private VideoListAdapter videoListAdapter = null;

    /**
     * Set from the latest device reply; when true, a pending transfer is refused with a toast
     * instead of opening the transfer screen.
     */
    private boolean isLoading = false;

    /**
     * True only between a transfer click and the next device reply, so replies triggered by other
     * queries update statuses but do not open the transfer screen.
     */
    private boolean isWaitingResponse;

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_category;
    }
    protected int itemType;


    @Override
    public void initViewAndData() {
        // The first page is requested before the adapter exists; this relies on the reply arriving
        // after setup, since addMusic calls notifyDataSetChanged on videoListAdapter.
        getAlbumlist(true);
        // Load-more is disabled while fewer rows than fill the screen are shown, so a short list
        // does not trigger page 1 on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getAlbumlist(true);

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getAlbumlist(false);

        });

        // The adapter is given the data list itself, so later changes to data only need
        // notifyDataSetChanged.
        videoListAdapter = new VideoListAdapter(getContext(),data, itemType, mAlbumType);
        videoListAdapter.isFirstOnly(true);
        videoListAdapter.setNotDoAnimationCount(4);

        // Users whose role is 1 get the teacher_blue text colour and background on the four action
        // buttons; every other role keeps the layout defaults.
        if(GlobalVariable.getLoginUser() != null){
            if (GlobalVariable.getLoginUser().getRole() == 1){
                tv_sort.setTextColor(getResources().getColor(R.color.teacher_blue));
                transToDevice.setTextColor(getResources().getColor(R.color.teacher_blue));
                downloadAll.setTextColor(getResources().getColor(R.color.teacher_blue));
                tvAssignTask.setTextColor(getResources().getColor(R.color.teacher_blue));
                tv_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
                transToDevice.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
                downloadAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
                tvAssignTask.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
            }
        }

        // The menu stays hidden in this fragment; it is still used as the anchor view for the
        // permission popup.
        ll_menu.setVisibility(View.GONE);
        videoLv.setHasFixedSize(true);
        videoLv.setNestedScrollingEnabled(false);
        videoLv.setLayoutManager(new LinearLayoutManager(getContext()));
        videoLv.setAdapter(videoListAdapter);
        videoLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //播放视频，需要录音和文件管理（存储）权限
                if(!XXPermissions.isGranted(getActivity() , "android.permission.MANAGE_EXTERNAL_STORAGE" , "android.permission.RECORD_AUDIO")) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                // VIP gate: when the album's isVip is 1 and notVip() holds, the
                                // buy-VIP popup replaces playback; a null isVip skips the gate.
                                if (isVip != null){
                                    if (isVip == 1 && notVip()) {
                                        openVip();
                                        return;
                                    }
                                }

                                // Items without a curriculum URL are ignored silently.
                                if (TextUtils.isEmpty(data.get(position).getCurriculumUrl())) {
                                    return;
                                }
                                // The whole list plus the tapped position is serialised to JSON
                                // under the musicdata preference key just before
                                // VideoPlayerActivity starts.
                                MusicList musicList = new MusicList();
                                musicList.setData(data);
                                musicList.setPos(position);
                                RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(musicList));
                                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                startActivity(intent);
                                }
                            }
                        });
                }else {
                        if (isVip != null){
                            if (isVip == 1 && notVip()) {
                                openVip();
                                return;
                            }
                        }

                        if (TextUtils.isEmpty(data.get(position).getCurriculumUrl())) {
                            return;
                        }
                        MusicList musicList = new MusicList();
                        musicList.setData(data);
                        musicList.setPos(position);
                        RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(musicList));
                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                        startActivity(intent);
                }
            }
        });

        // Handles device replies to the album-detail query; every reply refreshes the per-item
        // transfer marks, while only a pending transfer click goes on to the navigation steps
        // below.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<QueryAlumbDetailResponseBean>() {
            @Override
            public void onEvent(QueryAlumbDetailResponseBean queryAlumbDetailResponseBean) {
                // Dismissal of the waiting dialog is posted through mHandler instead of being done
                // inline in the bus callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
                isLoading = queryAlumbDetailResponseBean.getData().getIsloading() == 1;

                // Ids in residlist are compared as strings, so each item's mid is turned into a
                // string first; matched items get transfer status 2, and unmatched ones keep
                // whatever status they had.
                for (Music video : data) {
                    if (queryAlumbDetailResponseBean.getData().getResidlist().contains("" + video.getMid())) {
                        video.setTransformStatus(2);
                    }
                }
                videoListAdapter.notifyDataSetChanged();
                if (!isWaitingResponse) {
                    return;
                }
                isWaitingResponse = false;
                if (isLoading) {
                    showToast("当前设备正在同传资源，请稍候再试");
                    return;
                }
                // The transfer screen gets the album id and type as extras and the item list
                // through GlobalVariable.DOWNLIST.
                Intent intents = new Intent(getContext(), Transform2DeviceActivity.class);
                intents.putExtra("book_id", mBookId);
                intents.putExtra("type", mAlbumType);
                GlobalVariable.DOWNLIST = data;
                startActivity(intents);
            }
        });
        // A resource-sync event from the device triggers a fresh detail query, whose reply then
        // updates the transfer marks through the listener above.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<SycResourceResponseBean>() {
            @Override
            public void onEvent(SycResourceResponseBean analysisRespBean) {
                BaseRequestBean.sendQueryAlumbDetailMsg("" + mBookId, mAlbumType);
            }
        });
        // Initial query so transfer marks appear without any click; isWaitingResponse is still
        // false, so its reply never navigates.
        BaseRequestBean.sendQueryAlumbDetailMsg("" + mBookId, mAlbumType);

    }

    /**
     * Fetches one page of 10 videos for this album; redesh true reloads from page 0 and replaces
     * the list, false fetches the next page and appends. For example, with 23 videos, pages 0, 1
     * and 2 return 10, 10 and 3 rows, and the short third page ends load-more.
     */
    private void getAlbumlist(boolean redesh) {
        if (redesh) {
            curPage = 0;
        } else {
            curPage++;
        }
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> list = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("albumId");
        conditionBean.setValue(mBookId+"");
        conditionBean.setOperator("eq");
        list.add(conditionBean);
        paramsBody.setCondition(list);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);

        List<SetParamsUtil.ParamsBody.SortBean> sortBeanList = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("sortNum");
        sortBean.setDirection(defaultOrder);
        sortBeanList.add(sortBean);
        paramsBody.setSort(sortBeanList);
        // The request body is built from the condition list (albumId eq mBookId), the sortNum sort
        // in defaultOrder, the current page and a page size of 10.
        request(ApiProvider.getInstance(getActivity()).DFService.getAlbumVideolist(SetParamsUtil.getRequesrBodyFromJson(getActivity(),
                SetParamsUtil.getParamsBody(list,sortBeanList,curPage,10))), new BaseSubscriber<GetAlbumListResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                // Stops whichever spinner this call started; onCompleted and onError each stop it
                // themselves.
                super.onCompleted();
                if (redesh)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view may already be gone when a late error arrives, so nothing is touched
                // then.
                if (refreshLayout == null) {
                    return;
                }
                if (redesh) {
                    refreshLayout.finishRefresh();
                } else {
                    // Rolling back the page index makes the next load-more retry the page that
                    // failed instead of skipping it.
                    curPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(GetAlbumListResponse getAlbumListResponse) {
                super.onNext(getAlbumListResponse);
                if (getAlbumListResponse == null || getAlbumListResponse.getRows() == null) {
                    return;
                }
                // The header shows the server's total count, not the number of rows loaded so far.
                count.setText("(共" + getAlbumListResponse.getRows().getCount() + "集)");
                // Clearing happens only once the refresh succeeded, so a failed refresh leaves the
                // old rows visible.
                if (redesh)
                    data.clear();
                addMusic(getAlbumListResponse.getRows().getPageData());
                // A page shorter than the page size is taken as the last one; an exactly full
                // final page needs one more empty request before load-more stops.
                if (getAlbumListResponse.getRows().getPageData().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Maps each AlumbBean to a Music item, mixing per-video fields with album-level fields from
     * alumbDetailData, then appends the batch to data and redraws the list.
     */
    public void addMusic(List<AlumbBean> list) {
        List<Music> list1 = new ArrayList<>();
        for (AlumbBean bean : list) {
                Music music = new Music();
                music.setAlbumId(bean.getAlbumId());
                music.setAlbumName(alumbDetailData.getRows().getTitle());
                music.setCover(alumbDetailData.getRows().getCoverUrl());
                music.setCurriculumName(bean.getCurriculumName());
                music.setCurriculumUrl(bean.getCurriculumUrl());
                music.setDate(bean.getEditTime());
                music.setFileName("");
                // Only a non-empty manager id is parsed; a non-numeric one makes Integer.parseInt
                // throw NumberFormatException.
                if (!TextUtils.isEmpty(bean.getManagerId())) {
                    music.setManagerId(Integer.parseInt(bean.getManagerId()));
                }
                music.setManagerName(bean.getManagerName());
                music.setMid(bean.getId());
                music.setType(-1);
                music.setGetDetailId(bean.getAlbumId());
                // When the album has both material and material type, every item takes the album's
                // material with course 0; otherwise each item uses its own type and material with
                // course 1.
                if (!TextUtils.isEmpty(alumbDetailData.getRows().getMaterial())&&!TextUtils.isEmpty(alumbDetailData.getRows().getMaterialType())){
                    music.setSubTitleType(alumbDetailData.getRows().getMaterialType()+"");
                    music.setMaterial(alumbDetailData.getRows().getMaterial());
                    music.setCourse(0);
                }else {
                    music.setSubTitleType(bean.getType()+"");
                    music.setMaterial(bean.getMaterial());
                    music.setCourse(1);
                }
                music.setShare(bean.getShare());
                music.setLrcFile(bean.getLrcFile());


                music.setIntro(alumbDetailData.getRows().getIntroduce());
                music.setOpenAmount(alumbDetailData.getRows().getOpenAmount());
                music.setCurriculumAmount(alumbDetailData.getRows().getCurriculumAmount());
                music.setPlayAmount(alumbDetailData.getRows().getPlayAmount());
                // The album-level manager name set here replaces the per-video one set above.
                music.setManagerName(alumbDetailData.getRows().getManagerName());
                music.setCollectionAmount(alumbDetailData.getRows().getCollectionAmount());
                music.setAddTime(alumbDetailData.getRows().getAddTime());
                music.setLabel(alumbDetailData.getRows().getLabel());
                music.setDetails(alumbDetailData.getRows().getDetails());
                music.setSortNum(bean.getSortNum());
                list1.add(music);
        }
        data.addAll(list1);
        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the five action buttons; download, play, transfer and assign each open a different
     * screen, and sort reloads the list.
     */
    @OnClick({R.id.download_all, R.id.play_all, R.id.trans_to_device, R.id.tv_assign_task, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_all:
                //一键下载
                if (isVip != null){
                    if (isVip == 1){
                        if (notVip()) {
                            openVip();
                            return;
                        }else {
                            Intent intent = new Intent(getContext(), DownLoadListActivity.class);
                            intent.putExtra("defaultOrder",defaultOrder);
                            intent.putExtra("mBookId", mBookId+"");
                            intent.putExtra("data",new Gson().toJson(alumbDetailData));
                            startActivity(intent);
                            return;
                        }
                    }
                }

                Intent intent = new Intent(getContext(), DownLoadListActivity.class);
                intent.putExtra("defaultOrder",defaultOrder);
                intent.putExtra("mBookId", mBookId+"");
                intent.putExtra("data",new Gson().toJson(alumbDetailData));

                startActivity(intent);
                break;
            case R.id.play_all:
                //一键播放
                if (isVip != null){
                    if (isVip == 1){
                        if (notVip()) {
                            openVip();
                            return;
                        }else {

                            if (data.isEmpty()) {
                                showToast("当前专辑无播放资源  请重新选择");
                                return;
                            }

                            if (isVip!=null){
                                if (isVip == 1&&notVip()){
                                openVip();
                                return;
                            }
                            }
                            MusicList musicList = new MusicList();
                            musicList.setData(data);
                            musicList.setPos(-1);
                            RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(musicList));
                            startActivity(new Intent(getActivity(), VideoPlayerActivity.class));
                            return;
                        }
                    }
                }

                if (data.isEmpty()) {
                    showToast("当前专辑无播放资源  请重新选择");
                    return;
                }

                MusicList musicList = new MusicList();
                musicList.setData(data);
                musicList.setPos(-1);
                RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(musicList));
                startActivity(new Intent(getActivity(), VideoPlayerActivity.class));
                break;
            case R.id.trans_to_device:
                //传输到设备
                if (notVip()) {
                    openVip();
                    return;
                }
                // An offline device stops here with a toast, so no query is sent and no dialog
                // shown.
                if (!MqttService.online()) {
                    showToast("设备不在线，请连接设备");
                    return;
                }
                // Marks the reply to this query as the one that should open the transfer screen;
                // the dialog is closed by the reply listener.
                isWaitingResponse = true;
                showDialog();
                BaseRequestBean.sendQueryAlumbDetailMsg("" + mBookId, mAlbumType);
                break;
            case R.id.tv_assign_task:
                // Assigning is only offered for album type -1; any other type makes the button do
                // nothing.
                if (mAlbumType != -1) {
                    return;
                }
                GlobalVariable.getInstance().newTaskInfoCache().setAlbumId(mBookId);
                intent = new Intent(getContext(), AssignSelectResActivity.class);

                GlobalVariable.DOWNLIST = data;

                startActivity(intent);
                break;
            case R.id.tv_sort:
                //切换顺序
                if (defaultOrder.toLowerCase().equals("asc")){
                    defaultOrder = "DESC";
                    tv_sort.setText("逆序");
                    sort = false;
                }else {
                    tv_sort.setText("正序");
                    defaultOrder = "ASC";
                    sort = true;
                }
                videoListAdapter.sort(sort);
                getAlbumlist(true);
                break;
        }
    }

    /**
     * Stores the album detail and derives id, type, VIP flag and sort order from it; returns this
     * so it can be chained after construction. An empty default order becomes "ASC".
     */
    public FragmentVideoAlumbCategory setData(int fragmentType,GetAlumbDetailResponse getAlumbDetailResponse){
        this.alumbDetailData = getAlumbDetailResponse;
        itemType = fragmentType;
        mAlbumType = getAlumbDetailResponse.getRows().getType();
        mBookId = (long) getAlumbDetailResponse.getRows().getId();
        isVip = getAlumbDetailResponse.getRows().getIsVip();
        defaultOrder = getAlumbDetailResponse.getRows().getDefaultOrder();
        if (TextUtils.isEmpty(defaultOrder)){
            defaultOrder = "ASC";
        }
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both bus listeners registered in initViewAndData, so replies after destruction no
        // longer touch this fragment's list or views.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Null means the album detail gave no VIP flag, which skips the album-level VIP gate on play,
     * download and item taps.
     */
    public Integer isVip = null;
    private GetAlumbDetailResponse alumbDetailData;
    /**
     * Mirrors defaultOrder: true for "ASC", false for "DESC"; passed to the adapter on each sort
     * toggle.
     */
    boolean sort = true;

    /**
     * Reads the account status code stored in preferences and returns true only for codes 2 and 4;
     * any other code, including an absent one, returns false.
     */
    public boolean notVip() {
        int status = RxSPTool.getInt(getActivity(), "accountStatusCode");
        if (status == 2) {
            return true;
        }

        if (status == 4) {
            return true;
        }

        return false;
    }

    /**
     * Shows a full-screen, focusable popup; close just dismisses it, while the open button starts
     * ActiveVipActivity with isRenew set and then dismisses.
     */
    public void openVip(){
        View inflate = getLayoutInflater().inflate(R.layout.pop_open_vip, null);
        PopupWindow popupWindow = new PopupWindow(inflate, -1, -1, true);
        View img_open_vip = inflate.findViewById(R.id.img_open_vip);
        inflate.findViewById(R.id.img_close_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        img_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActiveVipActivity.class);
                intent.putExtra("isRenew",true);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        // A transparent background is set together with outside-touchable, so a touch outside the
        // content closes the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // tvAssignTask only supplies the window to attach to; the popup itself is centred.
        popupWindow.showAtLocation(tvAssignTask, Gravity.CENTER, 0, 0);
    }

    /**
     * Reports the outcome of the permission tips popup to the caller that asked for playback.
     */
    public interface  QuanXianCallBack {
        void onResult(boolean success);
    }

    /**
     * Explains why recording and storage permissions are needed, then asks for them. Cancel
     * reports false; confirm requests both permissions and reports true only when all are granted,
     * also saving a flag in preferences.
     */
    public void showQuanXianTips(QuanXianCallBack callback) {
        View inflate = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        title.setText("应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");
        PopupWindow popupWindow = new PopupWindow(inflate, -1, -1, true);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(false);
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tips popup is closed before the system request starts, so it does not stay
                // over the permission dialog.
                popupWindow.dismiss();
                XXPermissions.with(getActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").permission("android.permission.RECORD_AUDIO").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            callback.onResult(true);
                            RxSPTool.putString(getActivity(),"SP_KEY_QUANXIAN_LUYINCUNCHU","true");
                        }else {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On a permanent denial the caller hears false and the system permission
                        // settings open; a denial that can still be asked again sends no result at
                        // all.
                        if (never) {
                            callback.onResult(false);
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                            return;
                        }
                    }
                });
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Anchored to the hidden menu only for its window; the popup is shown centred.
        popupWindow.showAtLocation(ll_menu, Gravity.CENTER, 0, 0);
    }
}
