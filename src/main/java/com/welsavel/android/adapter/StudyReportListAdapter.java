/*
 * Binds study-record rows that show album, course, a formatted time, a rounded score and an
 * optional badge, and wires two buttons on each row. The learn button routes by spoken type and
 * course type to a practice screen. Teachers (role 1) go straight there, while other users first
 * pass through checkSelfStudyTimes: it posts the course and album ids on an IO thread and opens
 * the same screen on the main thread only when the server reports status true. The report button
 * opens one of two report screens and passes the record id instead of the course id.
 */
package com.welsavel.android.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.api.response.StudyRecordListResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.discovery.AncientPoetryDetailActivity;
import com.welsavel.android.ui.discovery.FollowUpReadActivity;
import com.welsavel.android.ui.discovery.FollowUpReadReportDetailActivity;
import com.welsavel.android.ui.discovery.OralLanguageDetailActivity;
import com.welsavel.android.ui.discovery.ReportDetailActivity;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.utils.SetParamsUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyReportListAdapter extends BaseQuickAdapter<StudyRecordListResponse.RowsBean, BaseViewHolder> {
    public StudyReportListAdapter(List<StudyRecordListResponse.RowsBean> data) {
        super(R.layout.adapter_study_report_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyRecordListResponse.RowsBean item) {
        helper.setText(R.id.tv_name, item.getAlbumName());
        helper.setText(R.id.tv_title, item.getCourseName());
        // An empty create time shows a blank. A time that fails to parse or format is shown as its
        // raw text, so the bind does not fail.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            try {
                // Reformats the parsed time to minute precision, so any seconds in the stored
                // value are dropped.
                helper.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(TimeUtils.string2Date(item.getCreateTime())));
            } catch (Exception e) {
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // The total score arrives as a string, is parsed to a double, rounded by ScoreUtil, and
        // then gets the unit suffix. Unlike the time, a non-numeric score has no fallback, and
        // parseDouble throws.
        helper.setText(R.id.tv_score, ScoreUtil.getStrHalfUp(Double.parseDouble(item.getTotalScore())) + "分");

        TextView tv_status = helper.getView(R.id.tv_status);
        // A subscript of 1 shows the status badge and any other value hides it, which also clears
        // a badge left on a recycled row.
        if (item.getSubscript() == 1) {
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_status.setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_learn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spoken type 1 means follow-up reading; every other value is treated as
                // oral-language practice.
                if (item.getSpokenType() == 1) {
                    //跟读
                    if (isTeacher()) {
                        Intent intent = new Intent(mContext, FollowUpReadActivity.class);
                        intent.putExtra("_id", item.getCourseId());
                        mContext.startActivity(intent);
                    } else {
                        checkSelfStudyTimes(0, item);
                    }
                } else {
                    //口语
                    if (isTeacher()) {
                        if (!TextUtils.isEmpty(item.getCourseType())) {
                            // Course types 0 and 1 open the oral-language detail screen and types
                            // 2 to 4 open the ancient-poetry screen. Any other number opens
                            // nothing, and a non-numeric string makes parseInt throw.
                            switch (Integer.parseInt(item.getCourseType())) {
                                case 0:
                                case 1:
                                    Intent intent = new Intent(mContext, OralLanguageDetailActivity.class);
                                    intent.putExtra("_id", item.getCourseId());
                                    intent.putExtra("_courseType", item.getCourseType());
                                    mContext.startActivity(intent);
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                    Intent intent1 = new Intent(mContext, AncientPoetryDetailActivity.class);
                                    intent1.putExtra("_id", item.getCourseId());
                                    intent1.putExtra("_courseType", item.getCourseType());
                                    mContext.startActivity(intent1);
                                    break;
                            }
                        }
                    } else {
                        checkSelfStudyTimes(1, item);
                    }

                }
            }
        });
        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button tests spoken type 0 for the oral report and sends every other value
                // to the follow-up report. Both receive the record's own id, not the course id.
                if (item.getSpokenType() == 0) {
                    Intent intent = new Intent(mContext, ReportDetailActivity.class);
                    intent.putExtra("_id", item.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, FollowUpReadReportDetailActivity.class);
                    intent.putExtra("_id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Subscribes on the RxJava IO scheduler and delivers results on the Android main thread, so
     * the subscriber can start activities and show toasts directly.
     */
    public void request(Observable observable, BaseSubscriber baseSubscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseSubscriber);
    }

    /**
     * A type of 0 leads to follow-up reading and any other value to the oral-language branch,
     * matching the teacher path. Both ids are concatenated with an empty string, so they are sent
     * as strings.
     */
    public void checkSelfStudyTimes(int type, StudyRecordListResponse.RowsBean item) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("courseId", item.getCourseId() + "");
        params.put("albumId", item.getAlbumId() + "");
        request(ApiProvider.getInstance(mContext).DFService.
                        checkSelfStudyTimes(SetParamsUtil.getRequestBodyfromParamObject(mContext, params))
                , new BaseSubscriber<CheckStatusResponse>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CheckStatusResponse rowsBean) {
                        super.onNext(rowsBean);
                        // Status true means a self-study attempt is still available, and the type
                        // argument then selects the same destinations the teacher branch uses.
                        // Status false shows a toast and opens nothing.
                        if (rowsBean.getRows().status) {
                            if (type == 0) {
                                Intent intent = new Intent(mContext, FollowUpReadActivity.class);
                                intent.putExtra("_id", item.getCourseId());
                                mContext.startActivity(intent);
                            } else {
                                if (!TextUtils.isEmpty(item.getCourseType())) {
                                    switch (Integer.parseInt(item.getCourseType())) {
                                        case 0:
                                        case 1:
                                            Intent intent = new Intent(mContext, OralLanguageDetailActivity.class);
                                            intent.putExtra("_id", item.getCourseId());
                                            intent.putExtra("_courseType", item.getCourseType());
                                            mContext.startActivity(intent);
                                            break;
                                        case 2:
                                        case 3:
                                        case 4:
                                            Intent intent1 = new Intent(mContext, AncientPoetryDetailActivity.class);
                                            intent1.putExtra("_id", item.getCourseId());
                                            intent1.putExtra("_courseType", item.getCourseType());
                                            mContext.startActivity(intent1);
                                            break;
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "今日学习次数已用完", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Role 1 counts as a teacher. When no user is logged in, the result is false.
     */
    public boolean isTeacher() {
        return GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1;
    }
}
