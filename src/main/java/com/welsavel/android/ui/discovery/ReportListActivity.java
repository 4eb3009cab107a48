/*
 * Shows the records of one student task as a list and opens the matching report screen when a
 * record's report button is tapped. On start, the task id, content id and task bean are read from
 * the launching intent, and the record list is fetched once. The fetched rows are appended to
 * mList, which the adapter shares, so click positions index straight into it. On a tap, the
 * record's JSON detail string is parsed, and the screen to open is chosen first by the task's
 * completion method, then by the record's type.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.ReportListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.model.TaskRecordBean;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.api.response.GetTaskRecordResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.listentest.ListenReportDetailActivity;
import com.welsavel.android.ui.oraltest.MkLauncher;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class ReportListActivity extends BaseDbActivity {

    @BindView(R.id.recyview)
    RecyclerView recyview;


    /**
     * Filled from the "taskId" and "contentId" intent extras and sent as the only two request
     * parameters in getRecordList.
     */
    String taskId = "";
    String contentId = "";
    /**
     * Comes from the "data" extra and must be present, since the title and every click branch read
     * it.
     */
    StudentTaskBean studentTaskBean;

    ReportListAdapter mAdapter = null;
    /**
     * The adapter holds this same list, so the rows appended in onNext become visible once
     * notifyDataSetChanged is called.
     */
    private List<TaskRecordBean> mList = new ArrayList<>();

    @Override
    public void initViewAndData() {
        if (mAdapter == null) {
            mAdapter = new ReportListAdapter(mList);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(mAdapter);

        taskId = getIntent().getStringExtra("taskId");
        contentId = getIntent().getStringExtra("contentId");
        studentTaskBean = (StudentTaskBean) getIntent().getSerializableExtra("data");

        // Dereferences the bean straight away, so opening this screen without the "data" extra
        // fails here.
        setTitle(studentTaskBean.getTitle());

        getRecordList();


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_report) {
                    Gson gson = new Gson();
                    // The record's detail field is a JSON string; Gson returns null for a null or
                    // empty string, which is why each branch checks for null before opening
                    // anything.
                    TaskRecordDetailBean taskRecordDetailBean = gson.fromJson(mList.get(position).getDetail(), new TypeToken<TaskRecordDetailBean>() {
                    }.getType());
                    // The completion method takes priority over the record type: REPEAT, DUB and
                    // PHONETIC_SYMBOL each open their own report screen with the report id under
                    // the "_id" key.
                    if ("REPEAT".equals(studentTaskBean.getCompletionMethod())) {//跟读
                        if (taskRecordDetailBean == null) { showToast("该报告暂时无法查看"); return; }
                        Intent intent = new Intent(ReportListActivity.this, FollowUpReadReportDetailActivity.class);
                        intent.putExtra("_id", taskRecordDetailBean.getReportId());
                        startActivity(intent);
                    } else if ("DUB".equals(studentTaskBean.getCompletionMethod())) {//配音
                        if (taskRecordDetailBean == null) { showToast("该报告暂时无法查看"); return; }
                        Intent intent = new Intent(ReportListActivity.this, DubbingReportActivity.class);
                        intent.putExtra("_id", taskRecordDetailBean.getReportId());
                        startActivity(intent);
                    } else if ("PHONETIC_SYMBOL".equals(studentTaskBean.getCompletionMethod())) {//音标
                        if (taskRecordDetailBean == null) { showToast("该报告暂时无法查看"); return; }
                        Intent intent = new Intent(ReportListActivity.this, PhoneticReportDetailActivity.class);
                        intent.putExtra("_id", taskRecordDetailBean.getReportId());
                        startActivity(intent);
                    } else {
                        // Only types 0–4, 6 and 8 are handled; a record of any other type, such as
                        // 5 or 7, does nothing on tap.
                        switch (mList.get(position).getType()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // Types 0–4 share one detail screen and also need a non-empty
                                // report id, not just a parsed detail.
                                if (taskRecordDetailBean != null && !TextUtils.isEmpty(taskRecordDetailBean.getReportId())) {

                                    Intent intent = new Intent(ReportListActivity.this, ReportDetailActivity.class);
                                    intent.putExtra("_id", taskRecordDetailBean.getReportId());
                                    startActivity(intent);
                                } else {
                                    showToast("该报告暂时无法查看");
                                }
                                break;
                            case 6:
                                if (taskRecordDetailBean == null) { showToast("该报告暂时无法查看"); break; }
                                // Type 6 hands album, course, report and report URL to MkLauncher
                                // instead of passing a single id.
                                MkLauncher.showReport(ReportListActivity.this, taskRecordDetailBean.getAlbumId(), taskRecordDetailBean.getCourseId(), taskRecordDetailBean.getReport(), taskRecordDetailBean.getReportUrl());
                                break;
                            case 8:
                                if (taskRecordDetailBean != null && !TextUtils.isEmpty(taskRecordDetailBean.getReportId())) {
                                    Intent intent = new Intent(ReportListActivity.this, ListenReportDetailActivity.class);
                                    // The listening report screen reads its id under "id", not the
                                    // "_id" key the other screens use.
                                    intent.putExtra("id", taskRecordDetailBean.getReportId());
                                    startActivity(intent);
                                } else {
                                    showToast("该报告暂时无法查看");
                                }
                                break;
                        }
                    }

                }
            }
        });
    }


    /**
     * Posts taskId and contentId as a request body and appends the returned rows to mList rather
     * than replacing them.
     */
    private void getRecordList() {
        Map<String, String> param = new HashMap<>();
        param.put("taskId", taskId);
        param.put("contentId", contentId);
        request(ApiProvider.getInstance(this).DFService.getRecordList(SetParamsUtil.getRequestBodyfromParam(this, param)), new BaseSubscriber<GetTaskRecordResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The loading dialog is dismissed on both completion and error, so a failed
                // request does not leave it showing.
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(GetTaskRecordResponse response) {
                super.onNext(response);
                // A null response or null rows leaves the list and adapter unchanged.
                if (response != null && response.getRows() != null) {
                    mList.addAll(response.getRows());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_list;
    }
}
