/*
 * Shows the card-purchase page in a WebView by reusing ShoppingPayOrderActivity, supplying only
 * its layout, its web view and the page to open.
 */
package com.welsavel.android.ui.mine;

import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;

/**
 * 购买点播卡（网页）。买到的激活码在会员订单中取出并激活。
 */
public class BuyCardActivity extends ShoppingPayOrderActivity {

    @BindView(R.id.wv_buy_card)
    WebView wvBuyCard;

    @Override
    protected WebView getWebView() {
        return wvBuyCard;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_card;
    }

    @Override
    void openPage() {
        tvTitle.setText("购买点播卡");
        // The address comes from pageUrl for the h5/buyCard path.
        wvBuyCard.loadUrl(pageUrl("h5/buyCard"));
    }
}
