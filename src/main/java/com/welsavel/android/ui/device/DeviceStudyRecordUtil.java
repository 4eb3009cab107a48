/*
 * Uploads study records cached in the local database and removes them once the server answers.
 * Records with resType -1 go to the batch record endpoint and those with resType 3 to the batch
 * task endpoint; resType 2 records are deleted without upload. Each upload runs on the IO
 * scheduler and reports on the main thread. A failed upload leaves its rows for the next call,
 * while any response that reaches onNext deletes them, whatever its code.
 */
package com.welsavel.android.ui.device;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.bean.StudyRecordModel;
import com.welsavel.android.bean.data.db.DaoLitepal;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.BatchRecordInfoBean;
import com.welsavel.android.model.BatchTaskInfoBean;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传StudyRecordModel表中的学习记录
 * <p>
 * 用法：调用updateStudyRecord上传数据，上传成功后清除对应记录
 */

public class DeviceStudyRecordUtil {

    /**
     * Both uploads are only started here, not awaited, and the resType 2 rows are deleted at once,
     * before either server reply.
     */
    public static void updateStudyRecord(Context context) {
        // 上传学习记录
        batchSaveRecord(context, DaoLitepal.INSTANCE.getStudyRecordByResType(-1));

        // 上传任务记录
        batchSaveTask(context, DaoLitepal.INSTANCE.getStudyRecordByResType(3));

        // resType为2的记录不上传，直接删除
        List<StudyRecordModel> englishRecord = DaoLitepal.INSTANCE.getStudyRecordByResType(2);
        DaoLitepal.INSTANCE.deleteStudyRecord(englishRecord);

    }

    /**
     * Network work runs off the main thread, and subscriber callbacks are delivered back on the
     * main thread.
     */
    private static void request(Observable observable, BaseSubscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static void batchSaveRecord(Context context, final List<StudyRecordModel> deviceRecordList) {

        // A null or empty list sends nothing.
        if (null == deviceRecordList || deviceRecordList.size() == 0) {
            return;
        } else {

            List<BatchRecordInfoBean> batchRecordInfoBeans = new ArrayList<>();

            Map<String, String> param = new HashMap<>();

            // One entry per record: author id and role come from the logged-in user, album from
            // bookid and curriculum from resId. Rate is fixed at 100, and the record's duration is
            // the task time.
            for (int j = 0; j < deviceRecordList.size(); j++) {
                BatchRecordInfoBean batchRecordInfoBean = new BatchRecordInfoBean();
                batchRecordInfoBean.setAuthorId((long) GlobalVariable.getLoginUser().getId());
                batchRecordInfoBean.setAuthorRole(GlobalVariable.getLoginUser().getRole());
                batchRecordInfoBean.setAlbumId(Long.valueOf(deviceRecordList.get(j).getBookid()));
                batchRecordInfoBean.setCurriculumId(Long.valueOf(deviceRecordList.get(j).getResId()));
                batchRecordInfoBean.setRate(100);
                batchRecordInfoBean.setTaskTimes(deviceRecordList.get(j).getDuration());
                batchRecordInfoBeans.add(batchRecordInfoBean);
            }

            // The whole list goes as one JSON string under batchDetails; the same map is passed
            // both directly and as the request body.
            param.put("batchDetails", GsonUtils.toJson(batchRecordInfoBeans));
            request(ApiProvider.getInstance(context).DFService.batchSaveRecord(param, SetParamsUtil.getRequestBodyfromParam(context, param))
                    , new BaseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(BaseResponse stringListDataResponse) {

                            // Deletes the list that was captured when the request was built.
                            DaoLitepal.INSTANCE.deleteStudyRecord(deviceRecordList);
                        }
                    });
        }
    }


    private static void batchSaveTask(Context context, final List<StudyRecordModel> deviceRecordList) {

        if (null == deviceRecordList || deviceRecordList.size() == 0) {
            return;
        } else {

            List<BatchTaskInfoBean> batchTaskInfoBeans = new ArrayList<>();

            Map<String, String> param = new HashMap<>();
            for (int i = 0; i < deviceRecordList.size(); i++) {
                BatchTaskInfoBean batchTaskInfoBean = new BatchTaskInfoBean();
                // Each record becomes a task entry for the logged-in student, keyed by resId, with
                // rate 100 and state 1. Its task time ends up as the record's duration.
                batchTaskInfoBean.setTaskDetailsId(Long.valueOf(deviceRecordList.get(i).getResId()));
                batchTaskInfoBean.setStudentId((long) GlobalVariable.getLoginUser().getId());
                batchTaskInfoBean.setTaskTime(0);
                batchTaskInfoBean.setRate(100);
                batchTaskInfoBean.setState(1);
                batchTaskInfoBean.setTaskTime(deviceRecordList.get(i).getDuration());
                batchTaskInfoBeans.add(batchTaskInfoBean);
            }

            param.put("batchDetails", GsonUtils.toJson(batchTaskInfoBeans));
            request(ApiProvider.getInstance(context).DFService.batchSaveTask(param, SetParamsUtil.getRequestBodyfromParam(context, param))
                    , new BaseSubscriber<BaseResponse>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(BaseResponse stringListDataResponse) {

                            // Removes the uploaded task rows, whatever code the response carries.
                            DaoLitepal.INSTANCE.deleteStudyRecord(deviceRecordList);

                        }
                    });

        }
    }
}
