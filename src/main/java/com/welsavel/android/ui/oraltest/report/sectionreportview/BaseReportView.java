/*
 * Base for section report views: each subclass supplies a layout, a header container and initView,
 * and the constructor runs them in a fixed order. It inflates the layout into this view, binds
 * annotated fields, adds a SectionHead built from the section's title and scores, then calls
 * initView. onPause and onDestroy stop and release the class-level PlayAudioView player.
 */
package com.welsavel.android.ui.oraltest.report.sectionreportview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;
import com.welsavel.android.ui.oraltest.report.component.SectionHead;

public abstract class BaseReportView extends LinearLayout{

    protected int rightTxtColor = Color.parseColor("#06c1ae");//#06c1ae
    protected int errorTxtColor = Color.parseColor("#E44D5B");

    protected String bookID, paperID;
    protected SectionResult mSectionResult;
    /**
     * Stays true when the four-argument constructor is used.
     */
    protected boolean isShowColor = true;

    protected abstract LinearLayout getHeadContainer();
    protected abstract void initView();

    public BaseReportView(Context context, String bookID, String paperID, SectionResult sectionResult) {
        super(context);
        this.bookID = bookID;
        this.paperID = paperID;
        this.mSectionResult = sectionResult;
        LayoutInflater.from(getContext()).inflate(getLayoutID(),this,true);
        // Binding must come before addHeader and initView, which read bound fields. Because these
        // run inside the superclass constructor, a subclass field with an initializer would be
        // reset after they return.
        ButterKnife.bind(this);
        addHeader();
        initView();
    }

    public BaseReportView(Context context, String bookID, String paperID, SectionResult sectionResult, boolean isShowColor) {
        super(context);
        this.bookID = bookID;
        this.paperID = paperID;
        this.mSectionResult = sectionResult;
        this.isShowColor = isShowColor;
        LayoutInflater.from(getContext()).inflate(getLayoutID(),this,true);
        ButterKnife.bind(this);
        addHeader();
        initView();
    }

    private void addHeader(){
        SectionHead sectionHead = new SectionHead(getContext());
        sectionHead.showData(mSectionResult.title,mSectionResult.fullScore,mSectionResult.userScore);
        getHeadContainer().addView(sectionHead);
    }

    public void onResume(){}

    public void onPause(){
        PlayAudioView.stop();
    }

    public void onDestroy(){
        PlayAudioView.stop();
        PlayAudioView.release();
    }

    protected abstract int getLayoutID() ;

}
