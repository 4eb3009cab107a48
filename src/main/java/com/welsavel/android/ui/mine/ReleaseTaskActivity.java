/*
 * Opens the task assignment web page in a WebView and hands it the user's session. The page
 * address is one of two defaults, chosen by whether the configured API base URL contains
 * "api.core", and either may be overridden by a system property. The login token, refresh token
 * and a key read from shared preferences, or a fixed fallback when none is stored, are appended as
 * query parameters. Back steps through the page history before leaving.
 */
package com.welsavel.android.ui.mine;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalConfig;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.WebViewActivity;
import com.vondear.rxtool.RxSPTool;

/**
 * 布置任务
 */
public class ReleaseTaskActivity extends WebViewActivity {
    String url = "";

    @BindView(R.id.wv_release_task)
    WebView wv_release_task;

    @Override
    protected WebView getWebView() {
        return wv_release_task;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_task;
    }

    @Override
    public void initViewAndData() {
        setTitle("布置任务");

        WebSettings settings = wv_release_task.getSettings();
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
        //允许媒体自动加载
        settings.setMediaPlaybackRequiresUserGesture(false);

        if (GlobalConfig.getBaseUrl().contains("api.core")) {
            url = System.getProperty("app.releaseTaskUrl", "https://m.teacher.vendor.example/#/login?");
        } else {
            url = System.getProperty("app.releaseTaskUrl", "https://dev.m.teacher.vendor.example/#/login?");
        }

        String securityKey = "";
        // A missing or empty stored "key" falls back to the fixed constant, so the securityKey
        // parameter always has a value.
        if (TextUtils.isEmpty(RxSPTool.getString(this, "key"))) {
            securityKey = "DEFAULT_SECURITY_KEY";
        } else {
            securityKey = RxSPTool.getString(this, "key");
        }

        // The chosen base address ends with "?", so the parameters follow it directly.
        wv_release_task.loadUrl(url + "token=" + GlobalVariable.getLoginUser().getToken() + "&refreshToken=" + GlobalVariable.getLoginUser().getRefreshToken() + "&securityKey=" + securityKey);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_release_task.canGoBack()) {
            wv_release_task.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
