/*
 * Binds phonetic practice rows, each with a word, its symbol, an optional score, and a record area
 * that switches between a press-to-record prompt and a countdown ring. The first two adapter
 * positions lay out the header views differently from the rest. A word with a recording score is
 * coloured through ReportResultUtil. Voice, record and playback controls are registered as
 * child-click views for the host.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.PhoneticListBean;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.utils.ReportResultUtil;

import java.util.List;

public class PhoneticDetailAdapter extends BaseQuickAdapter<PhoneticListBean.WordJson, BaseViewHolder> {

    /**
     * Both arguments are ignored; the call only rebinds every row so changed item fields, such as
     * time, show up.
     */
    public void chooseSelect(String downTime, int currentPlayIndex) {
        this.notifyDataSetChanged();
    }

    public PhoneticDetailAdapter(Context mContext, List<PhoneticListBean.WordJson> date) {
        super(R.layout.adapter_phonetic_detail, date);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneticListBean.WordJson item) {
        // BaseViewHolder.setGone(id, true) makes the view visible and false makes it GONE. Row 0
        // hides tips, symbol and symbol content.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.tv_tips, false);
            holder.setGone(R.id.tv_phontic, false);
            holder.setGone(R.id.tv_phontic_content, false);
        } else {
            // Row 1 shows tips, the letter and the symbol content.
            if (holder.getAdapterPosition() == 1) {
                holder.setGone(R.id.tv_tips, true);
                holder.setGone(R.id.tv_phontic, true);
                holder.setText(R.id.tv_phontic, item.getLetter());
                holder.setGone(R.id.tv_phontic_content, true);
            } else {
                // Rows from 2 on show the letter and content but hide tips.
                holder.setGone(R.id.tv_tips, false);
                holder.setGone(R.id.tv_phontic, true);
                holder.setText(R.id.tv_phontic, item.getLetter());
                holder.setGone(R.id.tv_phontic_content, true);
            }
        }


        /**
         * 内容
         */
        holder.setText(R.id.tv_phontic_content, item.getPhoneticSymbol());
        // These three controls report taps through the adapter's item-child click callback with
        // the row position.
        holder.addOnClickListener(R.id.ll_followup_voice);
        holder.addOnClickListener(R.id.ll_followup_record);
        holder.addOnClickListener(R.id.ll_followup_minerecord);

        //分数
        if (!TextUtils.isEmpty(item.getScore())) {
            // A non-empty score string is shown as given, with no reformatting.
            holder.setGone(R.id.tv_score, true);
            holder.setText(R.id.tv_score, item.getScore());
        } else {
            holder.setGone(R.id.tv_score, false);
        }

        //音频录制
        CircularProgressView circularBar = (CircularProgressView) holder.getView(R.id.circle_bar);

        // A null time leaves both record panels and the ring as they were.
        if (item.getTime() != null) {
            // -1 marks the idle state: the press-to-record prompt is shown, the recording panel is
            // hidden, and the ring and clock reset to 0 and 00:00.
            if (item.getTime().intValue() == -1) {
                holder.setGone(R.id.ll_press_record, true);
                holder.setGone(R.id.ll_record, false);
                circularBar.setProgress(0);
                holder.setText(R.id.tv_time, "00:00");
            } else {
                holder.setGone(R.id.ll_press_record, false);
                holder.setGone(R.id.ll_record, true);
                Integer totalTime = item.getTotalTime();
                // A missing or non-positive total is treated as 0. The progress division below is
                // then skipped, so the ring stays at 0.
                if (totalTime == null || totalTime.intValue() <= 0) {
                    totalTime = 0;
                }
                int progress = 0;
                if (totalTime > 0) {
                    // Integer percentage of elapsed time. For time 3 and total 10, progress is 30.
                    progress = (item.getTime().intValue() * 100) / totalTime;
                }
                circularBar.setProgress(progress);
                // Shows the remaining time. For total 10 and time 3, it passes 7, which shows
                // 00:07.
                holder.setText(R.id.tv_time, generateTime(totalTime - item.getTime()));
            }
        }

        // With a score, the whole word is coloured from the overall value and the icon shows
        // pause. Without one, the plain word and the no-record icon are restored.
        if (item.getRecordScore() != null) {
            holder.setImageResource(R.id.img_reocrd_status, R.mipmap.ic_followupread_card_mine_pause);
            holder.setText(R.id.tv_content, recordResult(item.getWord(), item.getRecordScore().getResult().getOverall()));
        } else {
            holder.setText(R.id.tv_content, item.getWord());
            holder.setImageResource(R.id.img_reocrd_status, R.mipmap.ic_dubbing_mine_norecord);
        }
    }

    /**
     * Minutes are taken modulo 60, so hours drop out. 125 gives 02:05, and 3725 also gives 02:05.
     */
    public String generateTime(Integer totalTime) {
        int seconds = totalTime % 60;
        return String.format("%02d:%02d", totalTime / 60 % 60, seconds);
    }

    /**
     * Colours the whole word from one overall score value through ReportResultUtil.colorizeWhole.
     */
    public CharSequence recordResult(String Srctext, int overall) {
        return ReportResultUtil.colorizeWhole(Srctext, overall);
    }

    /**
     * 按录音评分为文本着色
     */
    public CharSequence recordResult(String Srctext, RecordScore recordScore) {
        // Unlike the int overload, hands the whole RecordScore object to buildSpannableAll.
        return ReportResultUtil.buildSpannableAll(Srctext, recordScore);
    }
}
