/*
 * Shows the episodes of one album in a pull-to-refresh list. It fetches them ten rows at a time
 * from the album-list service, sorted by sortNum, and turns each row into a Music entry that also
 * carries album-level details from the GetAlumbDetailResponse passed to setData. setData must run
 * before initViewAndData, because the first fetch, the device query and addMusic all read mBookId,
 * mAlbumType and alumbDetailData. Taps open the player, MkLauncher practice screens, and the
 * download, task-assignment and device-transfer screens; several of these first pass a VIP check
 * or a storage/recording permission prompt. Device transfer state arrives over RxBus: an MQTT
 * query comes back as a QueryAlumbDetailResponseBean that marks transferred episodes and, when the
 * user asked for it, opens the transfer screen.
 */
package com.welsavel.android.ui.fragment.alumb;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.welsavel.android.ui.oraltest.MkLauncher;
import com.welsavel.android.ui.player.PlayerActivity;
import com.welsavel.android.ui.teacher.AssignSelectResActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentAlumbCategory extends BaseFragment {

    @BindView(R.id.tv_assign_task)
    TextView tvAssignTask;
    @BindView(R.id.mp3_lv)
    RecyclerView mp3Lv;

    @BindView(R.id.play_all)
    LinearLayout playAll;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.trans_to_device)
    TextView transToDevice;
    @BindView(R.id.download_all)
    TextView downloadAll;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Album detail supplied by setData; addMusic copies its title, cover, counters and material
     * fields into every Music entry, so it must be set before any page arrives.
     */
    private GetAlumbDetailResponse alumbDetailData;

    /**
     * Zero-based page index sent with each list request; reset to 0 on refresh, incremented on
     * load-more and stepped back if a load-more fails.
     */
    private int curPage = 0;
    /**
     * Backing list for the adapter; the same list object is also serialised for the player and
     * assigned to GlobalVariable.DOWNLIST, so changes here are seen there.
     */
    ArrayList<Music> data = new ArrayList<>();
    /**
     * Sort direction for the sortNum column, replaced by setData with the album's default ("ASC"
     * when empty) and toggled by the sort button.
     */
    protected String defaultOrder = "";

    @Override
    public void initViewAndData() {

        // The first page is requested before the adapter exists; this works only because the
        // response arrives later, through the subscriber, by which time the adapter has been
        // assigned.
        getAlbumlist(true);

        // Load-more is not triggered when the list is too short to fill the screen, so a short
        // first page cannot start an extra page-1 request on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getAlbumlist(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getAlbumlist(false);
        });

        mp3ListAdapter = new Mp3ListAdapter(getContext(), data, itemType, mAlbumType);
        // Item animation plays only the first time a row appears, and the first four rows are
        // never animated.
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);

        // Child-view taps on a row launch spoken practice. tv_moni passes false and tv_zhuanxiang
        // passes true as MkLauncher's sixth argument, along with the album and episode ids, names,
        // audio URL and the episode serialised as JSON.
        mp3ListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Both storage management and audio recording must be granted. Otherwise the
            // explanation popup is shown first, and the launch runs only if its callback reports
            // true.
            if (!XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {

                showQuanXianTips(new QuanXianCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            switch (view.getId()) {
                                case R.id.tv_moni:
                                    MkLauncher.enter(getActivity(),
                                            Long.valueOf(data.get(position).getAlbumId()),
                                            data.get(position).getAlbumName(),
                                            Long.valueOf(data.get(position).getMid()),
                                            data.get(position).getCurriculumName(),
                                            false, data.get(position).getCurriculumUrl(), new Gson().toJson(data.get(position)), -1);
                                    break;
                                case R.id.tv_zhuanxiang:
                                    MkLauncher.enter(getActivity(),
                                            Long.valueOf(data.get(position).getAlbumId()),
                                            data.get(position).getAlbumName(),
                                            Long.valueOf(data.get(position).getMid()),
                                            data.get(position).getCurriculumName(),
                                            true, data.get(position).getCurriculumUrl(), new Gson().toJson(data.get(position)), -1);
                                    break;
                            }
                        }
                    }
                });


            } else {
                switch (view.getId()) {
                    case R.id.tv_moni:
                        MkLauncher.enter(getActivity(),
                                Long.valueOf(data.get(position).getAlbumId()),
                                data.get(position).getAlbumName(),
                                Long.valueOf(data.get(position).getMid()),
                                data.get(position).getCurriculumName(),
                                false, data.get(position).getCurriculumUrl(), new Gson().toJson(data.get(position)), -1);
                        break;
                    case R.id.tv_zhuanxiang:
                        MkLauncher.enter(getActivity(),
                                Long.valueOf(data.get(position).getAlbumId()),
                                data.get(position).getAlbumName(),
                                Long.valueOf(data.get(position).getMid()),
                                data.get(position).getCurriculumName(),
                                true, data.get(position).getCurriculumUrl(), new Gson().toJson(data.get(position)), -1);
                        break;
                }
            }
        });

        // Role 1 gets the teacher colour and background on the four action buttons. Other roles,
        // or no logged-in user, keep the layout defaults.
        if (GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole() == 1) {
            tv_sort.setTextColor(getResources().getColor(R.color.teacher_blue));
            transToDevice.setTextColor(getResources().getColor(R.color.teacher_blue));
            downloadAll.setTextColor(getResources().getColor(R.color.teacher_blue));
            tvAssignTask.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
            transToDevice.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
            downloadAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
            tvAssignTask.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
        }
        // The list lives inside the refresh layout, so its own nested scrolling is turned off.
        mp3Lv.setHasFixedSize(true);
        mp3Lv.setNestedScrollingEnabled(false);
        mp3Lv.setLayoutManager(new LinearLayoutManager(getContext()));
        mp3Lv.setAdapter(mp3ListAdapter);
        // A row tap opens the player. It uses the same permission prompt as the child buttons,
        // then the VIP gate, then skips rows with no audio URL.
        mp3Lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                // The VIP gate fires only when the album is marked isVip == 1 and
                                // notVip() reports a blocked account; it shows the open-VIP popup
                                // instead of playing.
                                if(isVip!=null&&isVip==1&&notVip()){openVip(); return;}
                                if (TextUtils.isEmpty(data.get(position).getCurriculumUrl())) return;
                                MusicList m = new MusicList();
                                m.setData(data);
                                m.setPos(position);
                                // The player gets the whole list and the tapped index through the
                                // "musicdata" preference rather than through the Intent.
                                RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(m));
                                Intent audio = new Intent(getActivity(), PlayerActivity.class);
                                startActivity(audio);
                            }
                        }
                    });
                }else {
                    if(isVip!=null&&isVip==1&&notVip()){openVip(); return;}
                    if (TextUtils.isEmpty(data.get(position).getCurriculumUrl())) return;
                    MusicList m = new MusicList();
                    m.setData(data);
                    m.setPos(position);
                    RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(m));
                    Intent audio = new Intent(getActivity(), PlayerActivity.class);
                    startActivity(audio);
                }
            }
        });

        // Handles the reply to sendQueryAlumbDetailMsg. Any waiting dialog is dismissed through
        // mHandler. isLoading records whether the device is busy. Every episode whose mid, as a
        // string, appears in residlist gets transform status 2.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<QueryAlumbDetailResponseBean>() {
            @Override
            public void onEvent(QueryAlumbDetailResponseBean queryAlumbDetailResponseBean) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
                isLoading = queryAlumbDetailResponseBean.getData().getIsloading() == 1;
                for (Music d : data) {
                    // The mid is turned into a string before the contains check, so the match
                    // depends on residlist holding the ids as text.
                    if (queryAlumbDetailResponseBean.getData().getResidlist().contains("" + d.getMid())) {
                        d.setTransformStatus(2);
                    }
                }
                mp3ListAdapter.notifyDataSetChanged();
                // Only a query started by the transfer button sets isWaitingResponse. Replies to
                // the startup query and to SycResource events only refresh the statuses. The flag
                // is cleared first, so one click opens the transfer screen at most once.
                if (isWaitingResponse) {
                    isWaitingResponse = false;
                    if (isLoading) {
                        // Device is busy syncing resources: the user is told to try again later
                        // instead of opening the transfer screen.
                        showToast("当前设备正在同传资源，请稍候再试");
                    } else {

                        Intent transformIntent = new Intent(getContext(), Transform2DeviceActivity.class);
                        transformIntent.putExtra("book_id", mBookId);
                        transformIntent.putExtra("type", mAlbumType);
                        // The transfer screen reads the episode list from this shared static
                        // rather than from the Intent extras.
                        GlobalVariable.DOWNLIST = data;
                        startActivity(transformIntent);
                    }
                }

            }
        });
        // A resource-sync notification triggers a fresh device query, so the transfer marks on the
        // list follow what the device now holds.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<SycResourceResponseBean>() {
            @Override
            public void onEvent(SycResourceResponseBean sycResourceResponseBean) {
                BaseRequestBean.sendQueryAlumbDetailMsg("" + mBookId, mAlbumType);
            }
        });


        // Initial device query, so already-transferred episodes are marked without the user
        // pressing the transfer button.
        BaseRequestBean.sendQueryAlumbDetailMsg("" + mBookId, mAlbumType);
    }

    /**
     * Requests one page of episodes. isRefresh true restarts at page 0 and replaces the list;
     * false fetches the next page and appends. The filter is albumId eq mBookId, sorted by sortNum
     * in defaultOrder, with page size 10.
     */
    private void getAlbumlist(boolean isRefresh) {
        if (isRefresh) curPage = 0;
        else curPage++;

        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditions = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("albumId");
        conditionBean.setValue(mBookId + "");
        conditionBean.setOperator("eq");
        conditions.add(conditionBean);
        paramsBody.setCondition(conditions);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sort = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("sortNum");
        sortBean.setDirection(defaultOrder);
        sort.add(sortBean);
        paramsBody.setSort(sort);

        // The request body sent is built by SetParamsUtil.getParamsBody from the condition and
        // sort lists, the current page and size 10.
        request(ApiProvider.getInstance(getActivity()).DFService.getAlbumlist(SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(conditions,sort, curPage, 10))), new BaseSubscriber<GetAlbumListResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops whichever indicator started this request: the pull-down spinner for a
                // refresh, the footer for a load-more.
                if (isRefresh) refreshLayout.finishRefresh();
                else refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view may already be gone when the error arrives, so nothing on it is
                // touched.
                if (refreshLayout == null) return;
                if (isRefresh) refreshLayout.finishRefresh();
                else {
                    // A failed load-more steps curPage back so the next pull asks for the same
                    // page again. Example: page 2 fails, curPage returns to 1, and the next pull
                    // requests 2 again.
                    curPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(GetAlbumListResponse getAlbumListResponse) {
                super.onNext(getAlbumListResponse);
                if (null == getAlbumListResponse || null == getAlbumListResponse.getRows()) return;

                // The header shows the total episode count reported by the server, not the number
                // loaded so far.
                count.setText("(共" + getAlbumListResponse.getRows().getCount() + "集)");

                // Clearing only on refresh means a refresh replaces the list while a load-more
                // appends to it.
                if (isRefresh) data.clear();
                addMusic(getAlbumListResponse.getRows().getPageData());

                // A page shorter than the page size is taken as the last one. Example: 23 episodes
                // give pages of 10, 10 and 3, and the third page turns load-more off.
                if (getAlbumListResponse.getRows().getPageData().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }


    /**
     * Maps service rows to Music entries and appends them to the list, then redraws the adapter.
     * The loop variable shadows the field, so the field is reached through this.data.
     */
    public void addMusic(List<AlumbBean> mList) {
        List<Music> musics = new ArrayList<>();
        for (AlumbBean data : mList) {
            Music m = new Music();
            m.setAlbumId(data.getAlbumId());
            m.setAlbumName(this.alumbDetailData.getRows().getTitle());
            m.setCover(this.alumbDetailData.getRows().getCoverUrl());
            m.setCurriculumName(data.getCurriculumName());
            m.setCurriculumUrl(data.getCurriculumUrl());
            m.setDate(data.getEditTime());
            m.setFileName("");
            // managerId is parsed only when present; a non-numeric value would throw
            // NumberFormatException here.
            if (!TextUtils.isEmpty(data.getManagerId())) {
                m.setManagerId(Integer.parseInt(data.getManagerId()));
            }
            m.setManagerName(data.getManagerName());
            m.setMid(data.getId());
            m.setType(-1);
            m.setGetDetailId(data.getAlbumId());
            // When the album itself has both a material and a material type, those win and course
            // is set to 0. Otherwise each episode keeps its own type and material, and course is
            // set to 1.
            if (!TextUtils.isEmpty(this.alumbDetailData.getRows().getMaterial()) && !TextUtils.isEmpty(this.alumbDetailData.getRows().getMaterialType())) {
                m.setSubTitleType(this.alumbDetailData.getRows().getMaterialType() + "");
                m.setMaterial(this.alumbDetailData.getRows().getMaterial());
                m.setCourse(0);
            } else {
                m.setSubTitleType(data.getType() + "");
                m.setMaterial(data.getMaterial());
                m.setCourse(1);
            }

            m.setShare(data.getShare());
            m.setLrcFile(data.getLrcFile());
            m.setIntro(this.alumbDetailData.getRows().getIntroduce());
            m.setOpenAmount(this.alumbDetailData.getRows().getOpenAmount());
            m.setCurriculumAmount(this.alumbDetailData.getRows().getCurriculumAmount());
            m.setPlayAmount(this.alumbDetailData.getRows().getPlayAmount());
            // This overwrites the episode's managerName set above with the album's, so the album
            // value is what the list holds.
            m.setManagerName(this.alumbDetailData.getRows().getManagerName());
            m.setCollectionAmount(this.alumbDetailData.getRows().getCollectionAmount());
            m.setAddTime(this.alumbDetailData.getRows().getAddTime());
            m.setLabel(this.alumbDetailData.getRows().getLabel());
            m.setDetails(this.alumbDetailData.getRows().getDetails());
            m.setSortNum(data.getSortNum());
            musics.add(m);
        }

        this.data.addAll(musics);
        mp3ListAdapter.notifyDataSetChanged();
    }


    protected int itemType;
    protected int mAlbumType;
    protected Long mBookId;
    /**
     * Set only by the transfer button, and read and cleared by the device-query reply handler.
     */
    private boolean isWaitingResponse;
    private Mp3ListAdapter mp3ListAdapter = null;
    /**
     * Device busy flag, taken from the last device-query reply.
     */
    private boolean isLoading = false;

    @OnClick({R.id.tv_assign_task, R.id.play_all, R.id.download_all, R.id.trans_to_device, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Play all passes the whole list with position -1 to the player through the same
            // "musicdata" preference. It is blocked by the VIP popup only when the album has isVip
            // == 1 and notVip() is true, and refused with a toast when the list is empty.
            case R.id.play_all: // 播放全部
            {
                if(isVip!=null&&isVip==1){
                    if(notVip()) openVip();
                    else {
                        if (data.isEmpty()) {
                            showToast("当前专辑无播放资源  请重新选择");
                            return;
                        }
                        MusicList m = new MusicList();
                        m.setData(data);
                        m.setPos(-1);
                        RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(m));
                        startActivity(new Intent(getActivity(), PlayerActivity.class));
                    }

                }else {
                    if (data.isEmpty()) {
                        showToast("当前专辑无播放资源  请重新选择");
                        return;
                    }
                    MusicList m = new MusicList();
                    m.setData(data);
                    m.setPos(-1);
                    RxSPTool.putString(getActivity(), "musicdata", new Gson().toJson(m));
                    startActivity(new Intent(getActivity(), PlayerActivity.class));
                }

            }

            break;
            // Hands the download screen the current sort direction, the album id as a string and
            // the full album detail as JSON, behind the same VIP gate as play all.
            case R.id.download_all: {// 下载全部
                if(isVip!=null&&isVip==1){
                    if(notVip()) openVip();
                    else {
                        Intent intent = new Intent(getContext(), DownLoadListActivity.class);
                        intent.putExtra("defaultOrder",defaultOrder);
                        intent.putExtra("mBookId", mBookId + "");
                        intent.putExtra("data",new Gson().toJson(alumbDetailData));
                        startActivity(intent);
                    }

                }else{
                    Intent intent = new Intent(getContext(), DownLoadListActivity.class);
                    intent.putExtra("defaultOrder",defaultOrder);
                    intent.putExtra("mBookId", mBookId + "");
                    intent.putExtra("data",new Gson().toJson(alumbDetailData));
                    startActivity(intent);
                }

            }
            break;
            // Transfer checks only notVip(), not the album's isVip flag. If MQTT is online it
            // marks the wait, shows a dialog and sends a device query; the reply handler then
            // decides whether to open the transfer screen. Offline, a toast asks the user to
            // connect the device.
            case R.id.trans_to_device:

                if(notVip()){
                    openVip();
                }else {
                    if (MqttService.online()) {
                        isWaitingResponse = true;
                        showDialog();
                        BaseRequestBean.sendQueryAlumbDetailMsg("" + mBookId, mAlbumType);
                    } else {
                        showToast("设备不在线，请连接设备");
                    }
                }

                break;
            case R.id.tv_assign_task: {

                // Task assignment is offered only for albums of type -1. The album id goes into a
                // fresh task cache, and the list goes into DOWNLIST for AssignSelectResActivity.
                if (mAlbumType == -1) {
                    GlobalVariable.getInstance().newTaskInfoCache().setAlbumId(mBookId);
                    Intent intent = new Intent(getContext(), AssignSelectResActivity.class);
                    GlobalVariable.DOWNLIST = data;
                    startActivity(intent);
                }

            }
            break;
            case R.id.tv_sort: {

                // Any value other than "asc" (case-insensitive), including "DESC", switches to
                // ascending. So the button alternates, with the label showing the new order:
                // reverse ("逆序") for DESC and forward ("正序") for ASC.
                if(defaultOrder.toLowerCase().equals("asc")){
                    defaultOrder = "DESC";
                    tv_sort.setText("逆序");
                    sort = false;
                }else{
                    tv_sort.setText("正序");
                    defaultOrder = "ASC";
                    sort = true;
                }
                // The adapter is told the new direction before the list is refetched from page 0
                // in that order.
                mp3ListAdapter.sort(sort);
                getAlbumlist(true);

            }
            break;

        }
    }
    /**
     * true means ascending; it mirrors defaultOrder and is passed to the adapter's sort.
     */
    boolean sort = true;
    /**
     * Must be called before the fragment is shown. It takes the album type, id, VIP flag and
     * default sort from the detail rows, falls back to "ASC" when no default order is given, and
     * returns the fragment for chaining.
     */
    public FragmentAlumbCategory setData(int itemType, GetAlumbDetailResponse data) {
        this.alumbDetailData = data;
        this.itemType = itemType;
        this.mAlbumType = data.getRows().getType();
        this.mBookId = (long) (data.getRows().getId());
        this.isVip = data.getRows().getIsVip();
        this.defaultOrder = data.getRows().getDefaultOrder();
        if(TextUtils.isEmpty(this.defaultOrder)){
            this.defaultOrder = "ASC";
        }
        return this;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_category;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both RxBus subscriptions registered with this fragment as subscriber, so no device
        // reply reaches a destroyed fragment.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Album-level VIP flag from setData. null or any value but 1 leaves play, download and row
     * taps ungated.
     */
    public Integer isVip = null;



    /**
     * Reads the cached "accountStatusCode" preference and reports true only for 2 or 4. Every
     * other stored value counts as not blocked.
     */
    public boolean notVip(){

        int openVipStatus = RxSPTool.getInt(getActivity(), "accountStatusCode");
          if(openVipStatus == 2) {
              return true;
          }
          if(openVipStatus == 4) return true;
        return false;
    }



    /**
     * Shows a full-screen, focusable popup offering VIP. The close image just dismisses it; the
     * open image starts ActiveVipActivity with isRenew true and then dismisses it.
     */
    public void openVip(){
        View v = getLayoutInflater().inflate(R.layout.pop_open_vip, null);
        PopupWindow popupWindow = new PopupWindow(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        View img_open_vip = v.findViewById(R.id.img_open_vip);
        v.findViewById(R.id.img_close_open_vip).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
        // A transparent background is set together with outside-touchable so that touches outside
        // the content dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

         }
        });
        // tvAssignTask serves only as the window anchor; the popup is centred on screen.
        popupWindow.showAtLocation(tvAssignTask, Gravity.CENTER, 0, 0);
    }



    /**
     * Result of the permission explanation popup: true only when every requested permission was
     * granted.
     */
    public interface QuanXianCallBack{
        void onResult(boolean result);
    }
    /**
     * Explains why recording and file-storage access are needed. Cancel reports false. Confirm
     * closes the popup and asks the system for both permissions. Full grant reports true and
     * records "SP_KEY_QUANXIAN_LUYINCUNCHU" as "true"; partial grant reports false.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        View v = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView tv = v.findViewById(R.id.title);
        tv.setText("应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");
        PopupWindow popupWindow = new PopupWindow(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_sure = v.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
               quanXianCallBack.onResult(false);
               popupWindow.dismiss();
        }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                  popupWindow.dismiss();
                  XXPermissions.with(getActivity())
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(getActivity(), "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                            } else {
                               quanXianCallBack.onResult(false);
                            }
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Only a permanent denial reports false and opens the system
                            // permission settings; an ordinary denial triggers no callback.
                            if (never) {
                                quanXianCallBack.onResult(false);
                                XXPermissions.startPermissionActivity(getActivity(), permissions);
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
        // The list view serves only as the window anchor; the popup is centred on screen.
        popupWindow.showAtLocation(mp3Lv, Gravity.CENTER, 0, 0);
    }
}
