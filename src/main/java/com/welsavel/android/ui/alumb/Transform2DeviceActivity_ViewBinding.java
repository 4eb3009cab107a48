/*
 * Attaches the back, title, status, download, select_all and data_list views to
 * Transform2DeviceActivity's fields. Clicks on back, download and select_all go to the activity's
 * onViewClicked(View), which branches on the view id. A lookup fails with ButterKnife's error,
 * naming the field, when an id is missing or has the wrong type. unbind() nulls every bound field,
 * detaches the three listeners and throws if called a second time.
 */
package com.welsavel.android.ui.alumb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class Transform2DeviceActivity_ViewBinding implements Unbinder {
  private Transform2DeviceActivity target;

  /**
   * The three clickable views are kept here only so unbind() can remove their listeners.
   */
  private View backView;
  private View downloadView;
  private View selectAllView;

  /**
   * Uses the activity's window decor view as the root for every id lookup.
   */
  public Transform2DeviceActivity_ViewBinding(Transform2DeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Transform2DeviceActivity_ViewBinding(final Transform2DeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener filters out rapid repeat clicks before calling onViewClicked with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", ImageView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Transform2DeviceActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder stops referring to the activity.
    this.target = null;

    target.back = null;
    target.title = null;
    target.status = null;
    target.download = null;
    target.selectAll = null;
    target.dataList = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
