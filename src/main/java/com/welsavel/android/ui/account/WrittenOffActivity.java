/*
 * Shows the account closure intro screen. Teacher accounts get a teacher image and button style,
 * and the button opens LoginOutActivity.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class WrittenOffActivity extends BaseDbActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.btn_written_off)
    Button btn_written_off;

    @Override
    public int getLayoutId() {
        return R.layout.activity_written_off;
    }

    @Override
    public void initViewAndData() {
        setCenterText("注销账号");
        if (isTeacher()) {
            iv.setImageResource(R.drawable.written_off_teacher);
            teacherBtnBg(btn_written_off);
        }
        // This screen does not close the account itself; the button only moves on to
        // LoginOutActivity.
        btn_written_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WrittenOffActivity.this, LoginOutActivity.class));
            }
        });
    }
}
