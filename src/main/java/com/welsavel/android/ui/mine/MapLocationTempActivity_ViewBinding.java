/*
 * Binds MapLocationTempActivity's mapView and tv_time fields and its history click to views in a
 * layout, and releases them again. The constructor looks each view up by id; a missing required
 * view fails at bind time. The history view is kept in view7f090d63 so unbind can detach its
 * DebouncingOnClickListener, which forwards taps to the activity's onClick. unbind clears
 * everything and may run only once.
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

public class MapLocationTempActivity_ViewBinding implements Unbinder {
  private MapLocationTempActivity target;

  private View view7f090d63;

  @UiThread
  public MapLocationTempActivity_ViewBinding(MapLocationTempActivity target) {
    // With no root given, the window's decor view is used as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationTempActivity_ViewBinding(final MapLocationTempActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    view7f090d63 = view;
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
    MapLocationTempActivity target = this.target;
    // target is nulled first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_time = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090d63.setOnClickListener(null);
    view7f090d63 = null;
  }
}
