/*
 * Shows one student's study records in a paged pull-to-refresh list and lets a record be deleted.
 * initViewAndData reads the student id from the intent and binds the adapter to the shared mList.
 * It then loads page 0. Refresh and load-more gestures both go through getStudentRecord, which
 * moves mCurPage and merges the returned rows into mList. deleteStudyRecord sends a delete request
 * behind a progress dialog and reloads from the first page when it succeeds.
 */
package com.welsavel.android.ui.teacher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.StudyRecordTimeAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetStudyRecordListResponse;
import com.welsavel.android.utils.PageUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseActivity;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class StudyRecordDetailActivity extends BaseActivity {


    @BindView(R.id.rv_mine_study_record_detail)
    RecyclerView rvMineStudyRecordDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StudyRecordTimeAdapter mAdapter;
    private List<GetStudyRecordListResponse.StudyRecordData> mList;
    /**
     * Zero-based index of the last page requested. It is rolled back when a load-more fails or
     * comes back empty.
     */
    private int mCurPage = 0;
    /**
     * Becomes -1 when the intent lacks the extra, and that value is still sent in requests.
     */
    private Long mStudentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_record_detail;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_student_record_detail));
        mStudentId = getIntent().getLongExtra("INTENT_KEY_STUDENTID", -1L);
        // The list and adapter are created only once, because the callbacks change mList in place
        // and then notify the same adapter.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new StudyRecordTimeAdapter(this, mList, 1);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvMineStudyRecordDetail.setLayoutManager(manager);
        rvMineStudyRecordDetail.setAdapter(mAdapter);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener((refreshLayout -> {
            getStudentRecord(mStudentId, true);
        }));

        refreshLayout.setOnLoadMoreListener((refreshLayout -> {
            getStudentRecord(mStudentId, false);

        }));

        getStudentRecord(mStudentId, true);
    }

    /**
     * When isFresh is true, loading restarts at page 0 and the list is replaced; otherwise the
     * next page is requested and its rows are appended.
     */
    private void getStudentRecord(Long mStudentId, boolean isFresh) {
        if (isFresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }
        Integer type = 2;
        // The paging body carries the page index, the "editTime" field and the same type and
        // student id that are also passed as call arguments.
        PageUtil.Page date = PageUtil.getPageParm(false, mCurPage, "editTime", type, mStudentId, "3");
        request(ApiProvider.getInstance(this).DFService.getStudyRecordList(type, mStudentId, 3, SetParamsUtil.getRequestBodyFromJson(this, date)), new BaseSubscriber<GetStudyRecordListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Each request ends its own indicator: the refresh spinner or the load-more
                // footer.
                if (isFresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isFresh) {
                    refreshLayout.finishRefresh();
                } else {
                    // Rolling back keeps retries on the same page: if requesting page 2 fails,
                    // mCurPage returns to 1, so the next load-more asks for page 2 again.
                    mCurPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(GetStudyRecordListResponse response) {
                super.onNext(response);
                if (response != null && response.getRows() != null) {
                    if (isFresh) {
                        // The list is cleared only after a non-null response, so old rows stay
                        // visible if a refresh fails.
                        mList.clear();
                    }

                    mList.addAll(response.getRows());
                    mAdapter.notifyDataSetChanged();
                    // An empty page undoes the increment: from page 1, a load-more asks for page
                    // 2, gets no rows and drops back to 1.
                    if (response.getRows().size() == 0) {
                        mCurPage--;
                    }
                }
            }
        });
    }

    public void deleteStudyRecord(Long id) {
        // The dialog is dismissed in onError or onNext; onCompleted leaves it alone.
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        request(ApiProvider.getInstance(this).DFService.deleteStudyRecord(id, SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                StudyRecordDetailActivity.this.dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                StudyRecordDetailActivity.this.dismissDialog();
                // Reloading from page 0 replaces the whole list, so the deleted record disappears.
                getStudentRecord(mStudentId, true);
            }
        });
    }
}
