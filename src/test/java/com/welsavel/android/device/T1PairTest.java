package com.welsavel.android.device;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.welsavel.android.ui.device.ScanDeviceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import stub.device.DeviceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pair a T1 over its hotspot and the home Wi-Fi; it is bound, joins the broker and shows online. */
public class T1PairTest extends DeviceTest {

    DeviceStandIn prepare() throws Exception {
        DeviceStandIn dev = new DeviceStandIn("SN1T0019", false);
        // The pairing port comes from the app.devicePort system property, so the test setup must
        // define it.
        dev.listenForPairing(Integer.getInteger("app.devicePort"));
        devices.add(dev);
        List<ScanResult> air = new ArrayList<>();
        // Each BSSID ends with the list size at that moment, e.g. 00:11:22:33:44:00 for the
        // hotspot and 00:11:22:33:44:01 for the home network.
        for (String ssid : new String[]{"dbfactory_T1", "HomeWiFi"}) {
            ScanResult r = new ScanResult();
            r.SSID = ssid;
            r.BSSID = "00:11:22:33:44:0" + air.size();
            air.add(r);
        }
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setScanResults(air);
        // Granted up front so the add-device flow does not stop at a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        enter("13900000019", "device123");
        host.click("device_menu");
        host.click("rl_add_device");
        host.click("ll_t1");
        host.click("tv_scan_device");
        host.click("tv_prepared");
        // Lets the scan screen run for four seconds so its network list is filled before a row is
        // tapped.
        host.run(4000);
        clickRow("dbfactory_T1");
        host.click("pnl_sel_wifi");
        clickRow("HomeWiFi");
        return dev;
    }

    /** What Android does when the phone joins a Wi-Fi network. */
    void joined(String ssid) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // A connected Wi-Fi network, sent with the connectivity broadcast the app listens for.
        NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, net));
        host.run(600);
    }

    @Test
    public void pairBindsT1AndItComesOnline() throws Exception {
        DeviceStandIn dev = prepare();
        host.type("et_password", "home-pass");
        host.click("tv_connet");
        // Joining the hotspot is what lets the app hand the home network to the device.
        joined("dbfactory_T1");
        assertTrue(waitFor(dev::connected, 6000));
        assertEquals("HomeWiFi", dev.wifi);
        // Back on the home network, the app leaves the scan screen and the device appears online
        // in the list.
        joined("HomeWiFi");
        assertTrue(waitFor(() -> !(host.current() instanceof ScanDeviceActivity), 6000));
        assertTrue(waitFor(() -> shows("SN1T0019智能听力棒T1") && shows("在线"), 10000));
    }

    @Test
    public void noPasswordIsRefused() throws Exception {
        DeviceStandIn dev = prepare();
        host.click("tv_connet");
        assertEquals("请输入密码!", host.toast());
        assertTrue(host.current() instanceof ScanDeviceActivity);
        assertEquals("", dev.wifi);
    }
}
