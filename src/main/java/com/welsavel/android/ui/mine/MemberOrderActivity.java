/*
 * Shows the member order page in a WebView, opened with the logged-in user's id and city code as
 * query parameters. A WebViewClient hands payment app URL schemes to the system, adds a Referer
 * header for one web payment host, and loads every other URL in the same view. The page can call
 * postMessage through a JavaScript bridge with a VIP code, which opens ActiveVipActivity in renew
 * mode and closes this screen. The back key steps through the WebView history before leaving.
 */
package com.welsavel.android.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.WebViewActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员订单
 */
public class MemberOrderActivity extends WebViewActivity {
    /**
     * Base page address, overridable by a system property; the query parameters are appended
     * straight after its trailing "?".
     */
    String url = System.getProperty("app.memberOrderUrl", " https://cdkey.vendor.example/#/order?");

    @BindView(R.id.wv_member_order)
    WebView wv_member_order;

    @Override
    protected WebView getWebView() {
        return wv_member_order;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_order;
    }

    @Override
    public void initViewAndData() {
        setTitle("会员订单");

        WebSettings settings = wv_member_order.getSettings();
        //开启JavaScript
        settings.setJavaScriptEnabled(true);
        //设置缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        //缓存优化
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        //禁止访问文件防止被攻击
        settings.setAllowFileAccess(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Script in the loaded page reaches MyJavascriptInterface under the name
        // dbworksActivityVip; only methods marked @JavascriptInterface, here postMessage, are
        // exposed.
        wv_member_order.addJavascriptInterface(new MyJavascriptInterface(this), "dbworksActivityVip");

        wv_member_order.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // If handing the URL off throws, for example when no app handles the scheme,
                // returning false lets the WebView load it itself.
                try {
                    //微信支付
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    // 前往网页支付
                    if (url.startsWith("https://wx.tenpay.com")) {
                        Map extraHeaders = new HashMap();
                        //修改成自己官网的地址
                        extraHeaders.put("Referer", "https://www.vendor.example");
                        webView.loadUrl(url, extraHeaders);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Every other URL is loaded explicitly in this WebView and reported as handled.
                webView.loadUrl(url);
                return true;
            }
        });
        wv_member_order.loadUrl(url + "dbUserId=" + GlobalVariable.getLoginUser().getId() + "&dbCityId=" + GlobalVariable.getLoginUser().getCityCode());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the page history first; only when there is none does the activity
        // handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_member_order.canGoBack()) {
            wv_member_order.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    public class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Passes the VIP code from the page to ActiveVipActivity with the renew and order-paste
         * flags, then finishes this screen so back does not return to the order page.
         */
        @JavascriptInterface
        public void postMessage(String vipCode) {
            Intent intent = new Intent(MemberOrderActivity.this, ActiveVipActivity.class);
            intent.putExtra("isRenew", true);
            intent.putExtra("isOrderPaste", true);
            intent.putExtra("vipCode", vipCode);
            startActivity(intent);
            finish();
        }
    }
}
