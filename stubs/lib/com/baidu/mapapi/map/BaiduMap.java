// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (not served here): keeps the map
// status (centre, zoom) and the overlays added, and has its MapView redraw them.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void addOverlay(OverlayOptions options) {
        if (options != null) overlays.add(options);
        view.invalidate();
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null) status = update.status;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    List<OverlayOptions> overlays() {
        return overlays;
    }
}
