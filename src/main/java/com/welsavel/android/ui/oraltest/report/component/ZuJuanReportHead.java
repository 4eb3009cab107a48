/*
 * Builds the header of a test report: the total and user scores, one row per section, and a
 * circular progress showing the user's share of the full score. The constructor inflates the
 * layout into this view and binds its fields, so showData can only be called after it. Clicks on
 * the show-all button or the arrow reach a listener stored by setOnClickListener. SectionItemView
 * renders one section row.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

import java.math.BigDecimal;
import java.util.Map;

public class ZuJuanReportHead extends LinearLayout {

    @BindView(R.id.sectionlist)
    LinearLayout sectionListView;

    @BindView(R.id.total_score_tv)
    TextView fullScoreTV;

    @BindView(R.id.comment)
    TextView commentTV;

    @BindView(R.id.user_score_tv)
    TextView userScoreTV;

    @BindView(R.id.circle_progress)
    CircularProgressView circle_progress;

    /**
     * The listener is held here and never passed to the superclass, so the View's own click
     * handling does not get it; only showAll calls it, passing this head as the clicked view.
     */
    private OnClickListener mClickListener;
    public ZuJuanReportHead(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.mokao_zujuan_report_head,this,true);
        ButterKnife.bind(this);
    }

    public void showData(OralTestResult oralTestResult){
        fullScoreTV.setText(ScoreUtil.get1Decimal(oralTestResult.fullScore));
        userScoreTV.setText(ScoreUtil.get1Decimal(oralTestResult.userScore));
        // Rows follow the map's iteration order and are appended to sectionListView, and children
        // already there are kept.
        for (Map.Entry<String, SectionResult> item:oralTestResult.sectionResultList.entrySet()){
            SectionItemView sectionItemView = new SectionItemView(getContext());
            sectionItemView.showData(item.getValue());
            sectionListView.addView(sectionItemView,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        //设置进度条
        if (oralTestResult.fullScore > 0) {
            BigDecimal userScoreB = new BigDecimal(oralTestResult.userScore);
            BigDecimal fullScoreB = new BigDecimal(oralTestResult.fullScore);
            BigDecimal progressB = userScoreB.multiply(new BigDecimal(100)).divide(fullScoreB, 0);
            int progress = progressB.intValue();
            circle_progress.setProgress(progress);
        } else {
            circle_progress.setProgress(0);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener){
        mClickListener=onClickListener;
    }

    @OnClick({R.id.show_all_btn,R.id.arrow})
    void showAll(){
        if (mClickListener!=null){
            mClickListener.onClick(this);
        }
    }

    static class SectionItemView extends LinearLayout{

        @BindView(R.id.section_title_tv)
        TextView titleView;
        @BindView(R.id.score_tv)
        TextView scoreTV;

        SectionItemView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.mokao_zujuan_report_head_section_item,this,true);
            ButterKnife.bind(this);
        }

        /**
         * Shows the section title and a Chinese sentence giving its full score and the user's
         * score, each formatted by ScoreUtil.get1Decimal.
         */
        void showData(SectionResult sectionResult){
            titleView.setText(sectionResult.title);
            scoreTV.setText(String.format("满分%s分,得分%s分",ScoreUtil.get1Decimal(sectionResult.fullScore),ScoreUtil.get1Decimal(sectionResult.userScore)));
        }
    }
}
