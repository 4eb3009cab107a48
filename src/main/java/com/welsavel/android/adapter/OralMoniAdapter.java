/*
 * Binds study-record rows: album name, the add time reformatted as month-day hour:minute, the
 * score with one decimal and 分, and the curriculum name. Report and retry buttons are registered
 * as child-click views, so taps reach the BaseQuickAdapter item-child click listener set by the
 * host.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.SpokenItemStudyRecordBean;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OralMoniAdapter extends BaseQuickAdapter<SpokenItemStudyRecordBean, BaseViewHolder> {

    public OralMoniAdapter(int layoutResId, List<SpokenItemStudyRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpokenItemStudyRecordBean item) {
        String time = "";
        // The add time is parsed by TimeUtils.parseIsoToLong. A result of 0 or less, like an empty
        // string, leaves the time cell blank.
        if (!TextUtils.isEmpty(item.getAddTime())) {
            long ms = TimeUtils.parseIsoToLong(item.getAddTime());
            if (ms > 0) {
                // Formats in the device's default locale and time zone, so the same record can
                // show a different clock time on another device.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                time = sdf.format(new Date(ms));
            }
        }
        float score = 0f;
        String scoreTxt = item.getScore();
        // An empty or non-numeric score stays at 0 and is shown as a zero score rather than
        // failing the bind.
        if (!TextUtils.isEmpty(scoreTxt)) {
            try {
                score = Float.parseFloat(scoreTxt);
            } catch (NumberFormatException ignored) {
            }
        }
        // Clicks on tv_moni_report and tv_moni_again are reported through the adapter's item-child
        // click callback, with the adapter position.
        helper.setText(R.id.tv_moni_title, item.getAlbumName())
                .setText(R.id.tv_moni_time, time)
                .setText(R.id.tv_moni_score, ScoreUtil.get1Decimal(score) + "分")
                .setText(R.id.tv_title, item.getCurriculumName())
                .addOnClickListener(R.id.tv_moni_report)
                .addOnClickListener(R.id.tv_moni_again);
    }
}
