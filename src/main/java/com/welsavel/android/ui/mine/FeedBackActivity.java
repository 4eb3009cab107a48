/*
 * Shows the feedback web page in a WebView. The address comes from
 * ShoppingPayOrderActivity.pageUrl, so it carries the logged-in user's id and city. The back key
 * steps back through the WebView history before it leaves the screen.
 */
package com.welsavel.android.ui.mine;

import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.common.WebViewActivity;

/**
 * 意见反馈（网页）
 */
public class FeedBackActivity extends WebViewActivity {

    @BindView(R.id.wv_content)
    WebView wv_content;

    @Override
    protected WebView getWebView() {
        return wv_content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        setTitle("意见反馈");
        wv_content.loadUrl(ShoppingPayOrderActivity.pageUrl("h5/feedback"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_content.canGoBack()) {
            wv_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
