/*
 * Binds the current-location activity's views and clicks. The constructors find the map view, the
 * time, address and coordinate labels and the refresh row in the given root, then store them in
 * the activity's fields. Clicks on the refresh row reach the activity's onClick through a
 * debouncing listener. unbind clears the fields and the listener, and may run only once.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welsavel.android.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
    private MapLocationActivity target;

    private View view7f0907b2;

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or wrong view type stops binding with an error
        // naming the field.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_long = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tv_long'", TextView.class);
        target.tv_lat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tv_lat'", TextView.class);
        // The refresh row is both a field and a click target, so it is found once, cast to
        // LinearLayout for the field and kept in view7f0907b2 for the listener.
        view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'onClick'");
        target.ll_refresh = Utils.castView(view, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
        view7f0907b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapLocationActivity target = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tv_time = null;
        target.tv_address = null;
        target.tv_long = null;
        target.tv_lat = null;
        target.ll_refresh = null;

        // Removing the listener stops refresh clicks from reaching the activity after unbinding.
        view7f0907b2.setOnClickListener(null);
        view7f0907b2 = null;
    }
}
