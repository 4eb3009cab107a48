/*
 * Shows one evaluation dimension as a name, a progress bar whose drawable depends on the score
 * band, and a percentage label. showData picks the drawable first, then sets the progress and the
 * text.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsavel.android.R;

public class EvalDimensPercentBar extends LinearLayout {

    @BindView(R.id.dim_name)
    TextView dimenNameTxt;
    @BindView(R.id.percent_bar)
    ProgressBar percentBar;
    @BindView(R.id.percent_value)
    TextView percentValueTxt;

    /**
     * Field initializers run after the super constructor, so getResources() already works here.
     * Each instance loads its own three drawables.
     */
    private final Drawable goodBar = getResources().getDrawable(R.drawable.mokao_progress_score_yellow);
    private final Drawable excellentBar = getResources().getDrawable(R.drawable.mokao_progress_score_green);
    private final Drawable badBar = getResources().getDrawable(R.drawable.mokao_progress_score_red);

    public EvalDimensPercentBar(Context context) {
        this(context, null);
    }

    public EvalDimensPercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.mokao_report_percentbar, this, true);
        ButterKnife.bind(this);

    }

    public void showData(String dimName, int percentValue) {
        dimenNameTxt.setText(dimName);
        // The bands are 0–49 badBar, 50–79 goodBar and 80–100 excellentBar, so 65 picks goodBar. A
        // value below 0 or above 100 matches no band and keeps the bar's current drawable, but the
        // progress and the text still use the raw value.
        if (percentValue >= 0 && percentValue < 50) {
            percentBar.setProgressDrawable(badBar);
        } else if (percentValue >= 50 && percentValue < 80) {
            percentBar.setProgressDrawable(goodBar);
        } else if (percentValue >= 80 && percentValue <= 100) {
            percentBar.setProgressDrawable(excellentBar);
        }

        percentBar.setProgress(percentValue);
        percentValueTxt.setText(percentValue + "%");
    }

}
