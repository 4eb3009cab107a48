/*
 * Shows the about page by loading the URL from the global system config into this screen's
 * WebView, which is handed to the WebViewActivity base through getWebView.
 */
package com.welsavel.android.ui.account;

import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.WebViewActivity;

public class AboutActivity extends WebViewActivity {

    @BindView(R.id.wv_content_about)
    WebView wvContentAbout;

    @Override
    protected WebView getWebView() {
        // Supplies the bound view to the base class in place of its own WebView.
        return wvContentAbout;
    }

    @Override
    public void initViewAndData() {
        // The base setup runs first, and only then is the title bar hidden and the page loaded.
        super.initViewAndData();
        inVisableDbTitleBar();
        // The URL is read from the global system config each time the screen opens.
        wvContentAbout.loadUrl(GlobalVariable.getSystemConfig().getAbout());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

}
