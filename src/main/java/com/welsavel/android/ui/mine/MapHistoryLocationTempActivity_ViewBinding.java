/*
 * Binds the history-route activity's views and clicks. The constructors find the map view and both
 * time labels in the given root and write them into the activity's fields. They then route clicks
 * on the start and end time rows to the activity's onClick through debouncing listeners. unbind
 * undoes all of this and may run only once.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welsavel.android.R;

public class MapHistoryLocationTempActivity_ViewBinding implements Unbinder {
    private MapHistoryLocationTempActivity target;

    private View view7f090abd;
    private View view7f090a9e;

    @UiThread
    public MapHistoryLocationTempActivity_ViewBinding(MapHistoryLocationTempActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapHistoryLocationTempActivity_ViewBinding(final MapHistoryLocationTempActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or wrong view type stops binding with an error
        // naming the field.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
        target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
        // The clicked views are kept so unbind can remove their listeners.
        view7f090abd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
        view7f090a9e = view;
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
        MapHistoryLocationTempActivity target = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tv_starttime = null;
        target.tv_endtime = null;

        // Removing the listeners stops clicks from reaching the activity after unbinding.
        view7f090abd.setOnClickListener(null);
        view7f090abd = null;
        view7f090a9e.setOnClickListener(null);
        view7f090a9e = null;
    }
}
