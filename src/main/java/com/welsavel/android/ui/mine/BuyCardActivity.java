package com.welsavel.android.ui.mine;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.common.WebViewActivity;

/**
 * 购买点播卡（网页）。买到的激活码在会员订单中取出并激活。
 */
public class BuyCardActivity extends WebViewActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fl_layout)
    RelativeLayout flLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    public void initViewAndData() {
        super.initViewAndData();
        inVisableDbTitleBar();
        tvTitle.setText("购买点播卡");
        back.setOnClickListener(v -> finish());
        wvBuyCard.setWebViewClient(ShoppingPayOrderActivity.payClient(this));
        wvBuyCard.loadUrl(ShoppingPayOrderActivity.pageUrl("h5/buyCard"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wvBuyCard.canGoBack()) {
            wvBuyCard.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
