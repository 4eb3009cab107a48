/*
 * Shows the membership purchase page in a WebView. It hands its bound view to the shared web
 * activity base and, after the base setup, loads the address taken from the system configuration.
 */
package com.welsavel.android.ui.common.auth;

import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.WebViewActivity;

public class BuyVipWebViewActivity extends WebViewActivity {


    @BindView(R.id.wv_content_about)
    WebView wvContentAbout;


    @Override
    protected WebView getWebView() {
        // The base class reaches this screen's WebView through this override.
        return wvContentAbout;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        setTitle("购买会员服务");
        // The address is read each time the screen starts, so it follows the configuration current
        // at that moment.
        wvContentAbout.loadUrl(GlobalVariable.getSystemConfig().getBuyVip());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }
}
