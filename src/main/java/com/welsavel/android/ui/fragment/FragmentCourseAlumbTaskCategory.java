/*
 * Shows the content items of one task in a paged list, and opens the matching practice screen when
 * a child view of an item is tapped. setData stores the task id, and initViewAndData then starts
 * the first load and wires pull-to-refresh and load-more to getTaskContents. getTaskContents asks
 * DFService for 10 items per page, filtered by that id. Responses go into data, the list the
 * adapter renders, and curPage tracks the last page requested. The sort button changes its label
 * and the desc field, then triggers a refresh.
 */
package com.welsavel.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbCourseListTaskAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetHomeStudentTaskListResponse;
import com.welsavel.android.model.StudentTaskListDetailBean;
import com.welsavel.android.ui.discovery.AncientPoetryDetailActivity;
import com.welsavel.android.ui.discovery.FollowUpReadActivity;
import com.welsavel.android.ui.discovery.OralLanguageDetailActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentCourseAlumbTaskCategory extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mp3_lv)
    RecyclerView mp3Lv;
    @BindView(R.id.netscrollview)
    NestedScrollView netscrollview;
    @BindView(R.id.count)//集数
    TextView count;

    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Zero-based index of the last page requested: getTaskContents resets it to 0 on refresh,
     * advances it on load-more, and steps it back when a load-more fails.
     */
    private int curPage = 0;
    /**
     * Set through setData before the view is created; it is the value of the single query
     * condition sent with each page request.
     */
    String taskId = "";

    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;

    private AlumbCourseListTaskAdapter mp3ListAdapter = null;
    /**
     * Backs mp3ListAdapter: onNext clears it on refresh and appends to it on load-more, and the
     * click handler reads items from it by adapter position.
     */
    List<StudentTaskListDetailBean> data = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_spoken;
    }

    /**
     * Holds "asc" or "desc" and is flipped together with sort in onClick.
     */
    String desc = "asc";

    @Override
    public void initViewAndData() {
        rl_sort.setVisibility(View.GONE);
        // Loads page 0 before the refresh listeners are attached; the refresh listener later
        // repeats this same call.
        getTaskContents(true);
        //刷新
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Refresh passes true, so getTaskContents restarts at page 0 and replaces the list;
        // load-more passes false, so it fetches the next page and appends to the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTaskContents(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getTaskContents(false);
            }
        });
        //设置adapter
        mp3ListAdapter = new AlumbCourseListTaskAdapter(getContext(), data);
        // Items animate only the first time they appear, and the first 4 items skip the animation.
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);

        // Any child-view click first requests storage-management and audio-recording permissions,
        // and navigation happens only in onGranted.
        mp3ListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                XXPermissions.with(getActivity())
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // An item whose completion method is "REPEAT" opens the
                                // follow-read screen whatever child view was tapped; other items
                                // react only to the tv_read view.
                                if ("REPEAT".equals(data.get(position).getCompletionMethod())) {
                                    Intent intent = new Intent(getActivity(), FollowUpReadActivity.class);
                                    intent.putExtra("_id", "");
                                    intent.putExtra("course", data.get(position));
                                    intent.putExtra("_courseType", data.get(position).getType());
                                    startActivity(intent);
                                } else if (view.getId() == R.id.tv_read) {
                                    // getType is parsed as an int, so a non-numeric type throws
                                    // NumberFormatException. Types 0 and 1 open the oral language
                                    // screen, 2 to 4 open the ancient poetry screen, and any other
                                    // value opens nothing. Example: type "3" matches case 3 and
                                    // falls through to the poetry branch.
                                    int type = Integer.parseInt(data.get(position).getType());
                                    switch (type) {
                                        case 0:
                                        case 1:
                                            Intent intent0 = new Intent(getActivity(), OralLanguageDetailActivity.class);
                                            intent0.putExtra("_id", "");
                                            intent0.putExtra("course", data.get(position));
                                            intent0.putExtra("_courseType", data.get(position).getType());
                                            startActivity(intent0);
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                            //古诗背诵
                                            Intent intent = new Intent(getActivity(), AncientPoetryDetailActivity.class);
                                            intent.putExtra("_id", "");
                                            intent.putExtra("course", data.get(position));
                                            intent.putExtra("_courseType", data.get(position).getType());
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial sends the user to the permission
                                // settings page; a one-time denial does nothing.
                                if (never) {
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });
            }
        });
        mp3Lv.setHasFixedSize(true);// recyclerview优化项
        mp3Lv.setNestedScrollingEnabled(false);// recyclerview优化项
        mp3Lv.setLayoutManager(new LinearLayoutManager(getContext()));
        mp3Lv.setAdapter(mp3ListAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any RxBus subscriptions held for this fragment when it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Fetches one page of task contents. isRefresh chooses between replacing the list from page 0
     * and appending the next page, and it also decides which finish call ends the refresh layout's
     * spinner.
     */
    private void getTaskContents(boolean isRefresh) {
        if (isRefresh) {
            curPage = 0;
        } else {
            curPage++;
        }
        // Builds a single condition, taskId eq the stored taskId, plus an empty sort list; the
        // request body is produced from these lists, curPage and a page size of 10.
        List<SetParamsUtil.ParamsBody.ConditionBean> disposables = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("taskId");
        conditionBean.setValue(taskId);
        conditionBean.setOperator("eq");
        disposables.add(conditionBean);
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        paramsBody.setCondition(disposables);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        ArrayList<SetParamsUtil.ParamsBody.SortBean> disposables1 = new ArrayList<>();
        paramsBody.setSort(disposables1);
        request(ApiProvider.getInstance(getActivity()).DFService
                        .getTaskContents(SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(disposables, disposables1, curPage, 10))),
                new BaseSubscriber<GetHomeStudentTaskListResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // ButterKnife's unbind nulls the bound views when the fragment view is
                        // gone, and a response can arrive after that, hence the null checks here
                        // and in onError and onNext.
                        if (refreshLayout != null) {
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment so the failed page is asked for again. For example,
                        // with page 0 shown, a load-more requests page 1; if it fails, curPage
                        // goes back to 0 and the next load-more retries page 1.
                        if (!isRefresh) {
                            curPage--;
                        }
                        if (refreshLayout != null) {
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(GetHomeStudentTaskListResponse result) {
                        super.onNext(result);
                        if (count == null || refreshLayout == null) {
                            return;
                        }
                        if (result != null) {
                            if (result.getRows() != null) {
                                // A refresh discards earlier pages before adding the new rows,
                                // while a load-more keeps them.
                                if (isRefresh) data.clear();
                                data.addAll(result.getRows().getList());
                                // Shows the number of listed items. For example, after pages of 10
                                // and 3 items it reads "(共13集)".
                                count.setText("(共" + data.size() + "集)");
                                mp3ListAdapter.notifyDataSetChanged();
                                // A page with fewer than 10 rows is taken as the last one. For
                                // example, 7 rows turns off further load-more, while exactly 10
                                // leaves it on even if the next page comes back empty.
                                if (result.getRows().getList().size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns this so the call can be chained onto construction. It must run before
     * initViewAndData, which loads at once using taskId.
     */
    public FragmentCourseAlumbTaskCategory setData(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * True while the ascending state is active; it starts true, matching desc = "asc".
     */
    boolean sort = true;

    /**
     * Each click on tv_sort flips sort and desc between ascending and descending and updates the
     * label. autoRefresh then shows the spinner and fires the refresh listener, which reloads from
     * page 0.
     */
    @OnClick({R.id.tv_sort})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sort) {
            if (sort) {//逆序
                tv_sort.setText("逆序");
                sort = false;
                desc = "desc";
            } else {//正序
                tv_sort.setText("正序");
                sort = true;
                desc = "asc";
            }
            refreshLayout.autoRefresh();
        }
    }


}
