/*
 * Shows intro text by loading a fixed remote page into the WebView and, once that page finishes,
 * passing the text to the page's initHtml function. Call setData before initViewAndData. If the
 * text is null or empty, nothing is loaded. Link taps inside the page are consumed and never
 * followed, and JavaScript alerts are confirmed at once without showing a dialog.
 */
package com.welsavel.android.ui.fragment.alumb;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.ScrollWebView;
import com.google.gson.Gson;

import me.hz.framework.base.BaseFragment;

public class FragmentIntro extends BaseFragment {

    @BindView(R.id.wv_introduce)
    ScrollWebView wvIntroduce;

    /**
     * The text to show. It is checked both before the page loads and again in onPageFinished.
     */
    private String introduce;

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_intro;
    }

    @Override
    public void initViewAndData() {
        setUpWebView();
        // Empty text skips the load, so the page and its initHtml call never run.
        if (!TextUtils.isEmpty(introduce)) {
            wvIntroduce.loadUrl("https://static.example/webResources/rich20201026.html");
        }
    }

    public FragmentIntro setData(String introduce) {
        this.introduce = introduce;
        return this;
    }

    /**
     * Confirming and returning true means the page's alert call returns without any visible
     * dialog.
     */
    WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    };


    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView this client has handled every navigation, so links
            // in the page do not open.
            return true;
        }

        @Override
        public void onPageFinished( WebView view, String url ) {
            // hand the intro text to the loaded page for rendering
            if( !TextUtils.isEmpty(introduce)&&wvIntroduce!=null ){
                // toJson turns the text into a quoted, escaped JavaScript literal. For example,
                // a"b becomes "a\"b", so quotes in the text cannot break the call.
                wvIntroduce.evaluateJavascript("initHtml(" + new Gson().toJson( introduce ) + ")", null);
            }
            super.onPageFinished( view, url );
        }

        @Override
        public void onReceivedHttpError( WebView view, WebResourceRequest request, WebResourceResponse errorResponse ) {
            super.onReceivedHttpError( view, request, errorResponse );
        }
    };


    protected void setUpWebView() {

        // Setting up the WebView fills in the settings and clients before initViewAndData calls
        // loadUrl.
        wvIntroduce.requestFocus( View.FOCUS_DOWN);

        WebSettings s = wvIntroduce.getSettings();
        s.setJavaScriptEnabled( true );
        s.setUseWideViewPort( true );
        s.setLoadWithOverviewMode( true );
        s.setDomStorageEnabled( true );
        // With no cache, the page is fetched from the network on every load.
        s.setCacheMode( WebSettings.LOAD_NO_CACHE );
        s.setLayoutAlgorithm( WebSettings.LayoutAlgorithm.SINGLE_COLUMN );
        s.setSupportZoom( true );
        // Fixing text zoom at 100 keeps the page's text size independent of the system font scale.
        s.setTextZoom( 100 );
        s.setAllowFileAccess( false );//禁止访问文件

        // The clients are set here, so onPageFinished is in place before any page loads.
        wvIntroduce.setWebChromeClient( webChromeClient );
        wvIntroduce.setWebViewClient( mWebViewClient );
    }


    private void loadHtml( String html) {
        html = html + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>";

        wvIntroduce.loadData( html, "text/html; charset=UTF-8", null );
    }


}
