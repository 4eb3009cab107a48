package com.welsavel.android;

import android.app.Activity;
import android.support.v7.view.menu.MenuView;
import android.view.View;
import android.view.ViewGroup;

import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;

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

    /** What the microphone hears at each next recording, in order (16 kHz mono 16-bit PCM); silence once used up. */
    protected final Deque<byte[]> voice = new ArrayDeque<>();
    /** Bytes of these clips the recordings have heard so far. */
    protected final AtomicInteger heard = new AtomicInteger();

    @Before
    public void microphone() {
        // Robolectric may ask again for the same recorder's source: each recorder keeps the clip it took
        java.util.Map<Object, ShadowAudioRecord.AudioRecordSource> sources = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
        ShadowAudioRecord.setSourceProvider(rec -> sources.computeIfAbsent(rec, r -> new ShadowAudioRecord.AudioRecordSource() {
            final byte[] clip = voice.isEmpty() ? new byte[0] : voice.poll();
            int at;

            @Override
            public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                try {
                    Thread.sleep(readMillis(size));
                } catch (InterruptedException ignored) {
                }
                int from = at;
                for (int i = 0; i < size; i++) b[off + i] = at < clip.length ? clip[at++] : 0;
                heard.addAndGet(at - from);
                return size;
            }
        }));
    }

    /** How long the microphone takes to give this many bytes: real time, 32 bytes a millisecond. */
    protected long readMillis(int size) {
        return size / 32;
    }

    /** Speech-like PCM: voiced syllables of 220 ms, 50 ms apart, at the given loudness (0..1), then silence. */
    protected static byte[] speech(double seconds, double loud) {
        int n = (int) (seconds * 16000);
        byte[] b = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            double t = i / 16000.0, in = t % 0.27;
            double amp = in < 0.22 ? 16000 * loud * Math.sin(Math.PI * in / 0.22) : 0;
            short v = (short) (amp * (Math.sin(2 * Math.PI * 170 * t) + 0.4 * Math.sin(2 * Math.PI * 340 * t)) / 1.4);
            b[2 * i] = (byte) v;
            b[2 * i + 1] = (byte) (v >> 8);
        }
        return b;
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

    /** The app's process ends with its test: its background work (RxJava's schedulers: timers, requests) stops, so none of it reaches the next test's app. */
    @After
    public void endProcess() {
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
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

    /** Lets the app run until the condition holds; fails naming what it waited for, the screen and the last requests. */
    protected void until(java.util.function.BooleanSupplier done, long maxMs, String what) throws Exception {
        if (!holds(done, maxMs)) {
            java.util.List<String> calls = new java.util.ArrayList<>();
            for (String c : new java.util.ArrayList<>(server.log)) calls.add(c.split(" ")[0]);
            throw new AssertionError("never " + what + ": " + host.current() + " " + host.texts() + " toast " + host.toast() + " after " + calls.subList(Math.max(0, calls.size() - 8), calls.size()));
        }
    }

    /** The tests' one wait: lets the app run a step at a time until the condition holds; gives up after maxMs of real time, but never before 90 s (a busy machine: background HTTP and MQTT run in real time). */
    protected boolean holds(java.util.function.BooleanSupplier done, long maxMs) throws Exception {
        long end = System.currentTimeMillis() + Math.max(maxMs, 90000);
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            step();
        }
        return true;
    }

    /** One step of the wait: 300 ms of the app's clock (a base whose tests need other pacing overrides it). */
    protected void step() throws Exception {
        host.settle(250);
    }

    /** The scores ("NN分") the screen shows. */
    protected java.util.List<String> scores() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String t : host.texts()) if (t.matches("\\d+分")) out.add(t);
        return out;
    }

    protected void waitFor(String textOrId, long maxMs) throws Exception {
        until(() -> host.find(textOrId) != null, maxMs, "showed " + textOrId);
    }

    /** Logs in and skips the start-up ad: waits until the home screen is on top. */
    protected AppHost toHome(String phone, String password) throws Exception {
        login(phone, password);
        until(() -> {
            if (host.find("tv_time") != null) host.find("tv_time").performClick();
            return host.current() instanceof HomeActivity;
        }, 60000, "reached home");
        return host;
    }

    /** On uCrop's screen, which the given screen started with a picture: waits until it shows it, taps the toolbar's tick and hands the crop's result back. */
    protected void crop(Activity starter) throws Exception {
        until(() -> host.current() instanceof com.yalantis.ucrop.UCropActivity, 60000, "opened the crop screen");
        Activity crop = host.current();
        int tickId = crop.getResources().getIdentifier("menu_crop", "id", crop.getPackageName());
        until(() -> host.find("ucrop").getAlpha() == 1f && tick(host.find("toolbar"), tickId) != null, 60000, "showed the picture to crop");
        tick(host.find("toolbar"), tickId).performClick();
        until(crop::isFinishing, 60000, "cropped");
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
