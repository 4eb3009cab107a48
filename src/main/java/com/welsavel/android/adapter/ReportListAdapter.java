/*
 * Lists task reports with title, score progress and submission time. The report button is
 * registered so the list's child-click listener receives taps on it.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.TaskRecordBean;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<TaskRecordBean, BaseViewHolder> {

    public ReportListAdapter(List<TaskRecordBean> list) {
        super(R.layout.adapter_report_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordBean item) {
        helper.addOnClickListener(R.id.tv_report);
        TextView tv_progress = helper.itemView.findViewById(R.id.tv_progress);
        helper.setText(R.id.tv_title, item.getTitle());
        // The progress text is set only when both values exist. Otherwise it is cleared.
        if (item.getResult() != null && item.getTotalResult() != null)
            try {
                // Both scores are parsed as floats and formatted by ScoreUtil.get1Decimal, then
                // joined as result/total with the points suffix.
                tv_progress.setText(ScoreUtil.get1Decimal(Float.parseFloat(item.getResult())) + "/" + ScoreUtil.get1Decimal(Float.parseFloat(item.getTotalResult())) + "分");
            } catch (Exception e) {
                // If either string fails to parse, the raw strings are shown unchanged, so a
                // result of "A" against "10" appears as "A/10分".
                tv_progress.setText(item.getResult() + "/" + item.getTotalResult() + "分");
            }
        else
            tv_progress.setText("");
        if (!TextUtils.isEmpty(item.getCarryOutTime())) {
            helper.setText(R.id.tv_time, "提交时间:" + item.getCarryOutTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }
    }
}
