/*
 * Loads one listening-test record by the "id" extra and shows its rate, score, total, pass or fail
 * label and a six-column answer sheet of every question. The response's answer JSON becomes
 * listenInfo and the course id is kept. The analysis button forwards listenInfo to
 * ProblemAnalysisActivity, and "learn again" fetches the course by that id and opens
 * ListenActivity. Both buttons depend on the detail response having arrived first, because until
 * then listenInfo is null and courseId is empty.
 */
package com.welsavel.android.ui.listentest;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.adapter.ListenTestReportAnswerSheetAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.ListenTestLearnAgainResponse;
import com.welsavel.android.api.response.ListenTestReportDetailResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.listentest.model.ExamInfoModel;
import com.welsavel.android.ui.listentest.model.ListenInfo;
import com.welsavel.android.ui.listentest.model.Questions;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class ListenReportDetailActivity extends BaseDbActivity implements View.OnClickListener {
    
    @BindView(R.id.tv_scorestatus)
    TextView tv_scorestatus;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_rightness)
    TextView tv_rightness;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    ListenInfo listenInfo;
    /**
     * Replaced in initViewAndData by the launching intent's extra, which is null when the caller
     * passed no "id".
     */
    String id = "";
    ListenTestReportAnswerSheetAdapter listenTestReportAnswerSheetAdapter;
    /**
     * The answer-sheet adapter is built with this same list object, which the response handler
     * refills in place.
     */
    List<Questions> questionsList = new ArrayList<>();
    /**
     * Filled by the detail response and read by getListenCourseById; it stays empty until that
     * response arrives.
     */
    String courseId = "";
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_report_detail;
    }
    
    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }
    
    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        id = getIntent().getStringExtra("id");
        int spanCount = 6;
        listenTestReportAnswerSheetAdapter = new ListenTestReportAnswerSheetAdapter(this, questionsList);
        recyview.setNestedScrollingEnabled(false);
        recyview.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyview.setAdapter(listenTestReportAnswerSheetAdapter);
        // The request starts only after the adapter is attached, so the response handler can
        // refill the list and notify straight away.
        getListenRecordDetail();
    }
    
    
    private void getListenRecordDetail() {
        Map<String, String> parames = new HashMap<>();
        parames.put("id", id);
        request(ApiProvider.getInstance(this).DFService.getListenRecordDetail(SetParamsUtil.getRequestBodyfromParam(this, parames)),
                new BaseSubscriber<ListenTestReportDetailResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    
                    @Override
                    public void onNext(ListenTestReportDetailResponse listenTestReportDetailResponse) {
                        super.onNext(listenTestReportDetailResponse);
                        courseId = listenTestReportDetailResponse.getRows().getCourseId();
                        // The answer sheet arrives as a JSON string inside the response and is
                        // parsed here. A null result stops the handler, and the views keep their
                        // layout defaults.
                        listenInfo = new Gson().fromJson(listenTestReportDetailResponse.getRows().getAnswerJson(), ListenInfo.class);
                        if (listenInfo == null) return;
    
                        // Rate is a fraction string scaled to a percentage before formatting. For
                        // example, "0.85" becomes 85.0.
                        tv_rightness.setText(ScoreFormatUtil.formatPercent(Float.parseFloat(listenInfo.rate) * 100));
                        try {
                            // A score that parses as a float is shown through
                            // ScoreUtil.get1Decimal. Any other string, or a parse failure, shows
                            // the raw text.
                            tv_score.setText(ScoreUtil.get1Decimal(Float.parseFloat(listenInfo.userScore)));
                        } catch (Exception e) {
                            tv_score.setText(listenInfo.userScore);
                        }
                        // This view is not bound through @BindView, so it is looked up here and
                        // skipped when the layout has no such id.
                        TextView tv_total_score_row = (TextView) findViewById(R.id.tv_total_score_row);
                        if (tv_total_score_row != null) {
                            try {
                                tv_total_score_row.setText(ScoreUtil.get1Decimal(Float.parseFloat(listenInfo.totalScore)) + "分");
                            } catch (Exception e) {
                                tv_total_score_row.setText(listenInfo.totalScore + "分");
                            }
                        }
                        
                        try {
                            // Pass needs strictly more than 60 percent. A score of 61 out of 100
                            // passes, while 60 out of 100 gives exactly 0.6 and shows the fail
                            // label. A missing or non-numeric score or total lands in the catch
                            // and also shows fail.
                            if (Float.parseFloat(listenInfo.userScore) / Float.parseFloat(listenInfo.totalScore) > 0.6f)
                                tv_scorestatus.setText("及格");
                            else
                                tv_scorestatus.setText("不及格");
                        } catch (Exception e) {
                            tv_scorestatus.setText("不及格");
                        }
                        // Clearing first keeps a repeated response from appending a second copy of
                        // the questions.
                        questionsList.clear();
                        // Flattens sections, then groups, then questions in their original order
                        // and skips null lists. For example, two sections holding three and two
                        // groups of five questions each give 25 entries, which the six-column grid
                        // shows as four full rows plus one.
                        if (listenInfo != null && listenInfo.sections != null) {
                            for (int i = 0; i < listenInfo.sections.size(); i++) {
                                if (listenInfo.sections.get(i).groups != null) {
                                    for (int j = 0; j < listenInfo.sections.get(i).groups.size(); j++) {
                                        if (listenInfo.sections.get(i).groups.get(j).questions != null) {
                                            for (int k = 0; k < listenInfo.sections.get(i).groups.get(j).questions.size(); k++) {
                                                Questions questions = listenInfo.sections.get(i).groups.get(j).questions.get(k);
                                                questionsList.add(questions);
                                            }
                                        }
                                    
                                    }
                                }
                            }
                        }
                        
                        listenTestReportAnswerSheetAdapter.notifyDataSetChanged();
                    }
                });
    }
    
    /**
     * Uses the courseId saved from the detail response to fetch the course and start a fresh
     * attempt.
     */
    private void getListenCourseById() {
        Map<String, String> parames = new HashMap<>();
        parames.put("courseId", courseId);
        request(ApiProvider.getInstance(this).DFService.getListenCourseById(SetParamsUtil.getRequestBodyfromParam(this, parames)),
                new BaseSubscriber<ListenTestLearnAgainResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    
                    @Override
                    public void onNext(ListenTestLearnAgainResponse listenTestLearnAgainResponse) {
                        super.onNext(listenTestLearnAgainResponse);
                        Intent intent = new Intent(ListenReportDetailActivity.this, ListenActivity.class);
                        // The exam JSON is parsed into the model and also stored raw as the test
                        // paper. The title fills both the title and the course name, and the row
                        // id becomes the course id.
                        ExamInfoModel examInfoModel = new Gson().fromJson(listenTestLearnAgainResponse.getRows().getListenExamJson(), ExamInfoModel.class);
                        examInfoModel.setTestPaper(listenTestLearnAgainResponse.getRows().getListenExamJson());
                        examInfoModel.setTitle(listenTestLearnAgainResponse.getRows().getTitle());
                        examInfoModel.setAlbumId(listenTestLearnAgainResponse.getRows().getAlbumId());
                        examInfoModel.setCourseId(listenTestLearnAgainResponse.getRows().getId());
                        examInfoModel.setCourseName(listenTestLearnAgainResponse.getRows().getTitle());
                        examInfoModel.setAlbumName(listenTestLearnAgainResponse.getRows().getAlbumName());
                        // Learn type is copied from the server here, while
                        // SelectListenTestModeActivity sets it from the user's choice.
                        examInfoModel.setLearnType(listenTestLearnAgainResponse.getRows().getLearnType());
                        intent.putExtra("listenJson", examInfoModel);
                        startActivity(intent);
                        // Closing the report means back from the new test does not return to this
                        // stale result.
                        finish();
                    }
                });
    }
    
    @OnClick({R.id.img_back_white, R.id.rl_problem_analysis, R.id.tv_learn_again})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_white:
                finish();
                break;
            case R.id.rl_problem_analysis:
                Intent intent = new Intent(this, ProblemAnalysisActivity.class);
                // The analysis screen receives listenInfo as a JSON string under the same
                // "listenJson" key that carries an ExamInfoModel to ListenActivity.
                intent.putExtra("listenJson", new Gson().toJson(listenInfo));
                startActivity(intent);
                break;
            case R.id.tv_learn_again:
                getListenCourseById();
                break;
            default:
                break;
            
        }
    }
    
    
}
