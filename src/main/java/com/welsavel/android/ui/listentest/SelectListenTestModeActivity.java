/*
 * Lets the user pick exercise or exam mode for a listening test and then opens ListenActivity. The
 * ExamInfoModel arrives under "listenJson" and is sent on with its learn type set.
 */
package com.welsavel.android.ui.listentest;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.listentest.model.ExamInfoModel;
import com.welsavel.android.ui.listentest.model.ListenInfo;
import com.google.gson.Gson;

public class SelectListenTestModeActivity extends BaseDbActivity implements View.OnClickListener {
    ExamInfoModel examInfoModel;
    ListenInfo listenInfo;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_listen_test_mode;
    }
    
    @Override
    public void initViewAndData() {
        // A Serializable ExamInfoModel is expected under "listenJson". If it is missing, the next
        // line fails on null.
        examInfoModel = (ExamInfoModel) getIntent().getSerializableExtra("listenJson");
        setTitle(examInfoModel.getTitle());
        // The test paper string is parsed with Gson into listenInfo.
        listenInfo = new Gson().fromJson(examInfoModel.getTestPaper(), ListenInfo.class);
    }
    
    @OnClick({R.id.exercise_mode_btn, R.id.exam_mode_btn})
    @Override
    public void onClick(View v) {
        // Both buttons mutate the same model before sending it on, so the learn type last chosen
        // stays on it if the user comes back and picks again.
        Intent i = new Intent(this, ListenActivity.class);
        switch (v.getId()) {
            case R.id.exercise_mode_btn: // 练习模式
                examInfoModel.setLearnType("1");
                i.putExtra("listenJson",examInfoModel);
                startActivity(i);
                break;
            case R.id.exam_mode_btn: // 考试模式
                examInfoModel.setLearnType("0");
                i.putExtra("listenJson",examInfoModel );
                startActivity(i);
                break;
            
            default:
                break;
        }
        
        
    }
}
