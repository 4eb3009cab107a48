package com.welsavel.android.device;

import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.welsavel.android.R;
import com.welsavel.android.ui.mine.LocationSearchActivity;
import com.welsavel.android.ui.mine.MapHistoryLocationActivity;
import com.welsavel.android.ui.mine.MapHistoryLocationTempActivity;
import com.welsavel.android.ui.mine.MapLocationTempActivity;

import org.junit.Test;

import stub.device.DeviceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The T2's location now, tracking it and its track between two times (screens nothing opens: by Intent, after login). */
public class LocationTest extends DeviceTest {

    DeviceStandIn loggedIn() throws Exception {
        DeviceStandIn dev = t2("T2A0001");
        dev.bound = true;
        enter("13900000009", "study123");
        return dev;
    }

    /**
     * Reads the latitude the map is centred on, from the current screen's map view.
     */
    double mapLatitude() {
        return ((MapView) host.current().findViewById(R.id.mapView)).getMap().getMapStatus().target.latitude;
    }

    @Test
    public void locationNowComesFromTheDevice() throws Exception {
        DeviceStandIn dev = loggedIn();
        dev.move(31.230416, 121.473701, "上海市黄浦区人民广场");
        host.open(new Intent(app(), LocationSearchActivity.class));
        host.click("img_location");
        assertTrue(waitFor(() -> shows("上海市黄浦区人民广场") && shows("纬度:31.230416"), 5000));
        // The map centre is checked against 31.2364 with a 0.001 tolerance, not against the
        // reported 31.230416, so it is not the device's raw latitude.
        assertEquals(31.2364, mapLatitude(), 0.001);
        dev.move(30.274085, 120.155070, "浙江省杭州市西湖区文三路");
        // A refresh picks up the device's new position.
        host.click("ll_refresh");
        assertTrue(waitFor(() -> shows("浙江省杭州市西湖区文三路"), 5000));
    }

    @Test
    public void tracksTheDeviceAndShowsItsTrack() throws Exception {
        DeviceStandIn dev = loggedIn();
        host.open(new Intent(app(), MapHistoryLocationActivity.class));
        assertTrue(waitFor(() -> host.current().findViewById(R.id.rl_norule).isShown(), 3000));
        host.click("ll_select_time");
        host.popup("tv_level1");
        // Choosing the first level creates one location rule on the server and makes the device
        // start tracking.
        assertTrue(waitFor(() -> dev.tracking && server.store.list("locationRules").size() == 1, 5000));
        dev.move(30.275000, 120.156000, "文三路口");
        dev.move(30.276000, 120.158000, "学院路小学");
        // Two confirmations follow the moves before the track shows.
        host.popup("tv_ok");
        host.popup("tv_ok");
        assertTrue(waitFor(() -> shows("学院路小学") && shows("10分钟"), 4000));
        assertTrue(host.current().findViewById(R.id.mapView).isShown());
        dev.move(30.277000, 120.160000, "浙江大学");
        host.click("ll_refresh");
        assertTrue(waitFor(() -> shows("浙江大学"), 4000));
        host.click("tv_close_location");
        host.popup("tv_ok");
        // Closing tracking stops the device and removes the rule from the server.
        assertTrue(waitFor(() -> !dev.tracking, 4000));
        assertTrue(server.store.list("locationRules").isEmpty());

        host.open(new Intent(app(), MapLocationTempActivity.class));
        host.click("tv_history");
        assertEquals(MapHistoryLocationTempActivity.class, host.current().getClass());
        // The history map centres north of 30.27, near the recorded points between 30.275 and
        // 30.277.
        assertTrue(waitFor(() -> mapLatitude() > 30.27, 4000));
        assertFalse(shows("暂无相关历史轨迹"));
    }
}
