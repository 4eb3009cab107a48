package com.welsavel.android.account;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.AppTest;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.common.auth.login.FragmentLoginByCode;
import com.welsavel.android.widget.dialog.DialogCaptcha;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.AccountApi;
import stub.host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: password login, the SMS tab, the captcha, a tap on a list row. */
abstract class AccountBase extends AppTest {
    /** The app's HTTP singleton keeps the first test's context (its prefs and token): each test starts without it. */
    @Before
    public void freshApi() throws Exception {
        java.lang.reflect.Field f = ApiProvider.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Password login: the app started (again, if it ran before: no guide or popup then). */
    void pw(String phone, String password) throws Exception {
        if (host == null) {
            start();
        } else {
            host = AppHost.launch();
            host.settle(2000);
        }
        if (!(host.current() instanceof LoginActivity)) return; // signed in again by itself (A4)
        host.type("et_mobile", phone);
        host.type("et_password", password);
        ((CheckBox) host.find("cb_user_contract")).setChecked(true);
        host.click("btn_login");
        host.settle(2000);
    }

    /** Logs in and opens the Mine tab of the home screen (skipping the start-up ad). */
    void mine(String phone, String password) throws Exception {
        pw(phone, password);
        host.click("tv_time");
        ((View) host.find("我的").getParent()).performClick();
        host.settle(1500);
    }

    /** The screen's texts joined by "|", once they hold the given text (or after about 10 s of real time). */
    String waitFor(String text) throws Exception {
        for (int i = 0; i < 50 && !String.join("|", host.texts()).contains(text); i++) {
            Thread.sleep(150);
            host.settle(100);
        }
        return String.join("|", host.texts());
    }

    /** Clicks a view of the popup window shown last. */
    void popup(String id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id(id)).performClick();
        host.settle(1500);
    }

    /** Row i of a list on the screen. */
    View row(String listId, int i) {
        return ((RecyclerView) host.find(listId)).getChildAt(i);
    }

    /** Hands the result a finished screen set back to the screen now on top, which started it for a result. */
    void result(Activity child, Intent started) throws Exception {
        shadowOf(host.current()).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        host.settle(1500);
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
        RecyclerView rv = (RecyclerView) host.find(listId);
        View row = rv.getChildAt(i);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(1500);
    }
}
