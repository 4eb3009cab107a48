/*
 * Shows the resources stored on a connected device, grouped by category, and lets the user open,
 * delete or filter them. getData publishes a page request and a heartbeat over MQTT, and the
 * replies arrive later as RxBus events. The device's page reply is split by resource type into
 * three id lists for getResInfoByIds, which looks each list up on the server. Once all three
 * lookups finish, sortByDeviceOrder merges the page into the accumulated list and filterByClassify
 * rebuilds the visible list. isRefresh and curPage are set when a request goes out and read by
 * these asynchronous callbacks.
 */
package com.welsavel.android.ui.device;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.ChooseClassifyAdapter;
import com.welsavel.android.adapter.DeviceInfoAlumbListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.CategoryBean;
import com.welsavel.android.api.response.GetCategoryListResponse;
import com.welsavel.android.api.response.GetDeviceInfoAlbumListResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.DeviceInfoAlumbBean;
import com.welsavel.android.mqtt.MqttService;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.mqtt.request.DelResourceRequestBean;
import com.welsavel.android.mqtt.response.DelResourceResponseBean;
import com.welsavel.android.mqtt.response.GetDeviceInfoResponseBean;
import com.welsavel.android.mqtt.response.HeatBeatResponsetBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.alumb.StudentTaskDetailActivity;
import com.welsavel.android.ui.alumb.TeacherTaskDetailActivity;
import com.welsavel.android.utils.PageUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zyyoona7.popup.EasyPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class DeviceInfoActivity extends BaseDbActivity {

    @BindView(R.id.status)
    TextView status;
    private EasyPopup mMenuClassify;
    private ChooseClassifyAdapter mClassifyAdapter;
    private EasyPopup mMenuSubClassify;
    private ChooseClassifyAdapter mSubClassifyAdapter;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_sub_classify)
    TextView tvSubClassify;

    /**
     * Latest resource list reported by the device, replaced on each page reply and null until the
     * first one. It sets the display order and supplies the type sent with a delete.
     */
    List<GetDeviceInfoResponseBean.DataBean.BookinfoBean> bookinfo;

    /**
     * Zero-based page index sent to the device. Load-more adds one, refresh and delete reset it to
     * 0, and a failed load-more steps it back.
     */
    private int curPage = 0;
    DeviceInfoAlumbListAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.pnl_classify)
    LinearLayout pnlClassify;

    /**
     * Holds every page fetched since the last refresh. filterByClassify reads it to rebuild the
     * visible list.
     */
    List<DeviceInfoAlumbBean> mResInfoList = new ArrayList<>();
    /**
     * Backing list of mAdapter, so it is cleared and refilled in place rather than reassigned.
     * Click positions index into it.
     */
    List<DeviceInfoAlumbBean> mResInfoFilterList = new ArrayList<>();
    /**
     * Rows for the page currently being fetched. They are merged into mResInfoList only when all
     * three lookups complete.
     */
    List<DeviceInfoAlumbBean> mPageResInfoList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    
    @Override
    public void initViewAndData() {
        setTitle("设备资源管理");
        setRightBtn("同步列表", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SycResListActivity.class));
            }
        });
        
        // Handles the device's page reply. It builds one comma-separated id string per resource
        // type, and a type with no entries yields an empty string.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<GetDeviceInfoResponseBean>() {
            @Override
            public void onEvent(GetDeviceInfoResponseBean mBean) {
                bookinfo = mBean.getData().getBookinfo();

                List<GetDeviceInfoResponseBean.DataBean.BookinfoBean> info = bookinfo;
                StringBuffer idsAlbum = new StringBuffer();
                StringBuffer idsTeacherTask = new StringBuffer();
                StringBuffer idsStudentTask = new StringBuffer();

                // A reply with fewer than 10 entries turns load-more off. For example, 7 entries
                // disable it and 10 keep it on.
                int total = info.size();
                if (total < 10) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }

                for (int i = 0; i < total; i++) {
                    GetDeviceInfoResponseBean.DataBean.BookinfoBean album = info.get(i);
                    if (album == null) {
                        continue;
                    }

                    // Types 1, 2 and 3 match the type values getResInfoByIds sends for albums,
                    // teacher tasks and student tasks, and other types are dropped. For example,
                    // entries (5,1), (8,1), (3,2) give "5,8", "3" and "".
                    switch (album.getRestype()) {
                        case 1:
                            if (TextUtils.isEmpty(idsAlbum.toString())) {
                                idsAlbum.append(album.getBookid());
                            } else {
                                idsAlbum.append("," + album.getBookid());
                            }
                            break;
                        case 2:
                            if (TextUtils.isEmpty(idsTeacherTask.toString())) {
                                idsTeacherTask.append(album.getBookid());
                            } else {
                                idsTeacherTask.append("," + album.getBookid());
                            }
                            break;
                        case 3:
                            if (TextUtils.isEmpty(idsStudentTask.toString())) {
                                idsStudentTask.append(album.getBookid());
                            } else {
                                idsStudentTask.append("," + album.getBookid());
                            }
                            break;
                        default:
                            break;
                    }
                }

                getResInfoByIds(idsAlbum.toString(), idsTeacherTask.toString(), idsStudentTask.toString());

            }
        });

        // A completed delete reloads page 0 as a refresh. It sets the fields directly instead of
        // calling getData, so no heartbeat is sent here.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<DelResourceResponseBean>() {
            @Override
            public void onEvent(DelResourceResponseBean bean) {
                dismissDialog();
                isRefresh = true;
                curPage = 0;
                BaseRequestBean.sendGetDeviceResMsg(curPage);
            }
        });

        RxBus.getDefault().subscribe(this, new RxBus.Callback<HeatBeatResponsetBean>() {
            @Override
            public void onEvent(HeatBeatResponsetBean bean) {
                // Card values are divided by 1024.0 and shown with an M suffix. For example,
                // cardTotal 2048 and cardAvailable 512 show used 1.50 and total 2.00.
                double total = bean.getData().getCardTotal() / 1024.0;
                double used = total - bean.getData().getCardAvailable() / 1024.0;
                DecimalFormat df = new DecimalFormat("0.00");
                status.setText("设备存储状态：已用" + df.format(used) + "M/总" + df.format(total) + "M");

                mHandler.post(() -> {
                    // The 1f forces float division, so the tip shows when less than 10% is free,
                    // e.g. 90/1000 = 0.09. A zero total gives NaN or Infinity, both fail the test,
                    // and the tip hides.
                    if (bean.getData().getCardAvailable() * 1f / bean.getData().getCardTotal() < 0.1) {
                        memoryTip.setVisibility(View.VISIBLE);
                    } else {
                        memoryTip.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Load-more starts enabled, and each device reply then decides it from its entry count.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(mRefreshlayout -> {
            getData(true);
        });

        refreshLayout.setOnLoadMoreListener(mRefreshlayout -> {
            getData(false);
        });

        mAdapter = new DeviceInfoAlumbListAdapter(getApplicationContext(), mResInfoFilterList);
        mAdapter.isFirstOnly(true);
        mAdapter.setNotDoAnimationCount(4);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goAlbumDetail(mResInfoFilterList.get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    // Builds a getDelres command with a fresh random UUID token per request. The
                    // book id comes from the item's device info id.
                    DelResourceRequestBean mRequestBean = new DelResourceRequestBean();
                    mRequestBean.setCmd("getDelres");
                    mRequestBean.setToken(UUID.randomUUID().toString());
                    DelResourceRequestBean.DataBean data = new DelResourceRequestBean.DataBean();
                    data.setBookid(mResInfoFilterList.get(position).getDeviceInfoId() + "");
                    data.setRestype(mResInfoFilterList.get(position).getAlbumType());
                    // The type starts as the item's own album type and is replaced by the
                    // device-reported type of the first device entry whose book id equals the
                    // item's id and whose type equals the item's type.
                    if (bookinfo != null) {
                        for (int i = 0; i < bookinfo.size(); i++) {
                            if (bookinfo.get(i).getBookid().equals(mResInfoFilterList.get(position).getId() + "")
                                    && bookinfo.get(i).getRestype() == mResInfoFilterList.get(position).getAlbumType()) {
                                data.setRestype(bookinfo.get(i).getRestype());
                                break;
                            }
                        }
                    }

                    mRequestBean.setData(data);
                    MqttService.publish(mRequestBean);
                    // The dialog stays up until the DelResourceResponseBean callback dismisses it.
                    showDialog();
                }
            }
        });

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(mAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // The menus must be built first, because they create mClassifyAdapter, and
        // getClassifyInfo's result calls notifyDataSetChanged on it.
        initMenuClassify();
        initMenuSubClassify();

        getClassifyInfo();

        // Initial load: page 0 plus a heartbeat.
        getData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the RxBus callbacks from touching this activity's views after it is
        // destroyed.
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.pnl_classify, R.id.pnl_sub_classify})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.pnl_classify:
                // A menu opens only when it has entries. The sub-category list stays empty until
                // the menus are built and a top-level choice fills it.
                if (mClassifyList.size() > 0) {
                    showMenu(view, mMenuClassify);
                }
                break;

            case R.id.pnl_sub_classify:
                if (mSubClassifyList.size() > 0) {
                    showMenu(view, mMenuSubClassify);
                }
                break;

        }
    }

    /**
     * Tells the asynchronous callbacks whether the current fetch replaces the accumulated list or
     * appends to it.
     */
    private boolean isRefresh = false;

    /**
     * Albums pass the id as a String under "_id", and both task types pass the raw getDeviceInfoId
     * value under their own keys. Any other type opens nothing.
     */
    private void goAlbumDetail(DeviceInfoAlumbBean alumb) {
        switch (alumb.getAlbumType()) {
            case DeviceInfoAlumbBean.DIT_ALBUM:
                Intent intent = new Intent(DeviceInfoActivity.this, AlumbDetailActivity.class);
                intent.putExtra("_id", "" + alumb.getDeviceInfoId());
                startActivity(intent);
                break;

            case DeviceInfoAlumbBean.DIT_TEACHER_TASK:
                Intent intent2 = new Intent(this, TeacherTaskDetailActivity.class);
                intent2.putExtra("INTENT_KEY_TASKID", alumb.getDeviceInfoId());
                startActivity(intent2);
                break;

            case DeviceInfoAlumbBean.DIT_STUDENT_TASK:
                Intent intent3 = new Intent(this, StudentTaskDetailActivity.class);
                intent3.putExtra("INTENT_KEY_TASKSTUDENTID", alumb.getDeviceInfoId());
                startActivity(intent3);
                break;
        }
    }

    private void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // Load-more is re-enabled on refresh, since a short earlier page may have turned it
            // off.
            refreshLayout.setEnableLoadMore(true);
            curPage = 0;
        }
        else {
            curPage++;
        }

        // Both replies come back asynchronously on RxBus. The page reply is what leads to
        // getResInfoByIds.
        BaseRequestBean.sendGetDeviceResMsg(curPage);
        BaseRequestBean.sendHeatBeatMsg();
    }

    private void getResInfoByIds(String idsAlbum, String idsTeacherTask, String idsStudentTask) {
        Log.d("", String.format("idsAlbum: %s, idsTeacherTask: %s, idsStudentTask: %s", idsAlbum, idsTeacherTask, idsStudentTask));

        // A refresh drops everything accumulated. The page buffer is emptied on every call so rows
        // from an earlier page are not merged twice.
        if (isRefresh) {
            mResInfoList.clear();
        }
        mPageResInfoList.clear();

        Map<String, String> paramsAlbum = new HashMap<>();
        paramsAlbum.put("ids", idsAlbum);
        paramsAlbum.put("type", "1");

        Map<String, String> paramsTeacherTask = new HashMap<>();
        paramsTeacherTask.put("ids", idsTeacherTask);
        paramsTeacherTask.put("type", "2");

        Map<String, String> paramsStudentTask = new HashMap<>();
        paramsStudentTask.put("ids", idsStudentTask);
        paramsStudentTask.put("type", "3");

        // The same id string and type go both into the call arguments and into the request body
        // built from the maps above.
        Observable ob1 = ApiProvider.getInstance(this).DFService.getResInfoByIds(idsAlbum, 1, SetParamsUtil.getRequestBodyfromParam(this, paramsAlbum));
        Observable ob2 = ApiProvider.getInstance(this).DFService.getResInfoByIds(idsTeacherTask, 2, SetParamsUtil.getRequestBodyfromParam(this, paramsTeacherTask));
        Observable ob3 = ApiProvider.getInstance(this).DFService.getResInfoByIds(idsStudentTask, 3, SetParamsUtil.getRequestBodyfromParam(this, paramsStudentTask));

        // concat subscribes to the three lookups one after another, so rows arrive as albums, then
        // teacher tasks, then student tasks. An error in any lookup skips the rest and goes to
        // onError without merging the page.
        Observable
                .concat(ob1, ob2, ob3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetDeviceInfoAlbumListResponse>() {
                    @Override
                    public void onCompleted() {
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        else {
                            refreshLayout.finishLoadMore();
                        }

                        // Order matters here. sortByDeviceOrder appends the page to mResInfoList,
                        // and filterByClassify then rebuilds the visible list from it.
                        sortByDeviceOrder();
                        filterByClassify();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("获取失败");
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        else {
                            // Stepping back lets the next load-more request the same page again.
                            curPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(GetDeviceInfoAlbumListResponse response) {
                        if (response == null || response.getRows() == null) {
                            return;
                        }

                        // Each row is tagged with its response's type, and adjustId runs on it
                        // before the rows are buffered. The type is part of the key that
                        // sortByDeviceOrder matches against the device list.
                        for (DeviceInfoAlumbBean bean : response.getRows()) {
                            bean.setAlbumType(response.getType());
                            bean.adjustId();
                        }
                        mPageResInfoList.addAll(response.getRows());
                    }
                });
    }

    /**
     * Builds the top-level category popup. The adapter is created once and shares mClassifyList,
     * which is replaced by a new list at that moment.
     */
    private void initMenuClassify() {
        int w = getResources().getDimensionPixelSize(R.dimen.px311),
                h = getResources().getDimensionPixelSize(R.dimen.px500);
        mMenuClassify = EasyPopup.create()
                .setContentView(this, R.layout.menu_classify)
                .setWidth(w)
                .setHeight(h)
                .setFocusAndOutsideEnable(true)
                .apply();

        RecyclerView recyclerView = mMenuClassify.findViewById(R.id.rv_choose_classify_name);

        if (mClassifyAdapter == null) {
            mClassifyList = new ArrayList<>();
            mClassifyAdapter = new ChooseClassifyAdapter(R.layout.item_classify_name, mClassifyList);
            mClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tvClassify.setText(mClassifyList.get(position).getClassificationName());
                    mMenuClassify.dismiss();
                    tvSubClassify.setText(getResources().getString(R.string.option_all));
                    // Either way the sub-category label resets to "all", so the filter at the end
                    // applies only the top-level choice. A specific category fetches its
                    // sub-categories asynchronously, and "all" leaves only the "all" entry.
                    if (mClassifyList.get(position).getClassificationName().equals(getResources().getString(R.string.option_all))) {
                        mSubClassifyList.clear();
                        mSubClassifyList.add(new CategoryBean(getResources().getString(R.string.option_all)));
                        mSubClassifyAdapter.notifyDataSetChanged();
                    }
                    else {
                        getSubClassifyInfo(mClassifyList.get(position).getId() + "");
                    }

                    filterByClassify();
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mClassifyAdapter);
    }

    /**
     * Same popup setup for sub-categories, backed by mSubClassifyList. A pick only relabels and
     * refilters.
     */
    private void initMenuSubClassify() {
        int w = getResources().getDimensionPixelSize(R.dimen.px311),
                h = getResources().getDimensionPixelSize(R.dimen.px500);
        mMenuSubClassify = EasyPopup.create()
                .setContentView(this, R.layout.menu_classify)
                .setWidth(w)
                .setHeight(h)
                .setFocusAndOutsideEnable(true)
                .apply();

        RecyclerView recyclerView = mMenuSubClassify.findViewById(R.id.rv_choose_classify_name);

        if (mSubClassifyAdapter == null) {
            mSubClassifyList = new ArrayList<>();
            mSubClassifyAdapter = new ChooseClassifyAdapter(R.layout.item_classify_name, mSubClassifyList);
            mSubClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tvSubClassify.setText(mSubClassifyList.get(position).getClassificationName());
                    mMenuSubClassify.dismiss();

                    filterByClassify();
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mSubClassifyAdapter);
    }

    private List<CategoryBean> mClassifyList = new ArrayList<>();
    /**
     * Loads the top-level categories with an "all" entry first. The list is replaced only when the
     * response is non-null.
     */
    private void getClassifyInfo() {
        request(ApiProvider.getInstance(this).DFService.getCategoryList(GlobalVariable.getPhone(this), SetParamsUtil.getRequestBodyFromJson(this, PageUtil.getDefaultPageParm("orderNumber", GlobalVariable.getPhone(this)))), new BaseSubscriber<GetCategoryListResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetCategoryListResponse response) {
                super.onNext(response);
                if (null != response) {
                    mClassifyList.clear();
                    mClassifyList.add(new CategoryBean(getResources().getString(R.string.option_all)));
                    mClassifyList.addAll(response.getRows());

                    mClassifyAdapter.notifyDataSetChanged();

                    if (mClassifyList.size() == 0) {
                        tvClassify.setText(getResources().getString(R.string.option_all));
                    }
                }
            }
        });
    }

    private List<CategoryBean> mSubClassifyList = new ArrayList<>();
    /**
     * Loads the sub-categories for one parent id with "all" first. On error the list falls back to
     * just "all", so stale sub-categories from another parent are not offered.
     */
    private void getSubClassifyInfo(String classifyId) {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", classifyId);
        request(ApiProvider.getInstance(this).DFService.getSecondCategoryList(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetCategoryListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSubClassifyList.clear();
                mSubClassifyList.add(new CategoryBean(getResources().getString(R.string.option_all)));
                mSubClassifyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(GetCategoryListResponse response) {
                super.onNext(response);

                if (null != response) {
                    mSubClassifyList.clear();
                    mSubClassifyList.add(new CategoryBean(getResources().getString(R.string.option_all)));
                    mSubClassifyList.addAll(response.getRows());

                    mSubClassifyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showMenu(View view, EasyPopup popup) {
        popup.showAtAnchorView(view, 2, 3,0, getResources().getDimensionPixelSize(R.dimen.px20));
    }

    // Reorders the fetched page to follow the device's own resource order
    private void sortByDeviceOrder() {
        Log.d("", String.format("mPageResInfoList size: %d", mPageResInfoList.size()));
        if (bookinfo == null) return;
        if (mPageResInfoList.size() == 0) return;
        // Keys are the device info id plus "_" plus the type, matching the device's book id and
        // restype. For example, device order (8,1), (3,2), (5,1) with fetched rows 5, 8, 3 gives
        // 8, 3, 5.
        Map<String, DeviceInfoAlumbBean> m = new HashMap<>();
        for (DeviceInfoAlumbBean o : mPageResInfoList) {
            m.put(o.getDeviceInfoId() + "_" + o.getAlbumType(), o);
        }

        // Rows the device list does not contain are dropped, and a later row with a duplicate key
        // replaces an earlier one. The early returns above mean nothing is appended when bookinfo
        // is null or the page is empty.
        mPageResInfoList.clear();
        for (GetDeviceInfoResponseBean.DataBean.BookinfoBean o : bookinfo) {
            String key = o.getBookid() + "_" + o.getRestype();
            if (m.containsKey(key)) {
                DeviceInfoAlumbBean obj = m.get(key);
                if (obj != null) mPageResInfoList.add(obj);
            }
        }

        mResInfoList.addAll(mPageResInfoList);
    }

    /**
     * Filters mResInfoList by the texts currently shown in the two labels, and "all" matches
     * everything. The top level compares the classification name for equality, and the sub level
     * checks membership in the item's sub-classification names.
     */
    private void filterByClassify() {
        mResInfoFilterList.clear();

        List<DeviceInfoAlumbBean> filterByL1 = new ArrayList<>();
        String classifyName = tvClassify.getText().toString();
        boolean isFilterByL1 = !classifyName.equals(getResources().getString(R.string.option_all));

        if (!isFilterByL1) {
            filterByL1.addAll(mResInfoList);
        }
        else {
            for (int i = 0; i < mResInfoList.size(); i++) {
                if (mResInfoList.get(i).getClassificationName().equals(classifyName)) {
                    filterByL1.add(mResInfoList.get(i));
                }
            }
        }

        classifyName = tvSubClassify.getText().toString();
        if (classifyName.equals(getResources().getString(R.string.option_all))) {
            mResInfoFilterList.addAll(filterByL1);
        }
        else {
            for (int i = 0; i < filterByL1.size(); i++) {
                if (filterByL1.get(i).getSubClassificationNameArray().contains(classifyName)) {
                    mResInfoFilterList.add(filterByL1.get(i));
                }
            }
        }

        // The adapter is notified here because a menu pick calls this method without any fetch.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Low-storage tip shown or hidden by the heartbeat callback.
     */
    @BindView(R.id.memory_tip)
    TextView memoryTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

}
