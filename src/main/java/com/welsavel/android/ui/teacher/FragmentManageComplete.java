/*
 * Shows the completed tasks of the logged-in teacher in a refreshable RecyclerView using
 * StudyManagerTimeAdapter in mode 1. Refresh, load-more and every onResume call getStudentMission
 * with TC_COMPLETE. That method keeps the page counter in step with the gesture and finishes the
 * matching indicator once the request succeeds or fails. Because onResume triggers a refresh, the
 * first load happens when the fragment becomes visible rather than during view setup.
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

public class FragmentManageComplete extends BaseFragment {

    @BindView(R.id.rv_manage_complete)
    RecyclerView rvManageComplete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<GetHomeStudentTaskTimeResponse.StudentTaskBeanData> mList;
    private StudyManagerTimeAdapter mAdapter;

    /**
     * Current page, starting at 0. A refresh resets it to 0 and load-more steps it by one, and a
     * failed load-more undoes that step.
     */
    private int mCurPage = 0;

    private List<GetHomeStudentTaskTimeResponse.StudentTaskBeanData> tmp = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_manage_complete;
    }

    @Override
    public void initViewAndData() {
        // The list and adapter are kept across repeated view setup so the adapter stays bound to
        // the same list object.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (mAdapter == null) {
            mAdapter = new StudyManagerTimeAdapter(getActivity(), mList,1);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvManageComplete.setLayoutManager(manager);
        rvManageComplete.setAdapter(mAdapter);

        // With this off, load-more waits until the list overflows the screen instead of firing
        // right after a short page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getStudentMission(TaskCompleteInfoBean.TC_COMPLETE,true);
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getStudentMission(TaskCompleteInfoBean.TC_COMPLETE,false);
        });
    }

    public void chooseTime(String time) {
    }

    private void getStudentMission(Integer taskType, boolean isRefresh) {
        // Without a stored phone the call stops early. It still finishes the refresh or load-more
        // indicator so the swipe animation does not hang, and the page counter is not touched.
        if (GlobalVariable.getPhone(getActivity()) == null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // The page is updated first so PageUtil builds the body for the page being requested.
        if (isRefresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }

        // The login user's id and the task type each appear twice: as call arguments and inside
        // the paged body under the key "id".
        request(
                ApiProvider.getInstance(getActivity()).DFService.getHomeTeacherTask(
                        GlobalVariable.getLoginUser().getId()+"",
                        taskType+"",
                        SetParamsUtil.getRequestBodyFromJson(getActivity(),
                                PageUtil.getPageParm(mCurPage,"id",GlobalVariable.getLoginUser().getId()+"",taskType+""))),
                new BaseSubscriber<GetHomeStudentTaskTimeResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion ends only the indicator for the gesture that began this call.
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
                            // Undoing the increment after a failed load-more means the next
                            // attempt asks for the same page. A failure on page 3 leaves the
                            // counter at 2, so the retry requests 3.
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
        // Each return to the foreground reloads from page 0, which also gives the list its first
        // data since initViewAndData does not load any.
        getStudentMission(TaskCompleteInfoBean.TC_COMPLETE, true);
    }
}
