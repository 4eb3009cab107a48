/*
 * Wires FragmentMapLocation to its layout: the constructor finds each view by id, stores it in the
 * fragment's fields and routes ll_refresh clicks to the fragment's onClick, while unbind reverses
 * all of it.
 */
package com.welsavel.android.simplemode.fragment;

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

public class FragmentMapLocation_ViewBinding implements Unbinder {
  private FragmentMapLocation target;

  /**
   * Kept so unbind can detach the click listener from the refresh view.
   */
  private View view7f0902a7;

  @UiThread
  public FragmentMapLocation_ViewBinding(final FragmentMapLocation target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must stay in step.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_long = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tv_long'", TextView.class);
    target.tv_lat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tv_lat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'll_refresh' and method 'onClick'");
    target.ll_refresh = Utils.castView(view, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
    view7f0902a7 = view;
    // The debouncing listener ignores a further click that arrives before the main thread resets
    // it after this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMapLocation target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_long = null;
    target.tv_lat = null;
    target.ll_refresh = null;

    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
  }
}
