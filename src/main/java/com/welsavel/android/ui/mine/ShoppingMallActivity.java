package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.common.WebViewActivity;

/**
 * 在线商城（网页）。下单页在 ShoppingPayOrderActivity 中打开。
 */
public class ShoppingMallActivity extends WebViewActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fl_layout)
    RelativeLayout flLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        inVisableDbTitleBar();
        tvTitle.setText("在线商城");
        back.setOnClickListener(v -> finish());
        WebViewClient payClient = ShoppingPayOrderActivity.payClient(this);
        wvShoppingMall.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("/payOrder")) {
                    Intent intent = new Intent(ShoppingMallActivity.this, ShoppingPayOrderActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }
                return payClient.shouldOverrideUrlLoading(view, url);
            }
        });
        wvShoppingMall.loadUrl(ShoppingPayOrderActivity.pageUrl("h5/mall"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wvShoppingMall.canGoBack()) {
            wvShoppingMall.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
