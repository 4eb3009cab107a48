/*
 * Shows tasks fetched from the closeTaskPage endpoint as a paged list with pull-to-refresh and
 * load-more, a loading view on first entry and an empty-state view when no rows remain.
 * closeTaskPage builds a JSON body from the current page, an optional time condition set by
 * chooseTime and a descending sort, then merges the response into mList. After each fetch, rows
 * whose cover image is known to fail are removed. Tapping a row or its tv_detail child opens
 * StudyMissionListActivity with the task and an isclose flag.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.MissionCloseAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.response.GetHomeStudentTaskResponse;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentMissionClose extends BaseFragment {
    @BindView(R.id.rv_mission_uncomplete)
    RecyclerView rvMissionUncomplete;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nodata)
    View nodata;

    @BindView(R.id.loading)
    View loading;

    /**
     * Zero-based page index; a refresh resets it to 0, load-more increments it, and a failed
     * load-more decrements it back.
     */
    private int mCurPage = 0;

    private List<StudentTaskBean> mList;
    private MissionCloseAdapter mAdapter;

    @Override
    public int setContent() {
        return R.layout.fragment_mission_uncomplete;
    }

    @Override
    public void initViewAndData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new MissionCloseAdapter(R.layout.item_mission_close_content, mList);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvMissionUncomplete.setLayoutManager(manager);
        rvMissionUncomplete.setAdapter(mAdapter);

        // While the content is shorter than the screen, load-more stays off, so a first page that
        // fits never triggers a second fetch.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> closeTaskPage(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> closeTaskPage(false));
        // Until the first response arrives only the loading view is shown; onNext or onError hides
        // it.
        loading.setVisibility(View.VISIBLE);
        rvMissionUncomplete.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StudyMissionListActivity.class);
                intent.putExtra("data", (Serializable) mList.get(position));
                intent.putExtra("isclose","true");
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_detail child opens the task; other child clicks in the row are
                // ignored.
                if (view.getId() == R.id.tv_detail) {
                    Intent intent = new Intent(getActivity(), StudyMissionListActivity.class);
                    intent.putExtra("data", (Serializable) mList.get(position));
                    intent.putExtra("isclose","true");
                    startActivity(intent);
                }
            }
        });
        // closeTaskPage keeps no busy flag, so this call, the one in onResume and the one in
        // chooseTime each send their own request.
        closeTaskPage(true);
    }

    private void closeTaskPage(boolean refresh) {
        if (refresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }
        /**
         * 已关闭任务
         */
        SetParamsUtil.ParamsBody paramsBody=new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeanList=new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean=new SetParamsUtil.ParamsBody.ConditionBean();
        // The condition list holds at most the one time filter from chooseTime; once set, that
        // filter applies to every later request, including load-more.
        if (conditionTime != null) {
            conditionBeanList.add(conditionTime);
        }
        paramsBody.setCondition(conditionBeanList);
        paramsBody.setCurrentPage(mCurPage);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sortBeanList=new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean=new SetParamsUtil.ParamsBody.SortBean();
        // Sorting by assign.createTime descending puts the most recently assigned tasks on page 0;
        // the condition list carries only the chosen time filter, if any.
        sortBean.setColumn("assign.createTime");
        sortBean.setDirection("desc");
        sortBeanList.add(sortBean);
        paramsBody.setSort(sortBeanList);
        // The body sent is built by SetParamsUtil.getParamsBody from the condition list, the sort
        // list, the page and a size of 10, then posted as JSON.
        request(ApiProvider.getInstance(getContext()).DFService.closeTaskPage(
                SetParamsUtil.getRequesrBodyFromJson(getActivity(),
                        SetParamsUtil.getParamsBody(conditionBeanList, sortBeanList, mCurPage, 10))), new BaseSubscriber<GetHomeStudentTaskResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!refresh) {
                    // A failed load-more rolls the page back so a retry asks for the same one; for
                    // example, a failure on page 3 leaves mCurPage at 2.
                    mCurPage--;
                }
                // The null checks cover a response that arrives after unbind has cleared the bound
                // view fields.
                if (loading != null) {
                    loading.setVisibility(View.GONE);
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
            public void onNext(GetHomeStudentTaskResponse response) {
                super.onNext(response);
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
                if (response != null && response.getRows() != null) {
                    // Refresh replaces the rows; load-more appends the new page to them.
                    if (refresh) {
                        mList.clear();
                    }
                    if (response.getRows().getList() != null) {
                        mList.addAll(response.getRows().getList());
                    }
                    // 过滤已知封面加载失败的任务,并注册异步检测新增的
                    mList.removeIf(item -> ResourceCoverFilter.get().isCoverFailed(item.getCoverImageUrl()));
                    ResourceCoverFilter.get().register(mList, mAdapter, StudentTaskBean::getCoverImageUrl, () -> mAdapter.notifyDataSetChanged());
                    mAdapter.notifyDataSetChanged();
                }
                // The empty view is chosen from the adapter's data rather than from the response,
                // so a load-more that returns nothing keeps the existing rows visible.
                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    rvMissionUncomplete.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    rvMissionUncomplete.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Time filter shared with closeTaskPage; null means no filter, and chooseTime replaces it
     * rather than adding a second one.
     */
    SetParamsUtil.ParamsBody.ConditionBean conditionTime;
    public void chooseTime(String s) {
        // Builds a createTime condition with operator like and the given text, then reloads from
        // page 0 so the filtered results start from the first page.
        conditionTime=new SetParamsUtil.ParamsBody.ConditionBean();
        conditionTime.setColumn("createTime");
        conditionTime.setOperator("like");
        conditionTime.setValue(s);
        closeTaskPage(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches page 0, replacing any rows loaded by earlier load-mores.
        closeTaskPage(true);
    }
}
