/*
 * Screen with a text field and a commit button. An empty entry gets a prompt Toast and stops
 * there; a non-empty entry only gets a different Toast, and nothing is sent.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class JuBaoActivity extends BaseDbActivity implements View.OnClickListener {


    @BindView(R.id.ed_content)
    EditText ed_content;
    @Override
    public int getLayoutId() {
        return R.layout.activity_jubao ;
    }

    @Override
    public void initViewAndData() {
        setTitle("举报投诉");
    }

    @OnClick(R.id.btn_commit)
    @Override
    public void onClick(View view) {
        // onClick is reached through the Butterknife binding, and the id check limits it to the
        // commit button.
        if (view.getId() == R.id.btn_commit){
            if (ed_content.getText().toString().length() == 0){
                showToast("请输入您举报投诉的内容");
                return;
            }
            showToast("举报功能暂未开放");
        }
    }
}
