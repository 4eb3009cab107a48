/*
 * Binds task records into numbered rows with status, scores and study buttons. The caller's type
 * decides the row style. Types 1 and 4 show a status label and an elapsed-time text. Other types
 * show the completed state, a count, first and highest scores and an optional pass badge. The
 * total score can come from a JSON detail string parsed with Gson. The learn button's label
 * depends on whether a value is saved in shared preferences under the record's content id.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.TaskRecordBean;
import com.welsavel.android.api.model.TaskRecordDetailBean;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.utils.LogUtil;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import java.math.BigDecimal;
import java.util.List;

public class StudyMissionListAdapter extends BaseQuickAdapter<TaskRecordBean, BaseViewHolder> {
    /**
     * One static Gson instance is shared by every instance of this adapter to parse record
     * details.
     */
    private static final Gson GSON = new Gson();
    int type;
    /**
     * A value above zero turns on the pass or no-pass badge for finished records in the score
     * style.
     */
    int scoreLimit;

    public StudyMissionListAdapter(List<TaskRecordBean> data,int type,int scoreLimit) {
        super(R.layout.adapter_study_mission_list, data);
        this.type = type;
        this.scoreLimit = scoreLimit;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordBean item) {
        // Clicks on these three views go to whatever item-child click listener is set on this
        // adapter.
        helper.addOnClickListener(R.id.tv_report);
        helper.addOnClickListener(R.id.tv_learn);
        helper.addOnClickListener(R.id.ll_item);

        TextView progress = helper.itemView.findViewById(R.id.tv_progress);

        // Rows are numbered from 1 by adapter position, so the third row reads "3." followed by
        // the title.
        helper.setText(R.id.tv_title,(helper.getAdapterPosition()+1)+"."+item.getTitle());
        // The carry-time view is hidden for every type.
        helper.setGone(R.id.tv_carry_time,false);


        // Score style, used for any type other than 1 and 4. ll_content and ll_report are shown
        // here and hidden in the other branch.
        if (type!=1&&type != 4) {
            helper.setGone(R.id.ll_content, true);
            helper.setGone(R.id.ll_report, true);

            // Status 0 means not done. The status label and badge are hidden, and both score
            // fields show "/".
            if (item.getStatus().intValue() == 0) {
                helper.setGone(R.id.tv_status, false);
                helper.setGone(R.id.img_status, false);
                helper.setText(R.id.tv_count, "/");
                helper.setText(R.id.tv_heightscore, "/");
                progress.setText("未完成");
            } else {
                helper.setGone(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "已完成");
                // The record's own total result is the fallback, and a non-empty total score in
                // the parsed detail replaces it.
                String totalScore = item.getTotalResult();
                if (!TextUtils.isEmpty(item.getDetail())) {
                    // 答题记录头部信息
                    try {
                        TaskRecordDetailBean taskRecordDetailBean = GSON.fromJson(item.getDetail(), TaskRecordDetailBean.class);
                        if (!TextUtils.isEmpty(taskRecordDetailBean.getTotalScore())) {
                            totalScore = taskRecordDetailBean.getTotalScore();
                        }
                    } catch (Exception e) {
                        // Bad detail JSON is only logged, and totalScore keeps the record's own
                        // value.
                        LogUtil.w("StudyMissionListAdapter",e.toString());
                    }
                }
                // Skipped when either value is null. Both numbers are rounded to one decimal by
                // ScoreUtil, and if either fails to parse as a float, the raw strings are shown
                // instead.
                if (item.getFirstRecord() != null && totalScore != null) {
                    try {
                        progress.setText("首次" + ScoreUtil.get1Decimal(Float.parseFloat(item.getFirstRecord())) + "/" + ScoreUtil.get1Decimal(Float.parseFloat(totalScore)) + "分");
                    } catch (Exception e) {
                        progress.setText("首次" + item.getFirstRecord() + "/" + totalScore + "分");
                    }
                }
                if (item.getTotalTime() != null) {
                    // The total time is shown as is, turned into a string.
                    helper.setText(R.id.tv_count,item.getTotalTime()+""  );
                }
                if (item.getHighestScore() != null) {
                    try {
                        // Same one-decimal formatting. If either value is null or not numeric, the
                        // raw strings are joined instead.
                        helper.setText(R.id.tv_heightscore, ScoreUtil.get1Decimal(Float.parseFloat(item.getHighestScore()))+"/"+ScoreUtil.get1Decimal(Float.parseFloat(totalScore))+"分");
                    } catch (Exception e) {
                        helper.setText(R.id.tv_heightscore, item.getHighestScore()+"/"+totalScore+"分");
                    }
                } else {
                   // A record with no highest score shows "未订正" in place of a score.
                   helper.setText(R.id.tv_heightscore,"未订正");
                }


                if (scoreLimit > 0) {
                    helper.setGone(R.id.img_status, true);
                    // An isPass of 1 selects the pass icon, and any other value selects the
                    // no-pass icon.
                    if (item.getIsPass().intValue() == 1) {
                        helper.setBackgroundRes(R.id.img_status, R.mipmap.ic_pass);
                    } else {
                        helper.setBackgroundRes(R.id.img_status, R.mipmap.ic_nopass);
                    }
                } else {
                    helper.setGone(R.id.img_status, false);
                }
            }

            // Applied for both statuses in this branch.
            progress.setTextColor(mContext.getResources().getColor(R.color.white));
            progress.setBackgroundResource(R.drawable.bg_report_sorce);
        }else {
            helper.setGone(R.id.ll_content, false);
            helper.setGone(R.id.ll_report, false);
            helper.setGone(R.id.tv_status, true);
            if (item.getStatus().intValue() == 0) {
                helper.setText(R.id.tv_status, "未完成");
                helper.setGone(R.id.tv_progress,false);

            } else {
                helper.setText(R.id.tv_status, "已完成");
                helper.setGone(R.id.tv_progress,true);
            }

            if (item.getResult()!=null) {
                helper.setGone(R.id.tv_progress,true);
                // The result is a number of seconds passed to generateTime, so "125" becomes " 2分
                // 5秒".
                progress.setText(generateTime(item.getResult()));
            }
        }

        // A non-empty string saved under the content id gives "继续学习". Otherwise status 0 gives
        // "开始学习" and any other status gives "再次学习".
        if (!TextUtils.isEmpty(RxSPTool.getString(mContext,item.getContentId()))) {
            helper.setText(R.id.tv_learn,"继续学习");
        }else {
            helper.setText(R.id.tv_learn,item.getStatus().intValue() == 0 ? "开始学习" : "再次学习");
        }

        // Rows that are not done use grey text for the report button and both score fields.
        // Finished rows use darker report text and red score text.
        if (item.getStatus().intValue() == 0) {
            helper.setTextColor(R.id.tv_report,mContext.getResources().getColor(R.color.black_999));
            helper.setTextColor(R.id.tv_count,mContext.getResources().getColor(R.color.black_666));
            helper.setTextColor(R.id.tv_heightscore,mContext.getResources().getColor(R.color.black_666));
        }else {
            helper.setTextColor(R.id.tv_report,mContext.getResources().getColor(R.color.black_333));
            helper.setTextColor(R.id.tv_count,mContext.getResources().getColor(R.color.text_new_red));
            helper.setTextColor(R.id.tv_heightscore,mContext.getResources().getColor(R.color.text_new_red));
        }
    }

    /**
     * Splits a decimal string of seconds into hours, minutes and seconds, and intValue drops any
     * fraction. With an hour or more, "3725" gives " 1时 2分05秒". Below an hour, only minutes and
     * seconds appear. A non-numeric string makes BigDecimal throw NumberFormatException.
     */
    public String generateTime(String time) {
        int second = new BigDecimal(time).intValue() % 60;
        int minute = (new BigDecimal(time).intValue() / 60) % 60;
        int hour = (new BigDecimal(time).intValue() / 3600);
        if (hour > 0) {
            return String.format("%2d时%2d分%02d秒", hour, minute, second);
        } else {
            return String.format("%2d分%2d秒", minute, second);
        }
    }
}
