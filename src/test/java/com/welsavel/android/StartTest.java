/*
 * Launches the app directly rather than through AppTest's start helper, so each step of the
 * first-use agreement can be checked: accepting lands on the login screen showing both its tabs,
 * and declining leaves no screen.
 */
package com.welsavel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welsavel.android.ui.common.SplashActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;

import org.junit.Test;

import stub.host.AppHost;

/** The app starts from its launcher: first-use agreement, then the login screen with its two tabs; declining closes the app. */
public class StartTest extends AppTest {
    @Test
    public void agreementThenLogin() throws Exception {
        AppHost host = AppHost.launch();
        host.settle(2000);
        assertEquals(SplashActivity.class, host.current().getClass());
        host.click("立即体验");
        // Joining the texts lets one contains check cover the text of every view on the popup.
        assertTrue(String.join(" ", host.texts()).contains("用户服务协议"));
        host.click("同意");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("密码登录"));
        assertTrue(host.texts().contains("验证码登录/注册"));
    }

    @Test
    public void decliningClosesTheApp() throws Exception {
        AppHost host = AppHost.launch();
        host.settle(2000);
        host.click("立即体验");
        host.click("不同意");
        // Having no current activity is the expected sign that declining closed the app.
        assertEquals(null, host.current());
    }
}
