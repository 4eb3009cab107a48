/*
 * Binds study-record rows like the mock-test list. The add time is read as year-month-day
 * hour:minute and shown as month-day hour:minute, and the score gets one decimal and 分. Report and
 * retry buttons are registered as child-click views for the host's item-child click listener.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.SpokenItemStudyRecordBean;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OralZhuanxiangAdapter extends BaseQuickAdapter<SpokenItemStudyRecordBean, BaseViewHolder> {

    public OralZhuanxiangAdapter(int layoutResId, List<SpokenItemStudyRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpokenItemStudyRecordBean item) {
        String time = "";
        if (!TextUtils.isEmpty(item.getAddTime())) {
            try {
                // DateFormat.parse reads from the start of the string and may stop early, so
                // trailing text after the minutes, such as seconds, is ignored.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = sdf.parse(item.getAddTime());
                // Any parse failure is caught below and leaves the time cell blank rather than
                // failing the bind.
                sdf = new SimpleDateFormat("MM-dd HH:mm");
                time = sdf.format(date);
            } catch (Exception e) {
            }
        }
        // An empty or non-numeric score stays at 0, shown as a zero score.
        float score = 0f;
        String scoreTxt = item.getScore();
        if (!TextUtils.isEmpty(scoreTxt)) {
            try {
                score = Float.parseFloat(scoreTxt);
            } catch (NumberFormatException ignored) {
            }
        }
        // Clicks on tv_moni_report and tv_moni_again go to the adapter's item-child click
        // callback.
        helper.setText(R.id.tv_moni_title, item.getAlbumName())
                .setText(R.id.tv_moni_time, time)
                .setText(R.id.tv_moni_score, ScoreUtil.get1Decimal(score) + "分")
                .setText(R.id.tv_title, item.getCurriculumName())
                .addOnClickListener(R.id.tv_moni_report)
                .addOnClickListener(R.id.tv_moni_again);
    }
}
