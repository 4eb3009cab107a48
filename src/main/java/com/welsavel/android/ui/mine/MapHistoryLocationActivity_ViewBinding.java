/*
 * Connects MapHistoryLocationActivity to its layout with Butterknife. It fills the five view
 * fields by id and sends taps on the close, interval-pick and refresh views to the activity's
 * onClick. Each of those three views is kept in a field so unbind can remove its listener and
 * clear every reference.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welsavel.android.R;

public class MapHistoryLocationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private MapHistoryLocationActivity target;

    /**
     * These three fields hold the views given click listeners, kept only so unbind can detach
     * them.
     */
    private View view7f090d2e;
    private View view7f0907b5;
    private View view7f090d43;

    @UiThread
    public MapHistoryLocationActivity_ViewBinding(MapHistoryLocationActivity target) {
        // Uses the window's decor view as the root, so every bound id must be somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapHistoryLocationActivity_ViewBinding(final MapHistoryLocationActivity target, View source) {
        this.target = target;

        View view;
        // Butterknife's findRequiredViewAsType fails with an exception naming the field if the id
        // is missing or has another type.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_norule = Utils.findRequiredViewAsType(source, R.id.rl_norule, "field 'rl_norule'", RelativeLayout.class);
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_close_location, "method 'onClick'");
        view7f090d2e = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so quick double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onClick'");
        view7f0907b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onClick'");
        view7f090d43 = view;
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
        MapHistoryLocationActivity target = this.target;
        // A second unbind throws instead of failing later on a cleared field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tv_time = null;
        target.rl_norule = null;
        target.ll_refresh = null;
        target.tv_address = null;

        // Removing the listeners stops those views from keeping the activity reachable through
        // target.
        view7f090d2e.setOnClickListener(null);
        view7f090d2e = null;
        view7f0907b5.setOnClickListener(null);
        view7f0907b5 = null;
        view7f090d43.setOnClickListener(null);
        view7f090d43 = null;
    }
}
