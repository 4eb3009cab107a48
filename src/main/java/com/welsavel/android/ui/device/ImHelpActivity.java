/*
 * Help screen that reuses the shared web view activity: it hands its bound WebView to the base
 * class through getWebView, sets a title and loads a fixed help page after the base setup.
 */
package com.welsavel.android.ui.device;

import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.common.WebViewActivity;

public class ImHelpActivity extends WebViewActivity {



    @BindView(R.id.wv_content_about)
    WebView wvContentAbout;

    @Override
    protected WebView getWebView() {
        return wvContentAbout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        setTitle("家校通");
        wvContentAbout.loadUrl("https://www.maker.example/html/phone_set.html");
    }
}
