/*
 * Shows a web page in a WebView: initViewAndData picks one of two login addresses from the
 * configured API base URL, then setWebview configures the view and loads that address with the
 * logged-in user's token, refresh token, a stored key and "dbto=device" appended as query
 * parameters.
 */
package com.welsavel.android.simplemode.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalConfig;
import com.welsavel.android.common.GlobalVariable;
import com.vondear.rxtool.RxSPTool;

import me.hz.framework.base.BaseFragment;

public class FragmentDeviceManage extends BaseFragment {


    @BindView(R.id.webview)
    WebView webview;

    String url = "https://dev.m.teacher.app.example/#/login?";

    @Override
    public void initViewAndData() {
        String baseUrl = GlobalConfig.getBaseUrl();
        // Any base URL containing "api.core" selects the address without the dev prefix; every
        // other base URL gets the dev address.
        if (baseUrl.contains("api.core")) {
            url = "https://m.teacher.app.example/#/login?";
        } else {
            url = "https://dev.m.teacher.app.example/#/login?";
        }
        setWebview();
    }

    public void setWebview() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // With no caching, each load fetches the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setBuiltInZoomControls(true);
        /*是否支持双指缩放*/
        settings.setSupportZoom(true);
        /*禁止访问本地文件*/
        settings.setAllowFileAccess(false);
        /*禁止file协议页面跨域访问*/
        settings.setAllowUniversalAccessFromFileURLs(false);

        // url already ends in "?", so the first parameter is joined directly; the security key is
        // read through RxSPTool under the name "key".
        String finalUrl = url + "token=" + GlobalVariable.getLoginUser().getToken() + "&refreshToken=" + GlobalVariable.getLoginUser().getRefreshToken() +
                "&securityKey=" + RxSPTool.getString(getContext(), "key") + "&dbto=device";

        webview.loadUrl(finalUrl);

    }


    @Override
    public int setContent() {
        return R.layout.fragment_device_manage;
    }
}
