/*
 * Binds phonetic report rows, each showing a score with one decimal or a not-read label, the
 * phonetic symbol, and the word. When colouring is on and a score exists, the word is coloured
 * through ReportResultUtil. Voice and playback controls are registered as child-click views for
 * the host.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.PhoneticReportScore;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.utils.ReportResultUtil;

import java.math.BigDecimal;
import java.util.List;

public class PhoneticDetailListAdapter extends BaseQuickAdapter<PhoneticReportScore, BaseViewHolder> {

    /**
     * Shared by all rows. When false, scored words are shown uncoloured.
     */
    boolean isShowColor = true;

    public PhoneticDetailListAdapter(Context mContext, List<PhoneticReportScore> date) {
        super(R.layout.adapter_phonetic_report_detail, date);
        this.mContext = mContext;
    }

    /**
     * Rebinds every row so the new colour setting applies to rows already on screen.
     */
    public void showContentColor(boolean isShowColor){
        this.isShowColor = isShowColor;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneticReportScore item) {

        // These controls report taps through the adapter's item-child click callback.
        holder.addOnClickListener(R.id.ll_followup_voice);
        holder.addOnClickListener(R.id.ll_followup_minerecord);

        //分数
        if (!TextUtils.isEmpty(item.getOverall())) {
            holder.setGone(R.id.tv_score, true);
            // A non-empty overall must be a decimal number, because Float.parseFloat throws
            // otherwise.
            holder.setText(R.id.tv_score, ScoreUtil.get1Decimal(Float.parseFloat(item.getOverall())) + "分");
            holder.setImageResource(R.id.img_reocrd_status, R.mipmap.ic_followupread_card_mine_pause);
        } else {
            // The score view stays visible in both branches. Only its text (未读) and the status
            // icon change when no score exists.
            holder.setText(R.id.tv_score, "未读");
            holder.setGone(R.id.tv_score, true);
            holder.setImageResource(R.id.img_reocrd_status, R.mipmap.ic_dubbing_mine_norecord);
        }

        /**
         * 内容
         */
        holder.setText(R.id.tv_phontic_content, item.getPhoneticSymbol());

        if (!TextUtils.isEmpty(item.getOverall())) {
            if (isShowColor){
                // BigDecimal.intValue truncates toward zero, so 87.6 colours the word as 87.
                holder.setText(R.id.tv_content, recordResult(item.getWord(), new BigDecimal(item.getOverall()).intValue()));
            }else {
                holder.setText(R.id.tv_content, item.getWord());
            }
        } else {
            holder.setText(R.id.tv_content, item.getWord());
        }

    }

    public CharSequence recordResult(String Srctext, int overall) {
        return ReportResultUtil.colorizeWhole(Srctext, overall);
    }

}
