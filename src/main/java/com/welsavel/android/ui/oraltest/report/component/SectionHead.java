/*
 * Shows a section header with a full score, the user's score and a circular progress set to the
 * user's percentage of the full score.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

import java.math.BigDecimal;

public class SectionHead extends LinearLayout {
    @BindView(R.id.circle_progress)
    CircularProgressView circle_progress;
    @BindView(R.id.total_score_tv)
    TextView total_score_tv;
    @BindView(R.id.user_score_tv)
    TextView user_score_tv;

    public SectionHead(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.mokao_report_section_head, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The title argument is not read here; only the two scores drive the display.
     */
    public void showData(String title, float fullScore, float  userScore){
        total_score_tv.setText(ScoreUtil.get1Decimal(fullScore));
        user_score_tv.setText(ScoreUtil.get1Decimal(userScore));
        if(fullScore > 0) {
            BigDecimal b1 = new BigDecimal(userScore);
            BigDecimal b2 = new BigDecimal(100);
            BigDecimal b3 = new BigDecimal(fullScore);
            // divide(b3, 0) keeps the product's scale and rounds away from zero (mode 0); e.g. 1
            // of 3 gives 100/3 → 34, and 7.5 of 10 gives 75.0 → 75. intValue then drops any
            // remaining fraction.
            BigDecimal b4 = b1.multiply(b2).divide(b3, 0);
            circle_progress.setProgress(b4.intValue());
        }else{
            circle_progress.setProgress(0);
        }
    }
}
