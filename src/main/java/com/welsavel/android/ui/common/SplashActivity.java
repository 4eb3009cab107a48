/*
 * Runs at launch and leads either to a first-use agreement dialog or to the login screen. The base
 * splash class decides which one through onNext. When no dialog is needed, it fires a background
 * check of the stored phone account and, half a second later, opens login whether or not that
 * check has finished. The check writes a shared-preference flag, "canConnect", for later screens.
 * The dialog links to the service agreement and the privacy policy. Agreeing records two first-use
 * flags and goes to login, while cancelling only closes the app screen.
 */
package com.welsavel.android.ui.common;

import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.common.auth.UserContractActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;

import me.hz.framework.base.BaseSplashActivity;
import me.hz.framework.http.BaseSubscriber;

public class SplashActivity extends BaseSplashActivity {

    @Override
    protected boolean enableMultiPage() {
        return true;
    }

    @Override
    protected int[] getImages() {
        int[] ids = new int[1];
        ids[0] = R.mipmap.splash1;
        return ids;
    }

    @Override
    protected int getSpLaunchImage() {
        return R.drawable.splash_1;
    }

    @Override
    protected void onNext(boolean shouldShowPopup) {
        if (shouldShowPopup) {
            showPopup();
        } else {
            // Asynchronous and not awaited, so the flag may still hold its old value when login
            // opens.
            connect();

            // The 500 ms delay runs on the main thread. It does not depend on whether connect
            // returned early, succeeded or failed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 500);
        }
    }

    /***
     * 获取手机账号是否可以提交服务器
     *
     * */

    private void connect(){
        final String telphone = GlobalVariable.getPhone(this);
        String access_token = RxSPTool.getString(this, "access_token");
        // With no saved phone or access token there is nothing to check. No request is sent and
        // "canConnect" keeps its earlier value.
        if (telphone == null || telphone.isEmpty() || access_token == null || access_token.isEmpty())
        return;

        final HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getByPhone(telphone, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetByPhoneResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetByPhoneResponse response) {
                super.onNext(response);
                // Any non-null row list counts as connectable, even an empty one. Errors skip this
                // method and leave the flag unchanged.
                if (response != null && response.getRows() != null){
                     RxSPTool.putBoolean(getApplicationContext(), "canConnect", true);
                }else {
                    RxSPTool.putBoolean(getApplicationContext(), "canConnect", false);
                }
            }
        });
    }

    /**
     * 显示PopUp
     */
    private void showPopup() {
        // Replaces the splash content with the dialog layout. The content frame then holds the
        // dialog views used by setView and setPopupListener.
        setContentView(R.layout.popup_first_use);
        View view = findViewById(android.R.id.content);
        setView(view);
        setPopupListener(view);
    }

    /**
     * 设置外观
     */
    private void setView(View view) {
        TextView tvSubstring = view.findViewById(R.id.tv_substring);
        // The text starts with three spaces, so character offsets count from them.
        SpannableString spannableString = new SpannableString("   请您阅读完整版《用户服务协议》和《隐私政策》了解详细信息。如果您同意，请点击“同意”开始接受我们的服务。");
        // Offsets 10 to 18 (end exclusive) cover 《用户服务协议》 including both brackets. This link opens
        // the agreement screen with no extra.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, UserContractActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(SplashActivity.this.getResources().getColor(R.color.text_new_red));
                ds.setUnderlineText(true);
            }
        }, 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Offsets 19 to 25 cover 《隐私政策》. The boolean "type" extra set to true asks the same
        // contract screen for the privacy text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, UserContractActivity.class);
                intent.putExtra("type",true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(SplashActivity.this.getResources().getColor(R.color.text_new_red));
                ds.setUnderlineText(true);
            }
        }, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubstring.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpans,
        // and the links would draw but not respond.
        tvSubstring.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置监听器
     */
    private void setPopupListener(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without writing the first-use flags.
                finish();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are written before leaving, so later launches can tell the agreement
                // was accepted.
                RxSPTool.putBoolean(getApplicationContext(), "first-time-use", true);
                RxSPTool.putBoolean(getApplicationContext(), "first-time-use-popup", true);
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
