package com.welsavel.android.account;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.vondear.rxtool.RxSPTool;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.AdStartActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.common.auth.ForgetPasswordActivityStep2;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.common.auth.UserContractActivity;
import com.welsavel.android.ui.mine.WeChatBindPhoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.backend.AccountApi;
import stub.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreement and contract pages, password login (paid → home, unpaid → VIP page, wrong password → the server's message), forgotten password, WeChat (the code button works again after a refused empty phone). */
public class PasswordTest extends AccountBase {
    @Test
    public void agreementOpensBothContractPages() throws Exception {
        host = AppHost.launch();
        host.settle(2000);
        host.click("立即体验");
        TextView text = (TextView) host.find("tv_substring");
        // The agreement text carries its links as clickable spans; the loop expects at least two,
        // the first opening the user terms and the second the privacy policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            host.settle(500);
            assertEquals(UserContractActivity.class, host.current().getClass());
            assertTrue(host.texts().contains(i == 0 ? "用户协议" : "隐私政策"));
            assertTrue(shadowOf((WebView) host.find("wv_content")).getLastLoadedUrl().endsWith(i == 0 ? "terms.html" : "agree.html"));
            // Back returns to the agreement popup, so the next link and the final accept act on
            // it.
            host.back();
        }
        host.click("同意");
        assertEquals(LoginActivity.class, host.current().getClass());
    }

    @Test
    public void paidAccountLandsOnHome() throws Exception {
        pw("13900000009", "study123");
        // A paid login first passes through the start-up ad, which tv_time skips to reach home.
        assertEquals(AdStartActivity.class, host.current().getClass());
        host.click("tv_time");
        assertEquals(HomeActivity.class, host.current().getClass());
    }

    @Test
    public void paidSimpleModeTeacherIsStoredAsAbleToConnect() throws Exception {
        slow("api/device/getDevice"); // the lookup answers after the login screen has closed
        pw("13800000029", "teach123");
        // The canConnect flag in shared preferences must be set even though its answer came late.
        until("the device lookup to be stored", () -> RxSPTool.getBoolean(RuntimeEnvironment.getApplication(), "canConnect"));
    }

    @Test
    public void wrongPasswordThenResetByCode() throws Exception {
        pw("13900000001", "wrong1234");
        assertEquals("密码错误", host.toast());
        assertEquals(LoginActivity.class, host.current().getClass());
        host.click("forget_password");
        host.type("et_mobile", "13900000001");
        host.click("btn_next");
        captcha();
        assertEquals(ForgetPasswordActivityStep2.class, host.current().getClass());
        // Picks a code that is sure to be wrong: if the sent code is 0000 it types 1111, otherwise
        // 0000.
        host.type("et_code", "0000".equals(AccountApi.CODES.get("13900000001")) ? "1111" : "0000");
        host.type("et_password", "newpass12");
        host.click("confirm");
        host.settle(1000);
        assertEquals("验证码错误", host.toast());
        host.type("et_code", AccountApi.CODES.get("13900000001"));
        host.click("confirm");
        host.settle(1000);
        assertEquals("重置成功，请登录", host.toast());
        // The reset account is unpaid, so logging in with the new password leads to the VIP
        // activation page instead of home.
        pw("13900000001", "newpass12");
        assertEquals(ActiveVipActivity.class, host.current().getClass());
    }

    @Test
    public void weChatWithoutPhoneBindsOne() throws Exception {
        start();
        codeTab("img_wx_login").performClick();
        host.settle(1500);
        assertEquals(WeChatBindPhoneActivity.class, host.current().getClass());
        host.click("get_validate_code_btn");
        // An empty phone is refused with a toast; the second tap that follows shows the button
        // still sends a code.
        assertEquals("请输入手机号", host.toast());
        host.type("et_mobile", "13900000004");
        host.click("get_validate_code_btn");
        until("the code to be sent", () -> AccountApi.CODES.containsKey("13900000004"));
        host.type("et_code", AccountApi.CODES.get("13900000004"));
        host.click("btn_login");
        host.settle(1500);
        assertEquals(ActiveVipActivity.class, host.current().getClass());
        // The user stored for this phone must carry the WeChat unionId, showing that the binding
        // reached the server.
        assertTrue(server.store.findOne("users", "phone", "13900000004").has("unionId"));
    }
}
