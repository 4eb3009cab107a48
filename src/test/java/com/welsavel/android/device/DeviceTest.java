package com.welsavel.android.device;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.AppTest;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.AdStartActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ProcessBuilder.Redirect;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.device.DeviceStandIn;
import stub.host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Device tests (on a tall screen, so that lists show all their rows): a real broker (mosquitto on a free port), the device stand-ins, and the services the app starts run as Android runs them. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class DeviceTest extends AppTest {
    static Process broker;
    static int brokerPort;
    protected final List<DeviceStandIn> devices = new ArrayList<>();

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

    /** Paho's Android service, which MqttAndroidClient binds. */
    @Before
    public void pahoService() {
        AppHost.bindable(org.eclipse.paho.android.service.MqttService.class);
    }

    @After
    public void stopAll() {
        devices.forEach(DeviceStandIn::stop);
        AppHost.stopServices();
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
        if (!waitFor(() -> shows("T2A0001智能设备") && shows("在线"), 30000)) throw new AssertionError("T2A0001 not online: " + host.texts());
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
        host.run(600);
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

    /** Logs in with phone and password, agreeing to the terms, and skips the start-up ad: the home screen is on top and has loaded the app's config (the phone book reads it). */
    protected void enter(String phone, String password) throws Exception {
        login(phone, password);
        CheckBox terms = (CheckBox) host.find("cb_user_contract");
        if (terms != null && !terms.isChecked()) {
            terms.setChecked(true);
            host.click("btn_login");
        }
        boolean home = waitFor(() -> {
            View skip = host.current() instanceof AdStartActivity ? host.find("tv_time") : null;
            if (skip != null) skip.performClick();
            return host.current() instanceof HomeActivity && GlobalVariable.getSystemConfig() != null;
        }, 20000);
        if (!home) throw new AssertionError("not home: " + host.texts() + " " + host.toast());
    }

    /** Whether the condition comes to hold within AppTest's wait. */
    protected boolean waitFor(BooleanSupplier done, long ms) throws Exception {
        return holds(done, ms);
    }

    /** A step of AppTest's wait runs the services the app starts, and gives background MQTT real time. */
    @Override
    protected void step() throws Exception {
        host.run(200);
        Thread.sleep(100);
    }

    protected boolean shows(String text) {
        return String.join("|", host.texts()).contains(text);
    }

    /** The scanner on top reads this code and returns it to the screen that opened it. */
    protected void scan(String code) throws Exception {
        Activity capture = host.current();
        if (!(capture instanceof CaptureActivity)) throw new IllegalStateException("no scanner open: " + capture);
        ((EditText) byClass((ViewGroup) capture.getWindow().getDecorView(), EditText.class)).setText(code);
        host.click("确定");
        host.returned(capture);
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
