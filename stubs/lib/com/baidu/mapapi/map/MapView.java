// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (not served here): a plain View with
// no tiles. It draws the BaiduMap's overlays (markers, polylines) around the map centre with the
// Web Mercator projection at the current zoom.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Handles no touch input, so the map cannot be panned or pinch-zoomed as the SDK's MapView can;
 * only setMapStatus moves it.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's MapView uses them to pause, resume
     * and release its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private double[] project(LatLng p, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lat = Math.toRadians(Math.max(-85, Math.min(85, p.latitude)));
        double x = (p.longitude + 180) / 360 * size;
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size;
        return new double[]{x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus status = map.getMapStatus();
        float zoom = status.zoom;
        double[] c = status.target == null ? new double[]{0, 0} : project(status.target, zoom);
        float ox = getWidth() / 2f - (float) c[0];
        float oy = getHeight() / 2f - (float) c[1];
        for (OverlayOptions o : map.overlays()) {
            if (o instanceof PolylineOptions) {
                PolylineOptions line = (PolylineOptions) o;
                Path path = new Path();
                for (int i = 0; i < line.points.size(); i++) {
                    double[] p = project(line.points.get(i), zoom);
                    if (i == 0) path.moveTo(ox + (float) p[0], oy + (float) p[1]);
                    else path.lineTo(ox + (float) p[0], oy + (float) p[1]);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                paint.setPathEffect(line.dotted ? new DashPathEffect(new float[]{line.width * 2f, line.width}, 0) : null);
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
            } else if (o instanceof MarkerOptions && ((MarkerOptions) o).position != null) {
                MarkerOptions m = (MarkerOptions) o;
                double[] p = project(m.position, zoom);
                float x = ox + (float) p[0], y = oy + (float) p[1];
                Bitmap icon = m.icon == null ? null : m.icon.load(getContext());
                if (icon != null) {
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xffe53935);
                    canvas.drawCircle(x, y, 12, paint);
                }
            }
        }
    }
}
