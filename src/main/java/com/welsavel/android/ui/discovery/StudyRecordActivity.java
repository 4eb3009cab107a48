/*
 * Shows the user's spoken-practice study records as a paged list with pull-to-refresh and pull-up
 * load-more. Every fetch goes through getPageByCourseId, which requests page curPage with a page
 * size of 10. Its subscriber then updates the shared dataReport list that the adapter renders, and
 * closes the matching SmartRefreshLayout indicator. curPage is reset on refresh, advanced on
 * load-more and stepped back when a load-more fails.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.StudyReportListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.StudyRecordListResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

/**
 * 学习记录
 */
public class StudyRecordActivity extends BaseDbActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_back_black)
    ImageView img_back;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Zero-based page index sent with each request; it changes before the request is built.
     */
    private int curPage = 0;
    private View emptyView;
    StudyReportListAdapter mAdapter;

    /**
     * The same list instance was handed to the adapter, so responses change it in place and then
     * notify the adapter rather than replacing it.
     */
    List<StudyRecordListResponse.RowsBean> dataReport = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_record;
    }

    @Override
    public void initViewAndData() {
        setTitle("口语学习记录");
        inVisableDbTitleBar();
        if (mAdapter == null) {
            mAdapter = new StudyReportListAdapter(dataReport);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(mAdapter);
        // Inflated once and attached to the adapter only when a response leaves the list empty.
        emptyView = View.inflate(this, R.layout.layout_empty, null);
        // Load-more only triggers once the rows fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        //刷新和加载事件
        refreshLayout.setOnRefreshListener(refreshLayout -> { //刷新数据
            curPage = 0;
            getPageByCourseId(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {//上拉懒加载数据
            curPage++;
            getPageByCourseId(false);
        });
        // The first load runs as a refresh, so it clears the list and closes the refresh
        // indicator.
        getPageByCourseId(true);

        img_back.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * isRefresh decides whether returned rows replace or extend the list, and which indicator to
     * finish.
     */
    private void getPageByCourseId(boolean isRefresh) {
        ArrayList<SetParamsUtil.ParamsBody.ConditionBean> conditions = new ArrayList<>();
        ArrayList<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        HashMap<String, String> headerMaps = new HashMap<>();

        // Sends no conditions, no sorts and no headers, only the page index and a page size of 10,
        // which the short-page check below relies on.
        request(ApiProvider.getInstance(StudyRecordActivity.this).DFService.getPageByCourseId(headerMaps,
                SetParamsUtil.getRequesrBodyFromJson(StudyRecordActivity.this, SetParamsUtil.getParamsBody(conditions, sorts, curPage, 10))),
                new BaseSubscriber<StudyRecordListResponse>(StudyRecordActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // refreshLayout is set to null when the bindings are cleared, and a response can
                // still arrive after that.
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        // Undoes the increment from the load-more listener, so if page 3 fails,
                        // the next pull asks for page 3 again.
                        curPage--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(StudyRecordListResponse response) {
                super.onNext(response);
                if (isRefresh) {
                    // Clearing before adding makes a refresh replace the rows instead of appending
                    // duplicates.
                    dataReport.clear();
                }
                if (response != null && response.getRows() != null) {
                    dataReport.addAll(response.getRows());
                    // A short page (for example 7 rows) marks the end of the data. A full last
                    // page of exactly 10 leaves load-more open until a later request returns
                    // fewer.
                    if (response.getRows().size() < 10 && refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                mAdapter.notifyDataSetChanged();
                if (dataReport.isEmpty()) {
                    mAdapter.setEmptyView(emptyView);
                }
            }
        });
    }
}
