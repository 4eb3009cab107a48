/*
 * Shows one of two fixed web pages with a matching title, chosen by the boolean "type" intent
 * extra.
 */
package com.welsavel.android.ui.common.auth;

import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.common.WebViewActivity;

public class UserContractActivity extends WebViewActivity {


    @BindView(R.id.wv_content)
    WebView wvContent;


    @Override
    protected WebView getWebView() {
        return wvContent;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        // A missing extra defaults to false, so callers that pass nothing get the user agreement
        // page; true selects the privacy policy.
        if (getIntent().getBooleanExtra("type", false)) {
            setTitle("隐私政策");
            wvContent.loadUrl("https://www.app-docs.example/html/baike/agree.html");
        } else {
            setTitle("用户协议");
            wvContent.loadUrl("https://www.app-docs.example/html/baike/terms.html");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_contract;
    }
}
