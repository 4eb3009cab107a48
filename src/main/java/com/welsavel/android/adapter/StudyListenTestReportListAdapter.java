/*
 * Binds listening-test records with album and course names, creation time and score text, and
 * registers child clicks on the learn and report buttons. The time is reformatted when it parses.
 * Scores are parsed to doubles, with 0 as the fallback, before ScoreUtil formats them.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.ListenTestRecordListResponse;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudyListenTestReportListAdapter extends BaseQuickAdapter<ListenTestRecordListResponse.ListenTestRecord, BaseViewHolder> {

    public StudyListenTestReportListAdapter(List<ListenTestRecordListResponse.ListenTestRecord> list) {
        super(R.layout.adapter_study_report_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenTestRecordListResponse.ListenTestRecord item) {
        helper.setText(R.id.tv_name, item.getAlbumName());
        helper.setText(R.id.tv_title, item.getCourseName());

        if (!TextUtils.isEmpty(item.getCreateTime())) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Any exception from parsing or formatting falls back to showing the raw creation
                // time string.
                Date date = TimeUtils.string2Date(item.getCreateTime());

                helper.setText(R.id.tv_time, sdf.format(date));
            } catch (Exception e) {
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
        } else {
            helper.setText(R.id.tv_time, "");
        }

        double result = 0;
        double totalResult = 0;
        // An empty or non-numeric result counts as 0.
        if (!TextUtils.isEmpty(item.getResult())) {
            try {
                result = Double.parseDouble(item.getResult());
            } catch (NumberFormatException e) {
                result = 0;
            }
        }

        if (!TextUtils.isEmpty(item.getTotalResult())) {
            try {
                totalResult = Double.parseDouble(item.getTotalResult());
            } catch (NumberFormatException e) {
                totalResult = 0;
            }
            // The total appears only when its string is present; an unparsable total shows as 0.
            // An empty total drops the slash part, so a result of 7 with no total shows only the
            // result.
            helper.setText(R.id.tv_score, ScoreUtil.getStrHalfUp(result) + "分/" + ScoreUtil.getStrHalfUp(totalResult) + "分");
        } else {
            helper.setText(R.id.tv_score, ScoreUtil.getStrHalfUp(result) + "分");
        }

        helper.addOnClickListener(R.id.tv_learn);
        helper.addOnClickListener(R.id.tv_report);
    }
}
