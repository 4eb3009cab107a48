package com.welsavel.android.device;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.AppTest;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.AdStartActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.lang.ProcessBuilder.Redirect;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.device.DeviceStandIn;

import static org.robolectric.Shadows.shadowOf;

/** Device tests (on a tall screen, so that lists show all their rows): a real broker (mosquitto on a free port), the device stand-ins, and the services the app starts run as Android runs them. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class DeviceTest extends AppTest {
    static Process broker;
    static int brokerPort;
    protected final List<DeviceStandIn> devices = new ArrayList<>();
    private final Map<Class<?>, ServiceController<?>> services = new LinkedHashMap<>();
    private int startId;

    @BeforeClass
    public static void startBroker() throws Exception {
        brokerPort = freePort();
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-p", "" + brokerPort).redirectErrorStream(true).redirectOutput(Redirect.DISCARD).start();
        for (int i = 0; i < 50; i++) {
            try (Socket s = new Socket("127.0.0.1", brokerPort)) {
                break;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        System.setProperty("app.mqttHost", "127.0.0.1");
        System.setProperty("app.mqttPort", "" + brokerPort);
        System.setProperty("app.deviceHost", "127.0.0.1");
        System.setProperty("app.devicePort", "" + freePort());
    }

    @AfterClass
    public static void stopBroker() {
        broker.destroy();
    }

    /** Each test is a fresh start of the app's process: no API client kept from an earlier test; Paho's Android service, bound by MqttAndroidClient. */
    @Before
    public void freshProcess() throws Exception {
        java.lang.reflect.Field api = com.welsavel.android.api.ApiProvider.class.getDeclaredField("instance");
        api.setAccessible(true);
        api.set(null, null);
        ServiceController<org.eclipse.paho.android.service.MqttService> c = Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class).create();
        services.put(org.eclipse.paho.android.service.MqttService.class, c);
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), org.eclipse.paho.android.service.MqttService.class), c.get().onBind(new Intent()));
    }

    @After
    public void stopAll() {
        devices.forEach(DeviceStandIn::stop);
        for (ServiceController<?> c : services.values()) c.destroy();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** T2A0001, bound to 13900000009 in the test data, on the broker; the user is in its device screen. */
    protected DeviceStandIn t2Screen() throws Exception {
        DeviceStandIn dev = t2("T2A0001");
        dev.bound = true;
        enter("13900000009", "study123");
        host.click("device_menu");
        waitFor(() -> shows("T2A0001智能设备") && shows("在线"), 8000);
        clickRow("T2A0001智能设备");
        return dev;
    }

    protected DeviceStandIn t2(String number) throws Exception {
        DeviceStandIn d = new DeviceStandIn(number, true);
        d.reportUrl = server.baseUrl();
        d.connect("127.0.0.1", "" + brokerPort, "admin", "");
        devices.add(d);
        return d;
    }

    /** Clicks the list row (of a RecyclerView, on screen or in the popup on top) that shows this text. */
    protected void clickRow(String text) throws Exception {
        row(text).performClick();
        run(600);
    }

    /** The row (the child of a RecyclerView, on screen or in the popup on top) that shows this text. */
    protected View row(String text) {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        List<View> roots = new ArrayList<>();
        if (p != null && p.isShowing()) roots.add(p.getContentView());
        roots.add(host.current().getWindow().getDecorView());
        for (View root : roots) {
            List<View> found = new ArrayList<>();
            all(root, text, found);
            for (View v : found) {
                while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                if (v.getParent() instanceof RecyclerView) return v;
            }
        }
        throw new IllegalStateException("no row '" + text + "'");
    }

    static void all(View v, String text, List<View> out) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    /** A T1 paired before: it joins the broker at once. */
    protected DeviceStandIn t1(String sn) throws Exception {
        DeviceStandIn d = new DeviceStandIn(sn, false);
        d.connect("127.0.0.1", "" + brokerPort, "admin", "");
        devices.add(d);
        return d;
    }

    /** Logs in with phone and password, agreeing to the terms. */
    protected void enter(String phone, String password) throws Exception {
        login(phone, password);
        if (host.current() instanceof LoginActivity) {
            ((CheckBox) host.find("cb_user_contract")).setChecked(true);
            host.click("btn_login");
        }
        waitFor(() -> host.current() instanceof AdStartActivity, 6000);
        host.click("tv_time");
        waitFor(() -> host.current() instanceof HomeActivity, 6000);
    }

    /** Runs the app for ms of its clock; services it starts or stops are created, started or destroyed as Android does. */
    protected void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 200) {
            host.settle(200);
            ShadowApplication sa = shadowOf(app());
            for (Intent i; (i = sa.getNextStartedService()) != null; ) {
                Class<?> cls = Class.forName(i.getComponent().getClassName());
                ServiceController<?> c = services.get(cls);
                if (c == null) {
                    c = Robolectric.buildService(cls.asSubclass(android.app.Service.class), i).create();
                    services.put(cls, c);
                }
                c.withIntent(i).startCommand(0, ++startId);
            }
            for (Intent i; (i = sa.getNextStoppedService()) != null; ) {
                ServiceController<?> c = services.remove(Class.forName(i.getComponent().getClassName()));
                if (c != null) c.destroy();
            }
        }
    }

    /** Runs the app until the condition holds (at most ms of its clock). */
    protected boolean waitFor(BooleanSupplier done, long ms) throws Exception {
        for (long t = 0; t < ms; t += 200) {
            if (done.getAsBoolean()) return true;
            run(200);
            Thread.sleep(100);
        }
        return done.getAsBoolean();
    }

    protected boolean shows(String text) {
        return String.join("|", host.texts()).contains(text);
    }

    /** Whether a popup window shows this text. */
    protected boolean popupShows(String text) {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        return p != null && p.isShowing() && byText(p.getContentView(), text) != null;
    }

    /** Clicks the view with this id name or text in the popup window on top. */
    protected void popup(String idOrText) throws Exception {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        View v = id != 0 ? p.getContentView().findViewById(id) : null;
        if (v == null) v = byText(p.getContentView(), idOrText);
        if (v == null) throw new IllegalStateException("no '" + idOrText + "' in the popup");
        v.performClick();
        run(600);
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The scanner on top reads this code and returns it to the screen that opened it. */
    protected void scan(String code) throws Exception {
        Activity capture = host.current();
        if (!(capture instanceof CaptureActivity)) throw new IllegalStateException("no scanner open: " + capture);
        ((EditText) byClass((ViewGroup) capture.getWindow().getDecorView(), EditText.class)).setText(code);
        host.click("确定");
        returned(capture);
    }

    /** Gives the result of the finished screen to the screen that started it for a result, as Android does. */
    protected void returned(Activity finished) throws Exception {
        Activity caller = host.current();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        run(600);
    }

    static View byClass(ViewGroup g, Class<?> cls) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (cls.isInstance(v)) return v;
            if (v instanceof ViewGroup && byClass((ViewGroup) v, cls) != null) return byClass((ViewGroup) v, cls);
        }
        return null;
    }
}
