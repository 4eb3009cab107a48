/*
 * Header of a single-skill (专项) report: shows the full and user scores, a comment from
 * CommentUtil, and a circular percentage. Taps on its "show all" button or its arrow are forwarded
 * to one stored listener.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.CommentUtil;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

import java.math.BigDecimal;

public class ZhuanXiangReportHead extends LinearLayout {
    @BindView(R.id.total_score_tv)
    TextView fullScoreTV;
    @BindView(R.id.user_score_tv)
    TextView userScoreTV;
    @BindView(R.id.circle_progress)
    CircularProgressView circle_progress;
    @BindView(R.id.comment)
    TextView commentTV;

    private View.OnClickListener mClickListener;

    public ZhuanXiangReportHead(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.mokao_zhuanxiang_report_head, this, true);
        ButterKnife.bind(this);
    }

    public void showData(float fullScore, float userScore){
        fullScoreTV.setText(ScoreUtil.get1Decimal(fullScore));
        userScoreTV.setText(ScoreUtil.get1Decimal(userScore));
        // The comment text depends on both scores and is set even when fullScore is zero.
        commentTV.setText(CommentUtil.getComment(userScore, fullScore));
        if(fullScore > 0) {
            BigDecimal b1 = new BigDecimal(userScore);
            BigDecimal b2 = new BigDecimal(100);
            BigDecimal b3 = new BigDecimal(fullScore);
            // Same arithmetic as SectionHead: mode 0 rounds away from zero at the product's scale,
            // so 1 of 3 shows 34.
            BigDecimal b4 = b1.multiply(b2).divide(b3, 0);
            circle_progress.setProgress(b4.intValue());
        }else{
            circle_progress.setProgress(0);
        }
    }

    /**
     * Stores the listener instead of passing it to the superclass, so taps on the head's
     * background do nothing; only showAll calls the listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.mClickListener = l;
    }

    /**
     * Both child views land here and report the head itself as the clicked view; if no listener
     * was set, the tap is ignored.
     */
    @OnClick({R.id.show_all_btn, R.id.arrow})
    void showAll(){
        if(null != mClickListener){
            mClickListener.onClick(ZhuanXiangReportHead.this);
        }
    }

}
