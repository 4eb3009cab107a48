/*
 * Lets the user edit their nickname and hands the result back to the caller instead of saving it
 * here. The field is pre-filled from the account user when one with a nickname exists. Saving
 * returns the trimmed text with RESULT_OK.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;

/**
 * 编辑昵称：标题取 extra INTENT_KEY_EDIT_TITLE，保存后以 INTENT_KEY_NICKNAME 返回 RESULT_OK。
 */
public class EditDataActivity extends BaseDbActivity {

    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    public void initViewAndData() {
        String title = getIntent().getStringExtra("INTENT_KEY_EDIT_TITLE");
        // A missing or empty title extra falls back to the default title text.
        setTitle(TextUtils.isEmpty(title) ? "编辑" : title);
        if (GlobalVariable.getAccountUser() != null && !TextUtils.isEmpty(GlobalVariable.getAccountUser().getNickName())) {
            etInput.setText(GlobalVariable.getAccountUser().getNickName());
            // Puts the cursor after the pre-filled nickname, so typing appends to it.
            etInput.setSelection(etInput.getText().length());
        }
        setRightText("保存", v -> {
            // Trimming happens before the empty check, so "  Tom " is returned as "Tom" and a name
            // made only of spaces is rejected.
            String input = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                showToast("请输入内容");
                return;
            }
            Intent data = new Intent();
            data.putExtra("INTENT_KEY_NICKNAME", input);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
