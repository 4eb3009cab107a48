package com.welsavel.android.device;

import com.welsavel.android.ui.device.DeviceInfo2Activity;
import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.mine.DeviceOnlineTimeActivity;

import org.junit.Test;

import stub.device.DeviceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** G4: the T2's screen: parental disable, its menu, unbinding. */
public class T2ManageTest extends DeviceTest {

    @Test
    public void disablesOpensUseTimeAndUnbinds() throws Exception {
        DeviceStandIn dev = t2Screen();
        assertEquals(DeviceInfo2Activity.class, host.current().getClass());
        assertTrue(waitFor(() -> shows("已开启"), 3000));
        host.click("ll_device_set");
        assertTrue(waitFor(() -> server.store.findOne("devices", "id", "601").get("disabled").getAsInt() == 1, 3000));
        assertTrue(shows("已禁用"));
        host.click("imageBtnRight");
        popup("tv_device_usetime");
        assertEquals(DeviceOnlineTimeActivity.class, host.current().getClass());
        host.back();
        host.click("imageBtnRight");
        popup("tv_unbind_device");
        popup("tv_unbind");
        assertTrue(waitFor(() -> !dev.bound, 5000));
        assertEquals("解绑设备成功", host.toast());
        assertEquals(DeviceManageListActivity.class, host.current().getClass());
        assertTrue(waitFor(() -> !shows("T2A0001"), 3000));
    }
}
