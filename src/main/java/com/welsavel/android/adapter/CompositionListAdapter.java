/*
 * Binds each composition record to a list row: its original text, a total score parsed from text
 * and rounded by ScoreUtil, the full score, and a formatted creation time, with the score
 * recolored for role 1 users.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.CompositionListResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.utils.TimeUtils;

import java.util.List;

public class CompositionListAdapter extends BaseQuickAdapter<CompositionListResponse.CompositionDetail, BaseViewHolder> {

    public CompositionListAdapter(int layoutResId, List<CompositionListResponse.CompositionDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompositionListResponse.CompositionDetail item) {
        helper.setText(R.id.tv_content, item.getOriginalText());
        double score = 0;
        try {
            // Null or empty score text counts as 0; text that is not a number throws
            // NumberFormatException, which is caught, so score stays 0 and the row shows the
            // rounding of 0.
            score = (TextUtils.isEmpty(item.getTotalScore()) ? 0 : Double.parseDouble(item.getTotalScore()));
        } catch (NumberFormatException ignored) {

        }
        helper.setText(R.id.tv_score, ScoreUtil.getStrHalfUp(score));
        helper.setText(R.id.tv_fullscore, item.getFullScore());
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time, TimeUtils.dealDateFormat(item.getCreateTime()));
        } else {
            // The time is set in both branches so that a recycled row never keeps the previous
            // item's time.
            helper.setText(R.id.tv_time,"");
        }


        // The login user is checked for null before getRole is read; other roles keep the layout's
        // own score color.
        if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
            helper.setTextColor(R.id.tv_score, mContext.getResources().getColor(R.color.teacher_blue));
        }

    }
}
