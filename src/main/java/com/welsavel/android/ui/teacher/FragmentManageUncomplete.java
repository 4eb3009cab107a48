/*
 * Lists the logged-in teacher's uncomplete tasks in a RecyclerView using StudyManagerTimeAdapter
 * in mode -1, with pull-to-refresh enabled and load-more switched off. Refresh gestures and every
 * onResume call getStudentMission with TC_UNCOMPLETE, which resets or steps the page counter and
 * sends the request. The request's subscriber finishes the refresh or load-more indicator and
 * restores the counter on a failed load-more.
 */
package com.welsavel.android.ui.teacher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.StudyManagerTimeAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.TaskCompleteInfoBean;
import com.welsavel.android.api.response.GetHomeStudentTaskTimeResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.utils.PageUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentManageUncomplete extends BaseFragment {

    @BindView(R.id.rv_manage_uncomplete)
    RecyclerView rvManageUncomplete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<GetHomeStudentTaskTimeResponse.StudentTaskBeanData> mList;
    private StudyManagerTimeAdapter mAdapter;

    private int mCurPage = 0;

    private List<GetHomeStudentTaskTimeResponse.StudentTaskBeanData> tmp = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_manage_uncomplete;
    }

    @Override
    public void initViewAndData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (mAdapter == null) {
            // Mode -1 is what the shared adapter receives for this list, next to 0 and 1 in the
            // other task fragments.
            mAdapter = new StudyManagerTimeAdapter(getActivity(), mList,-1);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvManageUncomplete.setLayoutManager(manager);
        rvManageUncomplete.setAdapter(mAdapter);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more is disabled, so in practice only refresh and onResume reach getStudentMission.
        // The load-more listener below stays registered but the layout does not call it while
        // disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getStudentMission(TaskCompleteInfoBean.TC_UNCOMPLETE,true);
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getStudentMission(TaskCompleteInfoBean.TC_UNCOMPLETE,false);
        });
    }

    /**
     * This variant has no phone check and is public, so callers outside the fragment can trigger a
     * reload.
     */
    public void getStudentMission(Integer taskType, boolean isRefresh) {
        // A refresh restarts at page 0 and a load-more moves to the next page before the body is
        // built.
        if (isRefresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }

        // The login user's id is read once and sent as text in the first call argument.
        int id = GlobalVariable.getLoginUser().getId();

        // The second call argument is the literal "-1", while taskType is sent only inside the
        // body. The body's user value comes from GlobalVariable.getId for the activity, not from
        // the login user object.
        request(
                ApiProvider.getInstance(getActivity()).DFService.getHomeTeacherTask(
                        id + "",
                        "-1",
                        SetParamsUtil.getRequestBodyFromJson(getActivity(),
                                PageUtil.getPageParm(mCurPage, "id", GlobalVariable.getId(getActivity()), taskType + ""))),
                new BaseSubscriber<GetHomeStudentTaskTimeResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Rolling back after a failed load-more keeps the counter on the last
                            // page that loaded.
                            mCurPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(GetHomeStudentTaskTimeResponse entity) {
                        super.onNext(entity);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming the fragment always reloads page 0, which is how the list gets its first data.
        getStudentMission(TaskCompleteInfoBean.TC_UNCOMPLETE, true);
    }
}
