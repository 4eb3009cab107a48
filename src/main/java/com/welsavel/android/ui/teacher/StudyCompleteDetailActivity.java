/*
 * Lists per-student completion details for one task and lets the teacher send a reminder to a
 * student. initViewAndData reads the task id from the intent, builds the list and adapter once,
 * attaches them to the RecyclerView and then loads data. getTaskcompleteDetail fills mList from
 * the server. sendTaskMessage reads a student id from mList by row position, so it depends on that
 * load having run. Both requests show a progress dialog and close it in onNext or onError.
 */
package com.welsavel.android.ui.teacher;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.StudyCompleteDetailAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.TaskCompleteDetailBean;
import com.welsavel.android.api.response.GetTaskCompleteResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class StudyCompleteDetailActivity extends BaseDbActivity {

    @BindView(R.id.rv_complete_detail)
    RecyclerView rvCompleteDetail;

    private List<TaskCompleteDetailBean> mList;
    private StudyCompleteDetailAdapter mAdapter;

    private Integer mTaskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_complete_detail;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_complete_detail));
        // Defaults to -1 when the extra is absent, and that value is then sent as the task id.
        mTaskId = getIntent().getIntExtra("INTENT_KEY_TASKID",-1);
        //首先创建集合
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            //创建适配器
            mAdapter = new StudyCompleteDetailAdapter(R.layout.item_study_complete_detail, mList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });

            // Only the tv_send_message child view acts, and its row position selects the student
            // for the reminder.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    switch (view.getId()) {
                        case R.id.tv_send_message:
                            sendTaskMessage(i);
                            break;
                    }
                }
            });
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView
        rvCompleteDetail.setLayoutManager(manager);
        rvCompleteDetail.setAdapter(mAdapter);

        //获取数据
        getTaskcompleteDetail();
    }

    private void getTaskcompleteDetail() {

        showDialog();

        Map<String, String> params = new HashMap<>();
        // The task and teacher ids go into the form params and also into the first two service
        // arguments, converted from their string forms to Long.
        params.put("taskId",mTaskId.toString());
        params.put("teacherId",GlobalVariable.getLoginUser().getId()+"");

        request(ApiProvider.getInstance(this).DFService.getTaskCompleteDetail(Long.valueOf(mTaskId.toString()),Long.valueOf(GlobalVariable.getLoginUser().getId()+""),SetParamsUtil.getRequestBodyfromParam(this,params)),new BaseSubscriber<GetTaskCompleteResponse>(this){
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                dismissDialog();
                showToast("获取失败");
            }

            @Override
            public void onNext(GetTaskCompleteResponse response) {
                super.onNext(response);
                // A null response or null rows keeps the current list. Otherwise the list is
                // cleared and refilled in place, so it stays the same object the adapter was built
                // with.
                if (response != null && response.getRows() != null) {
                    mList.clear();
                    mList.addAll(response.getRows());
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();

            }
        });
    }

    private void sendTaskMessage(int position) {
        showDialog();

        Map<String, String> params = new HashMap<>();
        params.put("taskId",mTaskId+"");
        // position must be a valid index into mList. getStudentId returns a boxed number, and its
        // longValue is what the service receives.
        params.put("studentId",mList.get(position).getStudentId()+"");

        request(ApiProvider.getInstance(this).DFService.sendTaskMessage((long)mTaskId,mList.get(position).getStudentId().longValue(),SetParamsUtil.getRequestBodyfromParam(this,params)),new BaseSubscriber<BaseResponse>(this){
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                dismissDialog();
                showToast("提醒失败");
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response != null) {

                    // Success changes no list data; the rebind and the toast only confirm that the
                    // reminder was sent.
                    mAdapter.notifyDataSetChanged();
                    showToast("已提醒");
                }
                dismissDialog();

            }
        });
    }

}
