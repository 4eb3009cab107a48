package com.welsavel.android.account;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.AppTest;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.SplashActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.common.auth.login.FragmentLoginByCode;
import com.welsavel.android.widget.dialog.DialogCaptcha;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.backend.AccountApi;
import stub.backend.BackendServer;
import stub.host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: waits, password login, the Mine tab, the SMS tab, the captcha, a tap on a list row. */
abstract class AccountBase extends AppTest {
    /** AppTest's wait, with a generous bound. */
    void until(String what, BooleanSupplier c) throws Exception {
        until(c, 60000, what);
    }

    /** Paths the stand-in answers late in this test, with their usual handlers. */
    private final Map<String, BackendServer.Handler> slowed = new HashMap<>();

    /** The stand-in answers the path as usual, but three seconds late (a slow network). */
    void slow(String path) {
        BackendServer.Handler h = ReflectionHelpers.<Map<String, BackendServer.Handler>>getField(server, "handlers").get(path);
        slowed.put(path, h);
        server.on(path, r -> {
            Thread.sleep(3000);
            return h.handle(r);
        });
    }

    @After
    public void answerPromptly() {
        slowed.forEach(server::on);
    }

    /** Password login: the app started (again, if it ran before: no guide or popup then). */
    void pw(String phone, String password) throws Exception {
        if (host == null) {
            start();
        } else {
            host = AppHost.launch();
            until("the splash to pass", () -> !(host.current() instanceof SplashActivity));
        }
        if (!(host.current() instanceof LoginActivity)) return; // signed in again by itself
        host.type("et_mobile", phone);
        host.type("et_password", password);
        ((CheckBox) host.find("cb_user_contract")).setChecked(true);
        host.click("btn_login");
        until("the login to answer", () -> !(host.current() instanceof LoginActivity) || !host.texts().contains("登录中..."));
    }

    /** Logs in and opens the Mine tab of the home screen (skipping the start-up ad), once the home screen has loaded the app's config. */
    void mine(String phone, String password) throws Exception {
        pw(phone, password);
        home();
        ((View) host.find("我的").getParent()).performClick();
        host.settle(1500);
    }

    /** Skips the start-up ad; the home screen loads the system config (About and FAQ read it) as it starts. */
    void home() throws Exception {
        until("home", () -> {
            if (host.find("tv_time") != null) host.find("tv_time").performClick();
            return host.current() instanceof HomeActivity && GlobalVariable.getSystemConfig() != null;
        });
    }

    /** Whether the screen's texts, joined by "|", hold the given text. */
    boolean shows(String text) {
        return String.join("|", host.texts()).contains(text);
    }

    /** Clicks a view of the popup window shown last. */
    void popup(String id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id(id)).performClick();
        host.settle(1500);
    }

    /** Hands the result a finished screen set back to the screen now on top, which started it for a result. */
    void result(Activity child) throws Exception {
        shadowOf(host.current()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        host.settle(1500);
    }

    /** Row i of a list on the screen. */
    View row(String listId, int i) {
        return ((RecyclerView) host.find(listId)).getChildAt(i);
    }

    /** A view of the SMS-code tab of the login screen. */
    View codeTab(String id) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentLoginByCode) return f.getView().findViewById(id(id));
        }
        return null;
    }

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.welsavel.android");
    }

    /** Answers the picture captcha with the code it shows. */
    void captcha() throws Exception {
        host.type("et_captcha", ((DialogCaptcha) ShadowDialog.getLatestDialog()).getCode());
        host.click("btn_confirm");
        host.settle(1000);
    }

    /** Logs in (or registers) a phone on the SMS tab with the code the stand-in sent. */
    void smsLogin(String phone) throws Exception {
        start();
        ((TextView) codeTab("et_mobile")).setText(phone);
        codeTab("get_validate_code_btn").performClick();
        host.settle(300);
        captcha();
        String code = AccountApi.CODES.get(phone);
        for (int i = 0; i < 4; i++) ((TextView) codeTab("et_code_" + (i + 1))).setText(code.substring(i, i + 1));
        ((CheckBox) codeTab("cb_user_contract")).setChecked(true);
        codeTab("btn_login").performClick();
        host.settle(2000);
    }

    /** Taps row i of a RecyclerView as a finger would (the list listens to touches). */
    void tapRow(String listId, int i) throws Exception {
        host.touch(row(listId, i));
        host.settle(1500);
    }
}
