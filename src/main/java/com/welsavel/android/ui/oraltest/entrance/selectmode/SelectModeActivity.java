/*
 * Shows the shared original paper's name as the title and starts that paper through
 * EntranceHelper.jumpToDoMK when a mode button is tapped; the exercise button passes 0 as the
 * third argument and the exam button passes 1.
 */
package com.welsavel.android.ui.oraltest.entrance.selectmode;

import android.view.View;

import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;

/***
 * 模拟考，选择考试模式 Acitivity
 *
 */

public class SelectModeActivity extends BaseDbActivity {

    @Override
    public int getLayoutId() {
        return R.layout.mokao_select_mode_layout;
    }

    @Override
    public void initViewAndData() {
        setTitle(EntranceHelper.getOriginalPaper().paperName);
    }

    @OnClick({R.id.exercise_mode_btn, R.id.exam_mode_btn})
    void onModeSelected(View view) {
        if(view.getId() == R.id.exercise_mode_btn) {
            EntranceHelper.jumpToDoMK(this, EntranceHelper.getOriginalPaper(), 0, 0);
        } else if(view.getId() == R.id.exam_mode_btn) {
            EntranceHelper.jumpToDoMK(this, EntranceHelper.getOriginalPaper(), 1, 0);
        }
    }

    @Override
    public void onDestroy() {
        // EntranceHelper.release runs on every destroy, before the base class's own teardown.
        EntranceHelper.release();
        super.onDestroy();
    }
}
