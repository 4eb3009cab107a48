/*
 * Shows the mall page from pageUrl and hands order links to a separate ShoppingPayOrderActivity,
 * while reusing that class's setup, title bar and back-key handling.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welsavel.android.R;

/**
 * 在线商城（网页）。下单页在 ShoppingPayOrderActivity 中打开。
 */
public class ShoppingMallActivity extends ShoppingPayOrderActivity {

    @BindView(R.id.wv_shopping_mall)
    WebView wvShoppingMall;

    @Override
    protected WebView getWebView() {
        return wvShoppingMall;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_mall;
    }

    /**
     * Called from the inherited initViewAndData, and replaces the client installed there. The
     * inherited openPage loads into wvPayOrder, which this screen's binding leaves null, so this
     * override must stay.
     */
    @Override
    void openPage() {
        tvTitle.setText("在线商城");
        WebViewClient payClient = payClient(this);
        wvShoppingMall.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing /payOrder opens a new pay screen with the URL as extra "url",
                // and returning true keeps the mall page where it is. Other URLs follow
                // payClient's rules.
                if (url.contains("/payOrder")) {
                    Intent intent = new Intent(ShoppingMallActivity.this, ShoppingPayOrderActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }
                return payClient.shouldOverrideUrlLoading(view, url);
            }
        });
        wvShoppingMall.loadUrl(pageUrl("h5/mall"));
    }
}
