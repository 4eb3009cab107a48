/*
 * Shows a payment page in a WebView and is the base class of ShoppingMallActivity. initViewAndData
 * wires the back button, installs payClient and then calls openPage, which a subclass overrides to
 * set its title and load its own page; getWebView likewise lets a subclass supply its own view.
 * The static pageUrl and payClient helpers are also used by FeedBackActivity and
 * ShoppingMallActivity.
 */
package com.welsavel.android.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalConfig;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.WebViewActivity;

/**
 * 商品订单支付页（extra "url"）。支付由网页完成，微信/支付宝链接交给系统处理。
 */
public class ShoppingPayOrderActivity extends WebViewActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fl_layout)
    RelativeLayout flLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_pay_order)
    WebView wvPayOrder;

    @Override
    protected WebView getWebView() {
        return wvPayOrder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_pay_order;
    }

    @Override
    public void initViewAndData() {
        super.initViewAndData();
        inVisableDbTitleBar();
        back.setOnClickListener(v -> finish());
        // Installed before openPage so that the first load already goes through it; a subclass's
        // openPage may replace it.
        getWebView().setWebViewClient(payClient(this));
        openPage();
    }

    /**
     * Titles the screen and loads its page: here the order in extra "url".
     */
    void openPage() {
        tvTitle.setText("订单支付");
        String url = getIntent().getStringExtra("url");
        // A missing or empty url extra closes the screen with a toast instead of loading nothing.
        if (TextUtils.isEmpty(url)) {
            showToast("订单地址为空");
            finish();
            return;
        }
        wvPayOrder.loadUrl(url.trim());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history and leaves the screen only when there is no
        // history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A page on the host of GlobalConfig's base URL, with the user's id and city as MemberOrderActivity sends them.
     */
    static String pageUrl(String path) {
        // Only the scheme and the host with its port are kept from the base URL, so the base path
        // is dropped. Without a logged-in user no query is appended.
        Uri base = Uri.parse(GlobalConfig.getBaseUrl());
        String url = base.getScheme() + "://" + base.getEncodedAuthority() + "/" + path;
        if (GlobalVariable.getLoginUser() != null) {
            url += "?dbUserId=" + GlobalVariable.getLoginUser().getId() + "&dbCityId=" + GlobalVariable.getLoginUser().getCityCode();
        }
        return url;
    }

    /**
     * Keeps links in the WebView; weixin:// and alipays:// go to the installed app.
     */
    static WebViewClient payClient(Activity activity) {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // startActivity throws when no app handles the scheme, which shows the toast.
                // Returning true in both cases keeps the WebView from loading the link itself, and
                // false lets it load every other URL.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Toast.makeText(activity, "未安装支付应用", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        };
    }
}
