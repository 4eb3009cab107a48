/*
 * Shows a remote student-management web page in a full-screen WebView, logging in through query
 * parameters built from the current user's token, refresh token and a security key. The back arrow
 * and the hardware back key both step through WebView history first and close the activity only
 * when none is left.
 */
package com.welsavel.android.ui.teacher;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.common.GlobalConfig;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.WebViewActivity;
import com.vondear.rxtool.RxSPTool;

public class MyStudentActivity extends WebViewActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected WebView getWebView() {
        return webview;
    }

    /**
     * The app.myStudentUrl system property, when set, overrides both this default and the one
     * chosen in initViewAndData; both defaults end in ? so parameters are appended directly after
     * it.
     */
    String url=System.getProperty("app.myStudentUrl", "https://dev.m.teacher.app.example/#/login?");

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_student;
    }

    @Override
    public void initViewAndData() {

        inVisableDbTitleBar();

        // Picks the other default address when the base URL contains api.core; this must stay
        // before loadUrl.
        if(GlobalConfig.getBaseUrl().contains("api.core")){
            url=System.getProperty("app.myStudentUrl", "https://m.teacher.app.example/#/login?");
        }

        //声明WebSettings子类
        WebSettings webSettings = webview.getSettings();

        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放

        //其他细节操作
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webSettings.setAllowFileAccess(false); //禁止访问文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //开启 DOM storage
        webSettings.setDomStorageEnabled(true);


        String key = "YOUR_SECURITY_KEY";
        // A non-empty stored key preference wins; otherwise the default string is sent.
        if(!TextUtils.isEmpty(RxSPTool.getString(this,"key"))) {
            key = RxSPTool.getString(this, "key");
        }
        // Requires a non-null logged-in user from GlobalVariable; the parameters are concatenated
        // as-is after the question mark.
        webview.loadUrl(url + "token=" + GlobalVariable.getLoginUser().getToken() +"&refreshToken="+GlobalVariable.getLoginUser().getRefreshToken()+"&securityKey=" + key + "&dbto=classes" + "&disnav=1");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * WebView 回退处理：有历史则回退，无历史才关闭 Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back only while there is history to go back to; otherwise the default handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
