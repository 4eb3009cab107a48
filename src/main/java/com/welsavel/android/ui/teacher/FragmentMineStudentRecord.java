/*
 * Shows the logged-in user's student records in a refreshable, pageable RecyclerView through
 * StudentRecordAdapter. Tapping a child view in a row opens StudyRecordDetailActivity for that
 * record. initViewAndData builds the list and adapter once, wires refresh and load-more to
 * getStudentRecordList, and requests page 0 immediately. Each response either replaces or extends
 * mList, the same list the adapter displays. The page counter is reset, stepped or rolled back to
 * match what actually loaded.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.StudentRecordAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.StudentRecordBean;
import com.welsavel.android.api.response.GetStudentRecordListResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.utils.PageUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentMineStudentRecord extends BaseFragment {


    @BindView(R.id.rv_student_record)
    RecyclerView rvStudentRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter was built on this list object, so rows must be changed in place, never by
     * assigning a new list, or the adapter would keep showing the old rows.
     */
    private List<StudentRecordBean> mList;
    private StudentRecordAdapter mAdapter;

    /**
     * Page number for the next request, starting at 0. It is reset on refresh, raised on
     * load-more, and lowered again when a load-more fails or returns no rows.
     */
    private int mCurPage = 0;


    @Override
    public int setContent() {
        return R.layout.fragment_student_record;
    }

    @Override
    public void initViewAndData() {
        if(mList == null){
            mList = new ArrayList<>();
        }

        // The adapter and its click listener are set up only once, so rebuilding the view does not
        // stack extra listeners.
        if(mAdapter == null){
            mAdapter = new StudentRecordAdapter(R.layout.item_student_record,mList);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), StudyRecordDetailActivity.class);
                    // The position indexes mList directly, which lines up with the adapter because
                    // both share the same list and every change is followed by
                    // notifyDataSetChanged.
                    intent.putExtra("INTENT_KEY_STUDENTID",mList.get(position).getId());
                    startActivity(intent);
                }
            });
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvStudentRecord.setLayoutManager(manager);
        rvStudentRecord.setAdapter(mAdapter);

        // Load-more stays idle until the rows overflow the screen, so a short first page does not
        // pull page 1 straight away.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getStudentRecordList(true);
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getStudentRecordList(false);
        });

        // Unlike the task fragments, this one loads its first page during view setup.
        getStudentRecordList(true);

    }

    private void getStudentRecordList(boolean isRefresh) {
        if (isRefresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }
        // The user id is turned into a Long for the path argument. It is also sent as text in the
        // paged body with the key "className".
        Long userId = Long.valueOf(GlobalVariable.getLoginUser().getId());
        request(
                ApiProvider.getInstance(getActivity()).DFService.getStudentRecordList(userId,
                        SetParamsUtil.getRequestBodyFromJson(getActivity(), PageUtil.getPageParm(mCurPage, "className", userId + ""))),
                new BaseSubscriber<GetStudentRecordListResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Only the indicator matching this call's gesture is finished.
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
                            // A failed load-more restores the previous page number so the next
                            // swipe retries it. If page 1 fails, the counter goes back to 0 and
                            // the next load-more asks for 1 again.
                            mCurPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(GetStudentRecordListResponse entity) {
                        super.onNext(entity);
                        // A null response or null row list changes nothing: the rows stay as they
                        // were and the page counter keeps its new value.
                        if (entity == null || entity.getRows() == null) return;
                        // A refresh replaces the rows and a load-more appends them. For example,
                        // 10 rows on screen plus a load-more returning 10 gives 20.
                        if (isRefresh) {
                            mList.clear();
                        }
                        mList.addAll(entity.getRows());
                        mAdapter.notifyDataSetChanged();

                        // An empty page means there is nothing more; stay on the previous page
                        if(entity.getRows().size() == 0){
                            mCurPage--;
                        }
                    }
                });
    }
}
