/*
 * Displays the report of a finished mock oral test. It opens either with an OralTestResult in the
 * intent, or with a practice ID and URL. In the second case the JSON report is read from a cache
 * file, downloaded there first when missing, and parsed off the main thread. Both routes end in
 * initView: one section shows its report views directly, otherwise a summary head opens
 * ReportScoreDetailActivity on tap. isShowColor comes from an asynchronous status request; report
 * views get the activity's pause and resume, and audio and TTS stop on destroy.
 */
package com.welsavel.android.ui.oraltest.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.mkrunner.submit.model.Convertor;
import com.welsavel.android.ui.oraltest.mkrunner.submit.model.SubmitOralTestResult;
import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;
import com.welsavel.android.ui.oraltest.report.component.MyScrollView;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;
import com.welsavel.android.ui.oraltest.report.component.ZhuanXiangReportHead;
import com.welsavel.android.ui.oraltest.report.component.ZuJuanReportHead;
import com.welsavel.android.ui.oraltest.report.sectionreportview.BaseReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.CALReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.RPGReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.RTLReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.SACReportView;
import com.welsavel.android.ui.oraltest.report.sectionreportview.SOAReportView;
import com.welsavel.android.ui.oraltest.utils.DownloadUtil;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.TtsConvertUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * mokao report
 */
