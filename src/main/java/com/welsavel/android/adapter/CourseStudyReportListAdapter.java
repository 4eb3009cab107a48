/*
 * Binds one study record per row: the creation time cut to hours and minutes, a rounded total
 * score, a status badge shown when subscript is 1, and extra badge styling for role 1 users.
 * Tapping a row opens one of two report detail screens, chosen by spoken type, and passes the
 * record id under the "_id" extra.
 */
package com.welsavel.android.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.StudyRecordListResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.discovery.FollowUpReadReportDetailActivity;
import com.welsavel.android.ui.discovery.ReportDetailActivity;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class CourseStudyReportListAdapter extends BaseQuickAdapter<StudyRecordListResponse.RowsBean, BaseViewHolder> {
    public CourseStudyReportListAdapter(List<StudyRecordListResponse.RowsBean> data) {
        super(R.layout.adapter_course_study_report_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRecordListResponse.RowsBean item) {
        // The blankj TimeUtils parses the create time text to a Date and reformats it as HH:mm, so
        // a record at 14:05:33 shows 14:05.
        String time = TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()), new SimpleDateFormat("HH:mm"));
        helper.setText(R.id.tv_time, time);

        double score = 0;
        try {
            String scoreStr = item.getTotalScore();
            // Null or empty text counts as 0; unparsable text throws NumberFormatException, which
            // is caught, so score stays 0.
            score = (scoreStr == null || scoreStr.isEmpty() ? 0 : Double.parseDouble(scoreStr));
        } catch (NumberFormatException ignored) {

        }
        helper.setText(R.id.tv_score, ScoreUtil.getStrHalfUp(score));

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Visibility is set in both branches so a recycled row never keeps the badge of the item
        // it showed before.
        if (1 == item.getSubscript()) {
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.teacher_blue));
            tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_recite_teacher));
        }

        // This background is applied to every row, whatever the role.
        helper.setBackgroundRes(R.id.tv_score_title, R.mipmap.ic_score_bg_teacher);

        // The listener is recreated on each bind and captures this item, so a recycled view opens
        // the record it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spoken type 0 opens ReportDetailActivity, and any other value opens
                // FollowUpReadReportDetailActivity; both receive the id under the same key.
                if (item.getSpokenType() == 0) {//报告详情
                    Intent intent = new Intent(mContext, ReportDetailActivity.class);
                    intent.putExtra("_id", item.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, FollowUpReadReportDetailActivity.class);
                    intent.putExtra("_id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
