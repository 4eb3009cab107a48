/*
 * Sets up the single WebView that a subclass returns once the screen's views are ready. JavaScript
 * and DOM storage are turned on, the page is fitted to the view's width, and file access is turned
 * off.
 */
package com.welsavel.android.ui.common;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsavel.android.ui.BaseDbActivity;

/**
 * Screen built around one WebView that the subclass binds and returns from getWebView; links
 * open inside it.
 */
public abstract class WebViewActivity extends BaseDbActivity {

    protected abstract WebView getWebView();

    @Override
    public void initViewAndData() {
        // A subclass that overrides initViewAndData has to call this or setUpWebView itself, or
        // the settings are never applied.
        setUpWebView();
    }

    protected void setUpWebView() {
        WebView webView = getWebView();
        // With no WebView bound, setup is skipped rather than failing.
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient());
    }
}
