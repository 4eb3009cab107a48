/*
 * Shows a paged list of student tasks whose status is "1", loaded 10 per page and sorted newest
 * assignment first, with pull-to-refresh and load-more. getStudyTask builds the condition and sort
 * lists and sends them to getStudyTask on the service. Its subscriber then clears or extends
 * mList, which is the list the adapter was built on, drops rows whose cover URL
 * ResourceCoverFilter reports as failed, and switches between the list and the no-data view.
 * chooseTime adds a createTime filter and reloads from page 0, and onResume also reloads from page
 * 0. getTimingStatus checks a task with the server and, on success, hands it to study, which opens
 * a detail screen chosen by the task's completion method.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.MissionCompleteAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.response.GetHomeStudentTaskResponse;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class FragmentMissionComplete extends BaseFragment {
    @BindView(R.id.rv_mission_complete)
    RecyclerView rvMissionComplete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.loading)
    View loading;
    /**
     * The adapter is constructed on mList itself, so changing mList and then calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    private MissionCompleteAdapter mAdapter;
    private List<StudentTaskBean> mList;
    /**
     * Zero-based page index of the last page requested; getStudyTask sets or advances it before
     * each request.
     */
    private int mCurPage = 0;

    /**
     * Holds the createTime filter from chooseTime; getStudyTask sends it only once
     * hasConditionTime is true.
     */
    SetParamsUtil.ParamsBody.ConditionBean conditionTime = new SetParamsUtil.ParamsBody.ConditionBean();
    private boolean hasConditionTime = false;

    @Override
    public void initViewAndData() {
        // The null checks keep the existing list and adapter if this method runs again, so the
        // adapter stays bound to the same mList instance.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new MissionCompleteAdapter(R.layout.item_mission_complete_content, mList);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvMissionComplete.setLayoutManager(manager);
        rvMissionComplete.setAdapter(mAdapter);
        // Load-more is not offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The spinner stays visible until the first request reaches onNext or onError, which both
        // hide it.
        loading.setVisibility(View.VISIBLE);
        rvMissionComplete.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);
        // Pull-down restarts from page 0, while pull-up asks for the next page.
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
                // Position i indexes mList directly, which is valid because mList is the adapter's
                // data list; the cast requires the bean to be Serializable to travel in the
                // Intent.
                intent.putExtra("data", (Serializable) mList.get(i));
                intent.putExtra("isclose","false");
                // Marks the task as finished for the next screen; the uncomplete list sends the
                // same extras without this flag.
                intent.putExtra("isFinished", true);
                startActivity(intent);

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only a tap on the tv_detail child opens the task; other child views registered
                // with the adapter do nothing here.
                if (view.getId() == R.id.tv_detail) {
                    Intent intent = new Intent(getActivity(), StudyMissionListActivity.class);
                    intent.putExtra("data", (Serializable) mList.get(i));
                    intent.putExtra("isclose","false");
                    intent.putExtra("isFinished", true);
                    startActivity(intent);
                }

            }
        });
    }



    /**
     * Sends the task id both as a map and as a request body built from that map. A success code
     * leads on to study, any other code shows the server's message, and a null response does
     * nothing.
     */
    private void getTimingStatus(StudentTaskBean studentTaskBean) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", studentTaskBean.getId());

        request(ApiProvider.getInstance(getActivity())
                .DFService.getTimingStatus(map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<BaseResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse != null && baseResponse.getCode() == BaseResponse.CODE_SUCCESS){
                    study(studentTaskBean);
                } else if (baseResponse != null) {
                    showToast(baseResponse.getMessage());
                }
            }
        });
    }

    public void study(StudentTaskBean bean) {
        // Only tasks with canTimeoutLearn equal to 1 open a screen; any other value shows a fixed
        // toast instead.
        if (bean.getCanTimeoutLearn() == 1) {
            Intent intent = null;
            // READ and RECITE open the detail screen with type 0, LISTEN opens nothing, and every
            // other method opens it with type 1.
            if (bean.getCompletionMethod().equals("READ") || bean.getCompletionMethod().equals("RECITE")) {
                intent = new Intent(getActivity(), SpokenAlumbTaskDetailActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("completionMethodDepict", bean.getCompletionMethodDepict());

            } else if (bean.getCompletionMethod().equals("LISTEN")) {
                // listening tasks have no detail screen here
            } else {
                intent = new Intent(getActivity(), SpokenAlumbTaskDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("completionMethodDepict", bean.getCompletionMethodDepict());
            }
            // Intent is null only on the LISTEN branch, so listening tasks return without starting
            // anything.
            if (intent == null) {
                return;
            }
            // Album id and task id are added here, after the branch, so both types of detail
            // screen receive them.
            intent.putExtra("_id", bean.getAlbumId());
            intent.putExtra("taskId", bean.getId());
            startActivity(intent);
        } else {
            showToast("任务已结束");
        }
    }
    /**
     * Refresh resets to page 0 and load-more moves one page on. For example, a refresh followed by
     * two load-mores requests pages 0, 1 and 2 with 10 rows each.
     */
    private void getStudyTask(boolean isRefresh) {
        if (isRefresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();

        List<SetParamsUtil.ParamsBody.ConditionBean> conditionList = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        // The base condition limits results to status equal to "1"; the uncomplete list uses "0".
        conditionBean.setColumn("status");
        conditionBean.setValue("1");
        conditionBean.setOperator("eq");
        conditionList.add(conditionBean);
        // The time filter is added only after chooseTime has run, so both conditions then apply
        // together.
        if (hasConditionTime) {
            conditionList.add(conditionTime);
        }
        paramsBody.setCondition(conditionList);

        paramsBody.setCurrentPage(mCurPage);
        paramsBody.setPageSize(10);

        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        // Newest assignments come first, which keeps page boundaries stable while no tasks are
        // added.
        sortBean.setColumn("assign.createTime");
        sortBean.setDirection("desc");
        sorts.add(sortBean);

        paramsBody.setSort(sorts);
        // The body that is actually sent is built here from the same conditions, sorts, current
        // page and page size of 10.
        SetParamsUtil.ParamsBody params = SetParamsUtil.getParamsBody(conditionList, sorts, mCurPage, 10);
        request(ApiProvider.getInstance(getContext()).DFService.getStudyTask(
                SetParamsUtil.getRequesrBodyFromJson(getActivity(), params)),
                new BaseSubscriber<GetHomeStudentTaskResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        // Stops whichever animation started this request, based on the isRefresh
                        // value captured when it was made.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    // On failure the spinner is hidden and the refresh view is stopped; both
                    // fields are null-checked because the views may already be unbound.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loading != null)
                            loading.setVisibility(View.GONE);
                        // Undoes the load-more increment so the next pull retries the same page.
                        // For example, if page 2 fails, mCurPage goes back to 1 and the next
                        // load-more asks for 2 again; the guard keeps it from going below 0.
                        if (!isRefresh && mCurPage > 0) {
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
                        // A null response or null rows leaves mList and the screen contents
                        // unchanged, and only the empty-state check below runs.
                        if (response != null && response.getRows() != null) {
                            // A refresh replaces the rows, while a load-more appends the new page
                            // after the existing ones.
                            if (isRefresh) {
                                mList.clear();
                            }
                            if (response.getRows().getList() != null)
                                mList.addAll(response.getRows().getList());

                            // Removes rows whose cover URL the filter has already marked as
                            // failed, so those tasks are not shown.
                            mList.removeIf(item ->
                                    ResourceCoverFilter.get().isCoverFailed(item.getCoverImageUrl()));

                            // Gives the filter the list, the adapter, a way to read each row's
                            // cover URL, and a callback that redraws the list.
                            ResourceCoverFilter.get().register(mList, mAdapter,
                                    item -> ((StudentTaskBean) item).getCoverImageUrl(),
                                    () -> mAdapter.notifyDataSetChanged());
                            mAdapter.notifyDataSetChanged();
                        }
                        // The empty state is judged from the adapter's data, which is mList, so it
                        // reflects the rows left after filtering.
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            rvMissionComplete.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            rvMissionComplete.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                        }
                    }
                });


    }

    @Override
    public int setContent() {
        return R.layout.fragment_mission_complete;
    }

    /**
     * Each call replaces the previous filter with one that matches createTime against s using
     * "like". The filter then stays active for later refreshes and load-mores, and the list
     * reloads from page 0.
     */
    public void chooseTime(String s){
        conditionTime = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionTime.setColumn("createTime");
        conditionTime.setOperator("like");
        conditionTime.setValue(s);
        hasConditionTime = true;

        getStudyTask(true);
    }

    /**
     * Returning to the fragment reloads page 0, which clears and replaces the rows when the
     * response arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        getStudyTask(true);
    }
}