public class MKReportActivity extends BaseDbActivity {
    /**
     * Filled by MKReportActivity_ViewBinding; holds the summary head for multi-section reports and
     * is hidden when section views are shown.
     */
    @BindView(R.id.report_head)
    LinearLayout mReportHeader;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.report_container)
    LinearLayout mReportListView;
    /**
     * Set either from the intent or after the downloaded file is parsed; initView dereferences it,
     * so it must be set first.
     */
    private OralTestResult mReportData;
    /**
     * Every report view added by showSectionReportList, kept so the activity can pass its own
     * onPause and onResume on to them.
     */
    private List<BaseReportView> reportPages = new ArrayList<>();

    /**
     * Starts as true and is replaced when the checkReportStatus response arrives; views built
     * before that receive the starting value.
     */
    boolean isShowColor = true;


    /**
     * The result travels as a Serializable extra under the key read back in initViewAndData; any
     * exception while starting is printed and not passed to the caller.
     */
    public static void launch(Context context, OralTestResult data) {
        try {
            Intent intent = new Intent(context, MKReportActivity.class);
            intent.putExtra("mkPractiseResult", data);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the report of a finished practise, downloading it from url when not cached locally.
     */
    public static void launch(Context context, String bookID, String paperID, String practiseID, String url) {
        try {
            Intent intent = new Intent(context, MKReportActivity.class);
            // These four keys are read back in initViewAndData when no serialized result is
            // present.
            intent.putExtra("mkPractiseID", practiseID);
            intent.putExtra("mkPaperID", paperID);
            intent.putExtra("mkBookID", bookID);
            intent.putExtra("mkReportUrl", url);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mokao_report_layout;
    }

    @Override
    public void initViewAndData() {
        OralTestResult result = (OralTestResult) getIntent().getSerializableExtra("mkPractiseResult");
        if (result != null) {
            checkReportStatus(0);
            mReportData = result;
            initView();
        }else{
            String mkPractiseID = getIntent().getStringExtra("mkPractiseID");
            String mkPaperID    = getIntent().getStringExtra("mkPaperID");
            String mkBookID     = getIntent().getStringExtra("mkBookID");
            String mkReportUrl  = getIntent().getStringExtra("mkReportUrl");

            checkReportStatus(1);
            downloadReportTxt(mkBookID, mkPaperID, mkPractiseID,mkReportUrl);
        }
    }


    private void initView() {
        initHead();
    }

    private void initHead() {
        // sectionResultList is a map; exactly one entry means a single-section practice, shown
        // directly as section views, while any other count gets the summary head.
        if (mReportData.sectionResultList.size() == 1)     //special training
        {
            setTitle("学习报告");
            new ZhuanXiangReportHead(this).showData(mReportData.fullScore,mReportData.userScore);
            showSectionReportList();

        } else        //test paper
        {
            setTitle("考试报告");

            ZuJuanReportHead head = new ZuJuanReportHead(this);
            head.showData(mReportData);
            // Tapping the summary opens the per-section detail screen with the current data and
            // colour flag.
            head.setOnClickListener(view ->{

                showReportScoreDetail();

            });
            mReportHeader.addView(head, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Runs for both branches: the header takes the full screen height, so the summary fills
        // the first screen; in the single-section branch it is already GONE.
        mReportHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()));
    }

    public void showReportScoreDetail() {
        Intent intent = new Intent(this, ReportScoreDetailActivity.class);
        // Keys _data and isShowColor are the ones ReportScoreDetailActivity reads; isShowColor is
        // passed with its value at the moment of the tap.
        intent.putExtra("_data", mReportData);
        intent.putExtra("isShowColor", isShowColor);
        startActivity(intent);
    }



    /**
     * Sends an empty parameter map through the shared request helper and stores the returned
     * reportStatus in isShowColor; the super calls keep BaseSubscriber's default handling of
     * completion and errors.
     */
    public void checkReportStatus(int status) {
        HashMap<String, String> paramsMap = new HashMap<>();

        request(ApiProvider.getInstance(MKReportActivity.this).DFService
                        .checkReportStatus(SetParamsUtil.getRequestBodyfromParam(this,paramsMap)),
                new BaseSubscriber<CheckStatusResponse>(MKReportActivity.this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CheckStatusResponse checkStatusResponse) {
                        super.onNext(checkStatusResponse);
                        // On error, or until this runs, isShowColor keeps its previous value.
                        isShowColor = checkStatusResponse.getRows().reportStatus;

                    }

                });
    }


    private void showSectionReportList() {
        mReportHeader.setVisibility(View.GONE);
        mReportListView.setVisibility(View.VISIBLE);

        // Returns early once the container has children, so a second call only toggles visibility
        // and adds no duplicate views.
        if (mReportListView.getChildCount() > 0) {
            return;
        }

        for (Map.Entry<String, SectionResult> entry : mReportData.sectionResultList.entrySet()) {
            SectionResult sectionResult = entry.getValue();
            BaseReportView reportPage = null;
            // A type outside these five cases leaves reportPage null, so that section gets neither
            // a view nor a spacer.
            switch (sectionResult.type) {
                case RPG:
                    // Only the RPG view here takes isShowColor; the other types use their shorter
                    // constructors.
                    reportPage = new RPGReportView(this, mReportData.bookID, mReportData.paperID, sectionResult,isShowColor);
                    break;
                case SOA:
                    reportPage = new SOAReportView(this, mReportData.bookID, mReportData.paperID, sectionResult);
                    break;
                case RTL:
                    reportPage = new RTLReportView(this, mReportData.bookID, mReportData.paperID, sectionResult);
                    break;
                case CAL:
                    reportPage = new CALReportView(this, mReportData.bookID, mReportData.paperID, sectionResult);
                    break;
                case SAC:
                    reportPage = new SACReportView(this, mReportData.bookID, mReportData.paperID, sectionResult);
                    break;
            }

            if (reportPage != null) {
                reportPages.add(reportPage);
                mReportListView.addView(reportPage,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                addSpaceLine();
            }
        }
    }

    @Override
    public void onPause() {
        // Pause and resume are passed to the report views before the activity's own super call.
        for (BaseReportView view : reportPages) {
            view.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        for (BaseReportView view : reportPages) {
            view.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // PlayAudioView is stopped and released through static calls; TTS is stopped only when
        // getTtsPlayStatus reports it playing.
        PlayAudioView.stop();
        PlayAudioView.release();

        if (TtsConvertUtil.getTtsPlayStatus()) {
            TtsConvertUtil.stopPlayConvertVoice();
        }

        super.onDestroy();
    }

    private void addSpaceLine() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.parseColor("#FFF5F5F5"));     //light_gray_bg
        // The height 20 is in pixels, since LayoutParams takes raw pixel sizes.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20));
        mReportListView.addView(linearLayout);
    }



    /**
     * The cache path depends only on practiseID: an existing file is parsed at once. Otherwise the
     * URL is downloaded to that path and parsed on success, while a failed download shows a toast
     * and closes the screen.
     */
    private void downloadReportTxt(String bookID,String paperID,String practiseID,String url) {
        String reportLocalPath = MKPathUtil.getReportFilePath(practiseID);
        if (FileUtils.isFileExists(reportLocalPath) == false){
            DownloadUtil.get().download(url, reportLocalPath, new OnDownloadListener() {
                @Override
                public void onSuccess() {
                    // parseLocalReportTxt moves its work to an IO thread and back to the main
                    // thread itself, so it may be called from this callback.
                    parseLocalReportTxt(reportLocalPath);
                }

                @Override
                public void onFailed() {
                    Toast.makeText(MKReportActivity.this,"加载失败",Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onProgress(int progress) {

                }
            });

        } else {
            parseLocalReportTxt(reportLocalPath);
        }
    }

    /**
     * Reads and converts inside Observable.create on an IO thread, then sets mReportData and
     * builds the views on the main thread; an exception thrown in subscribe, including one from
     * reading the file, reaches onError.
     */
    private void parseLocalReportTxt(String reportLocalPath){
        Observable.create(new ObservableOnSubscribe<OralTestResult>() {
            @Override
            public void subscribe(ObservableEmitter<OralTestResult> e) throws Exception {
                String resultData = FileIOUtils.readFile2String(reportLocalPath);
                try {
                    SubmitOralTestResult submitResult = new Gson().fromJson(resultData,SubmitOralTestResult.class);
                    // Gson parses the JSON into the submit model, and Convertor turns it into the
                    // OralTestResult the views use.
                    e.onNext(Convertor.toLocalResult(submitResult));
                }
                catch (Exception ex){
                    // The original exception is replaced by an empty Throwable; onError only shows
                    // a message, so the cause is not used.
                    e.onError(new Throwable());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OralTestResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OralTestResult oralTestResult) {
                mReportData = oralTestResult;
                initView();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MKReportActivity.this,"加载失败",Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onComplete() {
            }
        });
    }


}
