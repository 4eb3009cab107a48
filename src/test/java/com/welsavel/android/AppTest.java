package com.welsavel.android;

import android.app.Activity;
import android.support.v7.view.menu.MenuView;
import android.view.View;
import android.view.ViewGroup;

import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.nio.file.Paths;

import stub.backend.BackendServer;
import stub.host.AppHost;

/** Base of the app's tests: the backend stand-in with the test data (src/test/resources/data: paid accounts), the app started from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    protected AppHost host;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(Paths.get("src/test/resources/data"));
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Each test is a fresh start of the app's process: its process-wide statics (the HTTP client keeps the first context it was given) as at the start. */
    @Before
    public void freshStatics() throws Exception {
        java.lang.reflect.Field api = ApiProvider.class.getDeclaredField("instance");
        api.setAccessible(true);
        api.set(null, null);
        GlobalVariable.APP_FIND_MENU_NAME = "";
        GlobalVariable.setSystemConfig(null);
    }

    /** Starts the app, leaves the guide page and agrees to the first-use popup: the login screen is on top. */
    protected AppHost start() throws Exception {
        host = AppHost.launch();
        host.settle(2000);
        host.click("立即体验");
        host.click("tv_sure");
        return host;
    }

    /** Logs in with phone and password on the password tab. */
    protected AppHost login(String phone, String password) throws Exception {
        start();
        host.type("et_mobile", phone);
        host.type("et_password", password);
        host.click("cb_user_contract");
        host.click("btn_login");
        host.settle(1500);
        return host;
    }

    /** Lets the app run (its clock and background work) until the condition holds, at most maxMs of real time. */
    protected void until(java.util.function.BooleanSupplier done, long maxMs, String what) throws Exception {
        long end = System.currentTimeMillis() + maxMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) host.settle(250);
        if (!done.getAsBoolean()) throw new AssertionError("never " + what + ": " + host.current() + " " + host.texts() + " " + host.toast());
    }

    protected void waitFor(String textOrId, long maxMs) throws Exception {
        until(() -> host.find(textOrId) != null, maxMs, "showed " + textOrId);
    }

    /** Logs in and skips the start-up ad: waits (60 s of real time at most, for a busy machine) until the home screen is on top. */
    protected AppHost toHome(String phone, String password) throws Exception {
        login(phone, password);
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !(host.current() instanceof HomeActivity); ) {
            if (host.find("tv_time") != null) host.click("tv_time");
            host.settle(250);
        }
        if (!(host.current() instanceof HomeActivity)) throw new AssertionError("not home: " + host.current() + " " + host.texts() + " " + host.toast());
        return host;
    }

    /** On uCrop's screen, which the given screen started with a picture: waits until it shows it, taps the toolbar's tick and hands the crop's result back. */
    protected void crop(Activity starter) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end && !(host.current() instanceof com.yalantis.ucrop.UCropActivity)) host.settle(100);
        Activity crop = host.current();
        int tickId = crop.getResources().getIdentifier("menu_crop", "id", crop.getPackageName());
        while (System.currentTimeMillis() < end && !(host.find("ucrop").getAlpha() == 1f && tick(host.find("toolbar"), tickId) != null)) host.settle(100);
        tick(host.find("toolbar"), tickId).performClick();
        while (System.currentTimeMillis() < end && !crop.isFinishing()) host.settle(100);
        Shadows.shadowOf(starter).receiveResult(crop.getIntent(), Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
    }

    /** The shown toolbar action of this menu item (the crop screen's tick). */
    private static View tick(View v, int itemId) {
        if (v instanceof MenuView.ItemView && v.isShown() && ((MenuView.ItemView) v).getItemData().getItemId() == itemId) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = tick(((ViewGroup) v).getChildAt(i), itemId);
            if (t != null) return t;
        }
        return null;
    }
}
