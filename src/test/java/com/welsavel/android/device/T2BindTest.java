package com.welsavel.android.device;

import android.Manifest;

import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.device.DeviceManageTypeActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import stub.device.DeviceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind a T2 by its code (the account's old T2 is unbound first; a code of no device or of another account's is refused first) and see it online in the device list. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the refused code first: the account's T2 is still T2A0001
public class T2BindTest extends DeviceTest {

    @Test
    public void scanBindsT2AndListShowsItOnline() throws Exception {
        DeviceStandIn dev = t2("T2B0002");
        enter("13900000009", "study123");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        host.click("device_menu");
        assertEquals(DeviceManageListActivity.class, host.current().getClass());
        host.click("rl_add_device");
        host.click("ll_t2");
        scan("dbbind:T2B0002");
        host.popup("tv_bind");
        until(() -> host.popupShows("提示"), 4000, "the prompt to unbind the account's T2");
        host.popup("tv_bind");
        assertTrue(waitFor(() -> dev.bound, 8000));
        assertTrue(waitFor(() -> host.current() instanceof DeviceManageTypeActivity, 8000));
        host.back();
        assertTrue(waitFor(() -> shows("T2B0002智能设备") && shows("在线"), 8000));
        assertFalse(shows("T2A0001"));
    }

    @Test
    public void codesOfNoDeviceOrAnotherAccountBindNothing() throws Exception {
        enter("13900000009", "study123");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        host.click("device_menu");
        host.click("rl_add_device");
        host.click("ll_t2");
        scan("dbbind:NOSUCH9");
        host.popup("tv_bind");
        assertTrue(waitFor(() -> "设备不存在".equals(host.toast()), 6000));
        Thread.sleep(1000); // the next tap comes after the screen's 900 ms guard against double taps, which reads the wall clock
        host.click("ll_t2");
        scan("dbbind:T2C0003"); // bound to 13900000001
        host.popup("tv_bind");
        assertTrue(waitFor(() -> "设备已被其他账号绑定".equals(host.toast()), 6000));
        assertEquals(2009, server.store.findOne("devices", "deviceNumber", "T2A0001").get("userId").getAsInt());
        host.back();
        assertTrue(waitFor(() -> shows("T2A0001智能设备"), 6000));
    }

    @Test
    public void qrCodeBindsThroughTheServer() throws Exception {
        enter("13900000019", "device123");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        host.click("device_menu");
        host.click("rl_add_device");
        host.click("ll_t2");
        scan("dbbind-2.0:Q7K2D0004");
        host.popup("tv_bind");
        assertTrue(waitFor(() -> "绑定成功".equals(host.toast()), 4000));
        assertTrue(waitFor(() -> shows("T2D0004智能设备"), 4000));
    }
}
