// Stand-in for yzq's zxing scanner com.yzq.zxinglibrary.android.CaptureActivity (not served here).
// There is no camera: the code text comes from the "codedContent" extra of the starting Intent (put
// there by a test or host) or is typed into the field shown; it is returned as RESULT_OK with
// "codedContent", as the scanner does. Backing out returns RESULT_CANCELED.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        String code = getIntent().getStringExtra("codedContent");
        if (!TextUtils.isEmpty(code)) {
            deliver(code);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("请输入二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(input.getText())) deliver(input.getText().toString());
        });
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }

    private void deliver(String code) {
        setResult(RESULT_OK, new Intent().putExtra("codedContent", code));
        finish();
    }
}
