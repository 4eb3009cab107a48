/*
 * Shows a paged list of the logged-in user's listening records, with pull-to-refresh and
 * load-more. mCurPage holds the zero-based page last requested. getStudentRecordList moves it
 * before each request, and the callbacks move it back when a request fails or returns no rows, so
 * the next load-more asks for that page again. A refresh replaces the rows and a load-more appends
 * to them. Clicking a child view of a row opens the detail screen for that record's id.
 */
package com.welsavel.android.ui.account;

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
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.teacher.StudyRecordDetailActivity;
import com.welsavel.android.utils.PageUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

public class ListenRecordActivity extends BaseDbActivity {
    @BindView(R.id.rv_student_record)
    RecyclerView rvStudentRecord;
    private List<StudentRecordBean> mList;
    private StudentRecordAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * Can drop to -1 after a refresh that returns no rows. The next load-more then adds one and
     * requests page 0 again.
     */
    private int mCurPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_record;
    }

    @Override
    public void initViewAndData() {
        setTitle("听力学习记录");
        // These null checks keep the existing list and adapter if initViewAndData runs again on
        // the same instance.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new StudentRecordAdapter(R.layout.item_student_record, mList);
            // Reacts to clicks on child views of a row rather than on the whole row, and passes
            // that position's record id to the detail screen.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ListenRecordActivity.this, StudyRecordDetailActivity.class);
                    intent.putExtra("INTENT_KEY_STUDENTID", mList.get(position).getId());
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvStudentRecord.setLayoutManager(layoutManager);
        rvStudentRecord.setAdapter(mAdapter);

        // The adapter shows this view whenever mList has no rows.
        emptyView = View.inflate(this, R.layout.layout_empty, null);
        mAdapter.setEmptyView(emptyView);

        // Load-more is not offered while the rows do not yet fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getStudentRecordList(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getStudentRecordList(false);
        });
        // Initial load, run as a refresh so it starts at page 0.
        getStudentRecordList(true);
    }

    private void getStudentRecordList(boolean isRefresh){
        // prevPage lets a failed refresh restore the page that was current before the reset to 0.
        // Example: after two load-mores mCurPage is 2. A refresh sets it to 0, and if that refresh
        // fails it goes back to 2, matching the rows still on screen.
        int prevPage = mCurPage;
        if (isRefresh)
            mCurPage = 0;
        else
            mCurPage++;
        // The user id is passed as the first argument, and also as a string to
        // PageUtil.getPageParm under the key name className, together with the page.
        Long id = (long) GlobalVariable.getLoginUser().getId();
        request(ApiProvider.getInstance(this).DFService
                        .getStudentRecordList(
                                id,
                                SetParamsUtil.getRequestBodyFromJson(this, PageUtil.getPageParm(mCurPage, "className", "" + id))),
                new BaseSubscriber<GetStudentRecordListResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends whichever indicator this request started. onError ends it as well,
                        // so the spinner stops whether the request succeeds or fails.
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
                            mCurPage = prevPage;
                            refreshLayout.finishRefresh();
                        } else {
                            // Undoes this load-more's increment so the next attempt asks for the
                            // same page.
                            mCurPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(GetStudentRecordListResponse response) {
                        super.onNext(response);
                        if (response != null && response.getRows() != null) {
                            if (isRefresh) {
                                // Only a refresh clears the old rows; a load-more appends after
                                // them.
                                mList.clear();
                            }
                            mList.addAll(response.getRows());
                            mAdapter.notifyDataSetChanged();
                            // An empty page steps back to the last page that had data. Example:
                            // pages 0 and 1 are loaded, a load-more asks for page 2, it comes back
                            // empty, and mCurPage returns to 1.
                            if (response.getRows().size() == 0)
                                mCurPage--;
                        }
                    }
                });
    }
}
