/*
 * Shows one course's study records grouped by calendar day, newest day first, and filters to a
 * single day chosen with a date picker. initViewAndData reads the course id and title from the
 * intent, starts the request, and binds an adapter over dataReport. When the response arrives,
 * dealWithList groups the rows by date into listsSearch, the groups are sorted, and dataReport is
 * filled from them. selectTime later filters listsSearch by the picked date string and hands the
 * matches to the adapter.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.CourseStudyRecordReportTimeAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.StudyReportList;
import com.welsavel.android.api.response.StudyRecordListResponse;
import com.welsavel.android.datepicker.CustomDatePicker;
import com.welsavel.android.datepicker.DateFormatUtils;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * 课程学习记录详情
 */

public class CourseStudyRecordActivity extends BaseDbActivity {
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.img_back_black)
    ImageView img_back;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created over dataReport, so filling that list and calling notifyDataSetChanged is how new
     * rows reach the screen.
     */
    CourseStudyRecordReportTimeAdapter courseStudyRecordReportTimeAdapter;

    private CustomDatePicker mDatePicker;
    String id = "";
    String title = "";
    /**
     * dataReport is the list the adapter shows; listsSearch holds every grouped day from the last
     * response and is the source that selectTime filters.
     */
    List<StudyReportList> dataReport = new ArrayList<>();
    List<StudyReportList> listsSearch = new ArrayList<>();

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        initDatePicker();
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current moment.
                long time = System.currentTimeMillis();
                mDatePicker.show(time);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is absent, so id may be null when it is sent
        // as courseId.
        id = getIntent().getStringExtra("_id");
        title = getIntent().getStringExtra("_title");
        tv_title.setText(title);
        getAllByCourseId();
        if (courseStudyRecordReportTimeAdapter == null) {
            courseStudyRecordReportTimeAdapter = new CourseStudyRecordReportTimeAdapter(this, dataReport);
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(llm);
        recycler_view.setAdapter(courseStudyRecordReportTimeAdapter);
        // The adapter shows activity_no_content while it has no items.
        courseStudyRecordReportTimeAdapter.setEmptyView(R.layout.activity_no_content, recycler_view);
    }

    private void initDatePicker() {
        // Selectable dates run from the start of 2019 to the moment the picker is built.
        long beginTimestamp = DateFormatUtils.str2Long("2019-01-01", false);
        long endTimestamp = System.currentTimeMillis();
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tv_time.setText(DateFormatUtils.long2Str(timestamp, false));
                // The same formatted date string is shown and used as the filter key; it must
                // match the first 10 characters of createTime or nothing matches.
                selectTime(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);// 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCanShowPreciseTime(false);// 不显示时和分
        mDatePicker.setScrollLoop(false);// 不允许循环滚动
        mDatePicker.setCanShowAnim(false);// 不允许滚动动画
    }

    //根据时间查询
    public void selectTime(String time) {
        // Exact string match on each group's date; since dealWithList makes dates unique, at most
        // one group matches, and an unrecorded day yields an empty list.
        List<StudyReportList> listsByTime = new ArrayList<>();
        for (int i = 0; i < listsSearch.size(); i++) {
            if (time.equals(listsSearch.get(i).getTime())) {
                listsByTime.add(listsSearch.get(i));
            }
        }
        courseStudyRecordReportTimeAdapter.selectTime(listsByTime);
    }

    public void getAllByCourseId() {

        Map<String, String> mapParam = new HashMap<>();
        // The course id is the only request parameter.
        mapParam.put("courseId", id);

        request(ApiProvider.getInstance(this).DFService.getAllByCourseId(
                SetParamsUtil.getRequestBodyfromParam(this, mapParam)
        ), new BaseSubscriber<StudyRecordListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(StudyRecordListResponse response) {
                super.onNext(response);

                // Rows are grouped first, so each element is one day with all its records.
                listsSearch = dealWithList(response.getRows());
                //按时间倒序排序
                Collections.sort(listsSearch, new Comparator<StudyReportList>() {
                    @Override
                    public int compare(StudyReportList o1, StudyReportList o2) {
                        if (TimeUtils.parseIsoToLong(o1.getTime()) < TimeUtils.parseIsoToLong(o2.getTime())) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                });
                // dataReport gets the sorted groups appended; the adapter reads them after
                // notifyDataSetChanged.
                dataReport.addAll(listsSearch);
                courseStudyRecordReportTimeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Groups rows by the first 10 characters of createTime, in order of first appearance; rows
     * "2020-03-04…", "2020-03-05…", "2020-03-04…" become two groups, 03-04 holding rows one and
     * three and 03-05 holding row two. An empty list gives an empty result, and a createTime
     * shorter than 10 characters makes substring throw.
     */
    public List<StudyReportList> dealWithList(List<StudyRecordListResponse.RowsBean> data) {
        List<StudyReportList> mylist = new ArrayList<>();
        List<StudyRecordListResponse.RowsBean> mylistData = new ArrayList<>();
        int countIgoner = 0;

        for (int i = 0; i < data.size(); i++) {
            String time = data.get(i).getCreateTime().substring(0, 10);

            // countIgoner works as a flag: it becomes 1 when this row's date already has a group.
            for (int k = 0; k < mylist.size(); k++) {
                if (time.equals(mylist.get(k).getTime())) {
                    countIgoner++;
                    break;
                }
            }

            //仅仅第一次添加
            if (countIgoner == 0) {
                StudyReportList reportList = new StudyReportList();
                reportList.setTime(time);//保存时间

                mylistData = new ArrayList<>();
                // Second pass over all rows collects every record of this date, keeping their
                // original order.
                for (int j = 0; j < data.size(); j++) {
                    if (time.equals(data.get(j).getCreateTime().substring(0, 10))) {
                        mylistData.add(data.get(j));
                    }
                }
                reportList.setList(mylistData);//保存同一时间下对应的ListBean
                mylist.add(reportList);
            }

            // Reset so the next row is checked afresh.
            countIgoner = 0;
        }
        return mylist;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_study_record;
    }

}
