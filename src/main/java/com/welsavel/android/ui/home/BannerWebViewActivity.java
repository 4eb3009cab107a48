/*
 * Shows either an external page or a block of HTML in a WebView, chosen by the intent extras
 * "type" and "_url". When type is "url", the extra is loaded only if its host is one of four
 * allowed domains or a subdomain of one; otherwise a toast is shown and nothing loads. For any
 * other non-empty type, the extra is wrapped in a page with a mobile viewport and simple styling,
 * or a fixed remote page is loaded if the extra is empty. When a page finishes in that HTML case,
 * the same text is handed to the page's initHtml JavaScript function.
 */
package com.welsavel.android.ui.home;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.common.WebViewActivity;
import com.google.gson.Gson;

public class BannerWebViewActivity extends WebViewActivity {
    @BindView(R.id.wv_question)
    WebView wvQuestion;
    /**
     * Set from the _url extra before any load starts, because onPageFinished reads it.
     */
    String introduce="";

    @Override
    protected WebView getWebView() {
        return wvQuestion;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        // Settings and clients must be in place before the loads below, or onPageFinished would
        // not run for the first page.
        setUpWebView();

        String type = getIntent().getStringExtra("type");
        // A missing or empty type loads nothing and leaves the view blank.
        if(!TextUtils.isEmpty(type)){
            introduce = getIntent().getStringExtra("_url");
            if (type.equals("url")){
                String url = getIntent().getStringExtra("_url");
                // An empty string parses to a null host, so a missing extra ends in the rejection
                // below.
                if (url == null) url = "";
                String host = Uri.parse(url).getHost();
                if (host == null || (
                        !isHostOf(host, "studio-one.example") && !isHostOf(host, "learnapp.example")
                        && !isHostOf(host, "learnapp-cn.example") && !isHostOf(host, "studio-one-cn.example"))) {
                    Toast.makeText(this, "不支持打开该链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                setTitle("详情");
                wvQuestion.loadUrl(url);

            }else{
                if(!TextUtils.isEmpty(introduce)){
                    String html = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0'>"
                            + "<style>body{font-family:sans-serif;padding:16px;font-size:16px;line-height:1.6;color:#333;}"
                            + "img{max-width:100%;height:auto;}</style></head><body>"
                            + introduce + "</body></html>";
                    // With a null base URL the page has no server origin, so relative image or
                    // link paths in the HTML do not resolve to one.
                    wvQuestion.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }else {
                    wvQuestion.loadUrl("https://other.storage.studio-one.example/other/webResources/rich20201026.html");
                }
            }
        }

    }

    @Override
    protected void setUpWebView() {
        wvQuestion.requestFocus(View.FOCUS_DOWN);
        WebSettings webSettings = wvQuestion.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // Caching is bypassed, so each load fetches content again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        // Fixing text zoom at 100 keeps the system font-size setting from scaling page text.
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(false);
        wvQuestion.setWebChromeClient(webChromeClient);
        wvQuestion.setWebViewClient(mWebViewClient);
    }

    private void loadHtml(String html) {
        String data = html + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}" +
                "</script>";
        wvQuestion.loadData(data, "text/html; charset=UTF-8", null);
    }

    /**
     * The dot in the suffix check matters: for domain example.com, m.example.com passes and
     * notexample.com fails.
     */
    private static boolean isHostOf(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Every alert is confirmed at once and reported as handled, so no alert dialog appears
            // and scripts waiting on alert continue immediately.
            result.confirm();
            return true;
        }
    };

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Type is read from the intent again rather than stored, which keeps this check in
            // step with the branch taken in initViewAndData.
            String type = getIntent().getStringExtra("type");

            if(!TextUtils.isEmpty(type) && !type.equals("url")){
                // Gson turns introduce into a quoted, escaped JavaScript string, so a"b becomes
                // "a\"b" and quotes or newlines cannot break the call. This also runs after the
                // fixed remote page loads, and then it passes an empty string.
                wvQuestion.evaluateJavascript("initHtml(" + new Gson().toJson(introduce) + ")", null);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    };
}
