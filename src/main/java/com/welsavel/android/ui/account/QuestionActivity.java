/*
 * Shows the frequently-asked-questions page in a WebView by using the common web-view screen. The
 * base class gets the web view from getWebView(), and the URL comes from the global system config.
 */
package com.welsavel.android.ui.account;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.WebViewActivity;

public class QuestionActivity extends WebViewActivity {

    @BindView(R.id.wv_question)
    WebView wvQuestion;

    @Override
    protected WebView getWebView() {
        return wvQuestion;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        setTitle("常见问题");

        // Loads only when the config exists and its question URL is non-empty; otherwise the web
        // view stays blank and no error is shown.
        if (GlobalVariable.getSystemConfig() != null && !TextUtils.isEmpty(GlobalVariable.getSystemConfig().getQuestion()))
            wvQuestion.loadUrl(GlobalVariable.getSystemConfig().getQuestion());
    }
}
