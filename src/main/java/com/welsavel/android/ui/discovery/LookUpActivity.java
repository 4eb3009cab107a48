/*
 * Shows a web page in the bound WebView, taking its address from a system property or else from a
 * built-in default.
 */
package com.welsavel.android.ui.discovery;

import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.common.WebViewActivity;

/**
 * 报告查询
 */

public class LookUpActivity extends WebViewActivity {

    @BindView(R.id.wv_content)
    WebView wvContentAbout;

    /**
     * Gives the bound view to the parent class, whose initViewAndData runs before loadUrl here.
     */
    @Override
    protected WebView getWebView() {
        return wvContentAbout;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        setTitle("报告查询");
        wvContentAbout.loadUrl(System.getProperty("app.lookUpUrl", "https://exam.example/chafen"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_up;
    }
}
