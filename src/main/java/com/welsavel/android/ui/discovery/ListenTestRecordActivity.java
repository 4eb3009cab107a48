/*
 * Shows a paged list of listening test records, ten per request, with pull-to-refresh and
 * load-more. Each row can open its report or start its course again. initViewAndData hands the
 * shared list dataReport to the adapter, so later requests only change that list and then call
 * notifyDataSetChanged. getListenRecordList reads curPage, which the refresh and load-more
 * listeners set before calling it, and it steps the page back when a load-more fails.
 * getListenCourseById fetches a course, builds an ExamInfoModel from it, hands it to
 * ListenActivity and then closes this screen.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.StudyListenTestReportListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.ListenTestLearnAgainResponse;
import com.welsavel.android.api.response.ListenTestRecordListResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.listentest.ListenActivity;
import com.welsavel.android.ui.listentest.ListenReportDetailActivity;
import com.welsavel.android.ui.listentest.model.ExamInfoModel;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * 听力诊断记录
 */
public class ListenTestRecordActivity extends BaseDbActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_back_black)
    ImageView img_back;
    /**
     * Zero-based page index sent with each list request. Refresh resets it to 0 and load-more
     * raises it before the call. A failed load-more lowers it again, so the same page is requested
     * next time.
     */
    private int curPage = 0;

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        // dataReport already gets a list where it is declared, so this check only matters if it
        // was set to null. The adapter must receive the very list that onNext later fills.
        if (dataReport == null) {
            dataReport = new ArrayList<ListenTestRecordListResponse.ListenTestRecord>();
        }
        if (studyListenTestReportListAdapter == null) {
            studyListenTestReportListAdapter = new StudyListenTestReportListAdapter(dataReport);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(studyListenTestReportListAdapter);


        //refresh & loading
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Load more starts off. A refresh turns it on, whether it fails or succeeds.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // Refresh always starts again at page 0 and replaces the list, while load-more below
        // appends the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            getListenRecordList(true);
        });
        // Example: after a refresh on page 0, the first load-more requests page 1 and a second one
        // requests page 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage++;
            getListenRecordList(false);
        });
        // The first load runs as a refresh, so it clears the list and turns load-more on once it
        // finishes.
        getListenRecordList(true);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both buttons index dataReport by adapter position, so the list and the adapter must stay
        // in step. Any change to dataReport needs notifyDataSetChanged before taps arrive.
        studyListenTestReportListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_learn:
                        // The course id is turned into a string by concatenation because the
                        // request map holds only strings.
                        getListenCourseById(dataReport.get(position).getCourseId() + "");
                        break;
                    case R.id.tv_report:
                        Intent reportIntent = new Intent(ListenTestRecordActivity.this, ListenReportDetailActivity.class);
                        // The report screen receives the record's own id under the key "id", not
                        // its course id.
                        reportIntent.putExtra("id", dataReport.get(position).getId());
                        startActivity(reportIntent);
                        break;
                }
            }
        });
    }

    /**
     * Posts the course id. In onNext it parses the returned exam JSON into an ExamInfoModel, lays
     * the title, album, course and learn-type fields from the same response over it, and starts
     * ListenActivity with it under "listenJson".
     */
    private void getListenCourseById(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", id);
        request(ApiProvider.getInstance(this).DFService.getListenCourseById(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<ListenTestLearnAgainResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ListenTestLearnAgainResponse listenTestLearnResponse) {
                super.onNext(listenTestLearnResponse);
                Intent intent = new Intent(ListenTestRecordActivity.this, ListenActivity.class);
                // The raw exam JSON is both parsed here and stored whole through setTestPaper, so
                // the next screen gets the parsed model and the original text.
                ExamInfoModel examInfoModel = new Gson().fromJson(listenTestLearnResponse.getRows().getListenExamJson(), ExamInfoModel.class);
                examInfoModel.setTestPaper(listenTestLearnResponse.getRows().getListenExamJson());
                examInfoModel.setTitle(listenTestLearnResponse.getRows().getTitle());
                examInfoModel.setAlbumId(listenTestLearnResponse.getRows().getAlbumId());
                examInfoModel.setCourseId(listenTestLearnResponse.getRows().getId());
                examInfoModel.setCourseName(listenTestLearnResponse.getRows().getTitle());
                examInfoModel.setAlbumName(listenTestLearnResponse.getRows().getAlbumName());
                examInfoModel.setLearnType(listenTestLearnResponse.getRows().getLearnType());
                intent.putExtra("listenJson", examInfoModel);
                startActivity(intent);
                // This record screen closes once the listening screen starts, so going back skips
                // past it.
                finish();
            }
        });

    }

    StudyListenTestReportListAdapter studyListenTestReportListAdapter;
    /**
     * Owned by this activity and shared with the adapter. onNext clears it on a refresh and
     * appends each page to it.
     */
    List<ListenTestRecordListResponse.ListenTestRecord> dataReport = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listentest_record;
    }


    /**
     * isRefresh chooses which indicator to stop and whether the list is replaced or appended to.
     * The request carries empty condition and sort lists, the current page and a page size of 10.
     */
    private void getListenRecordList(boolean isRefresh) {
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        ArrayList<SetParamsUtil.ParamsBody.ConditionBean> condition = new ArrayList<>();
        paramsBody.setCondition(condition);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        ArrayList<SetParamsUtil.ParamsBody.SortBean> sort = new ArrayList<>();
        paramsBody.setSort(sort);
        HashMap<String, String> header = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getListenRecordList(header, SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(condition, sort, curPage, 10))), new BaseSubscriber<ListenTestRecordListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // refreshLayout is null once the view bindings are cleared, so a callback that
                // arrives after that returns without touching the view.
                if (refreshLayout == null) return;
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout == null) return;
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                    // A failed first load still turns load-more on, so the user can pull up to try
                    // page 1 even with an empty list.
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    // Undoes the increment made by the load-more listener, so the next pull
                    // requests the page that failed.
                    curPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(ListenTestRecordListResponse listenTestRecordListResponse) {
                super.onNext(listenTestRecordListResponse);
                if (refreshLayout == null) return;
                if (isRefresh) {
                    // The list is cleared only when the response arrives, so the old rows stay
                    // visible while the refresh is running.
                    dataReport.clear();
                    refreshLayout.setEnableLoadMore(true);
                }
                dataReport.addAll(listenTestRecordListResponse.getRows().getPageData());
                // A page shorter than 10 marks the end. With 23 records, pages 0 and 1 return 10
                // each and page 2 returns 3, which stops load-more. With exactly 20, page 2
                // returns 0 and stops it the same way.
                if (listenTestRecordListResponse.getRows().getPageData().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                studyListenTestReportListAdapter.notifyDataSetChanged();
            }
        });
    }

}
