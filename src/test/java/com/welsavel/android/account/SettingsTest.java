/*
 * Drives the account pages through the app host against the stub backend: a password change tried
 * with a wrong and then the right old password, a log out that clears the stored tokens, the
 * settings page's cache size, 4G switch, web pages and permissions screen, and a log out whose
 * server call fails. Each test first calls mine with a phone and password, then clicks views by id
 * or text. Where the app answers asynchronously, steps wait with until.
 */
package com.welsavel.android.account;

import android.webkit.WebView;
import android.widget.TextView;

import com.vondear.rxtool.RxSPTool;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.account.LoginOutActivity;
import com.welsavel.android.ui.account.QuanXianActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;

import org.junit.Test;

import stub.backend.BackendServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password, the security and delete-account pages, settings (cache, 4G, about, FAQ, permissions, log out). */
public class SettingsTest extends AccountBase {
    @Test
    public void changePasswordThenLogOutAndBackInWithIt() throws Exception {
        mine("13900000009", "study123");
        host.click("rl_safe");
        host.click("pnl_modify_pwd");
        // The wrong old password comes first so the refusal toast is seen; the new and confirm
        // fields keep their text, so only the old password is retyped before the second confirm.
        host.type("et_old_password", "wrong1234");
        host.type("et_new_password", "newpass12");
        host.type("et_confirm_password", "newpass12");
        host.click("confirm");
        until("the refusal", () -> "原密码错误".equals(host.toast()));
        host.type("et_old_password", "study123");
        host.click("confirm");
        until("the change", () -> "修改成功".equals(host.toast()));
        // The deletion page is only opened and checked here; the three back presses that follow
        // must reach the screen holding rl_account_setting.
        host.click("pnl_written_off");
        host.click("btn_written_off");
        assertEquals(LoginOutActivity.class, host.current().getClass());
        host.back();
        host.back();
        host.back();
        host.click("rl_account_setting");
        host.click("pnl_logout");
        until("the login screen", () -> host.current() instanceof LoginActivity);
        // Both tokens read back as empty after log out, so pw has to sign in with the new
        // password, which shows the change reached the server.
        assertEquals("", RxSPTool.getString(host.current(), "access_token"));
        assertEquals("", GlobalVariable.getRefreshToken(host.current()));
        pw("13900000009", "newpass12");
        home();
    }

    @Test
    public void cacheFourGAboutFaqAndPermissions() throws Exception {
        // A 3072-byte file is written before mine, so the settings page measures it when it opens:
        // 3072 / 1024 gives the expected 3.00K.
        File cached = new File(DataCleanManager.appRootPath, "cache_mp3/lesson.mp3");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3072]);
        mine("13800000009", "teach123");
        host.click("rl_account_setting");
        assertEquals("3.00K", ((TextView) host.find("tv_cache_size")).getText().toString());
        host.click("pnl_clear_cache");
        // 确定 confirms the clearing dialog; the size label updates asynchronously, hence until, and
        // the file itself must be gone.
        host.click("确定");
        until("the cache cleared", () -> "0K".equals(((TextView) host.find("tv_cache_size")).getText().toString()));
        assertFalse(cached.exists());
        host.click("pnl_net_4g");
        assertTrue(RxSPTool.getBoolean(host.current(), "KEY_USE_4G"));
        host.click("pnl_about_dbfactory");
        // The about and FAQ pages are checked by the URL their WebView last loaded, which must be
        // the stub server's file URL.
        assertEquals(server.fileUrl("about.html"), shadowOf((WebView) host.find("wv_content_about")).getLastLoadedUrl());
        host.back();
        host.click("pnl_question");
        assertEquals(server.fileUrl("question.html"), shadowOf((WebView) host.find("wv_question")).getLastLoadedUrl());
        host.back();
        host.click("device_quanxian");
        assertEquals(QuanXianActivity.class, host.current().getClass());
    }

    /** A log out whose request fails still ends the session on the phone. */
    @Test
    @SuppressWarnings("unchecked")
    public void logOutWhenTheRequestFails() throws Exception {
        mine("13800000009", "teach123");
        host.click("rl_account_setting");
        assertFalse(GlobalVariable.getRefreshToken(host.current()).isEmpty());
        // The stub server's handler map is private, so reflection reaches it; put returns the
        // previous logout handler, which the finally block puts back for the tests that follow.
        Field field = BackendServer.class.getDeclaredField("handlers");
        field.setAccessible(true);
        Map<String, BackendServer.Handler> handlers = (Map<String, BackendServer.Handler>) field.get(server);
        // Every logout request now gets an HTTP 500, yet the app must still reach the login screen
        // and clear the refresh token.
        BackendServer.Handler logout = handlers.put("api/account/logout", r -> BackendServer.error(500, "服务器错误"));
        try {
            host.click("pnl_logout");
            until("the login screen", () -> host.current() instanceof LoginActivity);
            assertEquals("", GlobalVariable.getRefreshToken(host.current()));
        } finally {
            handlers.put("api/account/logout", logout);
        }
    }
}
