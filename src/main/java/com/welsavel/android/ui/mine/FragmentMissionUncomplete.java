/*
 * Shows a paged list of student tasks whose status is "0", loaded 10 per page and sorted newest
 * assignment first, with pull-to-refresh and load-more. getStudyTask sends no request while
 * GlobalVariable.getPhone returns null and only stops the refresh animation. Otherwise it builds
 * the conditions and sorts, and its subscriber clears or extends mList, which backs the adapter.
 * It then drops rows with failed covers, registers the list with ResourceCoverFilter, and toggles
 * the no-data view. chooseTime adds a createTime filter and reloads, onResume reloads from page 0,
 * and tapping a row or its tv_detail child opens StudyMissionListActivity with that task.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.MissionUncompleteAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.response.GetHomeStudentTaskResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentMissionUncomplete extends BaseFragment {

    @BindView(R.id.rv_mission_uncomplete)
    RecyclerView rvMissionUncomplete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.loading)
    View loading;
    private MissionUncompleteAdapter mAdapter;
    /**
     * The adapter is constructed on this same list, so edits here followed by notifyDataSetChanged
     * update the screen.
     */
    private List<StudentTaskBean> mList;

    private int mCurPage = 0;
    /**
     * Emptied together with mList on each refresh that returns rows.
     */
    List<StudentTaskBean> tmp = new ArrayList<>();
    SetParamsUtil.ParamsBody.ConditionBean conditionTime = new SetParamsUtil.ParamsBody.ConditionBean();
    /**
     * Becomes true in chooseTime; from then on each request also carries conditionTime.
     */
    private boolean timeChosen = false;

    @Override
    public void initViewAndData() {
        // Reuses the existing list and adapter if this method runs again, so the adapter keeps its
        // reference to mList.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new MissionUncompleteAdapter(R.layout.item_mission_uncomplete_content, mList);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvMissionUncomplete.setLayoutManager(manager);
        rvMissionUncomplete.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The spinner is hidden when a request reaches onNext or onError.
        loading.setVisibility(View.VISIBLE);
        rvMissionUncomplete.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getStudyTask(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getStudyTask(false);
        });
        getStudyTask(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getActivity(), StudyMissionListActivity.class);
                // Position i indexes mList, which is the adapter's own data; the bean must be
                // Serializable to be put in the Intent.
                intent.putExtra("data", (Serializable) mList.get(i));
                // Unlike the complete list, no isFinished extra is added.
                intent.putExtra("isclose","false");
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.tv_detail) {
                    Intent intent = new Intent(getActivity(), StudyMissionListActivity.class);
                    intent.putExtra("data",(Serializable) mList.get(i));
                    intent.putExtra("isclose","false");
                    startActivity(intent);
                }
            }
        });

    }

    private void getStudyTask(boolean isRefresh) {
        // Without a stored phone the request is skipped and only the running animation is stopped,
        // and mCurPage is left unchanged.
        if (GlobalVariable.getPhone(getActivity()) == null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // Refresh restarts at page 0 and load-more asks for the next one, e.g. pages 0, 1, 2 after
        // one refresh and two pulls up.
        if (isRefresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();

        List<SetParamsUtil.ParamsBody.ConditionBean> conditionList = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("status");
        // Filters to status "0", where the complete list uses "1".
        conditionBean.setValue("0");
        conditionBean.setOperator("eq");
        conditionList.add(conditionBean);
        if (timeChosen) {
            conditionList.add(conditionTime);
        }
        paramsBody.setCondition(conditionList);

        paramsBody.setCurrentPage(mCurPage);
        paramsBody.setPageSize(10);

        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("assign.createTime");
        sortBean.setDirection("desc");
        sorts.add(sortBean);
        paramsBody.setSort(sorts);
        // The request body comes from this call, using the conditions, sorts, current page and
        // page size of 10.
        SetParamsUtil.ParamsBody params = SetParamsUtil.getParamsBody(conditionList, sorts, mCurPage, 10);

        request(ApiProvider.getInstance(getContext()).DFService.getStudyTask(
                SetParamsUtil.getRequesrBodyFromJson(getActivity(), params)),
                new BaseSubscriber<GetHomeStudentTaskResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the refresh or load-more animation according to which kind of
                        // request this was.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loading != null)
                            loading.setVisibility(View.GONE);
                        // Rolls back the load-more increment so a retry asks for the same page;
                        // e.g. a failed page 3 sets mCurPage back to 2.
                        if (!isRefresh) {
                            mCurPage--;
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
                    public void onNext(GetHomeStudentTaskResponse response) {
                        super.onNext(response);
                        if (loading != null)
                            loading.setVisibility(View.GONE);
                        // A null response or null rows leaves the current rows as they are.
                        if (response != null && response.getRows() != null) {
                            // A refresh replaces the rows, and a load-more appends after them.
                            if (isRefresh) {
                                mList.clear();
                                tmp.clear();
                            }
                            if (response.getRows().getList() != null)
                                mList.addAll(response.getRows().getList());

                            // Rows whose cover URL the filter reports as failed are removed before
                            // display.
                            mList.removeIf(item ->
                                    ResourceCoverFilter.get().isCoverFailed(item.getCoverImageUrl()));

                            // Hands the list, adapter, a cover-URL reader and a redraw callback to
                            // the filter.
                            ResourceCoverFilter.get().register(mList, mAdapter,
                                    item -> ((StudentTaskBean) item).getCoverImageUrl(),
                                    () -> mAdapter.notifyDataSetChanged());
                            mAdapter.notifyDataSetChanged();
                        }
                        // The choice between the list and the no-data view uses the adapter's data
                        // after filtering.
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

    @Override
    public int setContent() {
        return R.layout.fragment_mission_uncomplete;
    }

    /**
     * Replaces any earlier time filter with a createTime "like" match on s, keeps it for later
     * requests, and reloads from page 0.
     */
    public void chooseTime(String s) {
        conditionTime = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionTime.setColumn("createTime");
        conditionTime.setOperator("like");
        conditionTime.setValue(s);
        timeChosen = true;
        getStudyTask(true);
    }

    /**
     * Each resume reloads the first page, replacing the rows already shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        getStudyTask(true);
    }
}
