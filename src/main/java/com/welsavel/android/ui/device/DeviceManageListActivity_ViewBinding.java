/*
 * Binds the device RecyclerView and the add-device row of DeviceManageListActivity into its fields
 * by id. No listeners are attached here, because the activity sets the add row's click handler
 * itself. unbind nulls both fields and throws if called twice.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DeviceManageListActivity_ViewBinding implements Unbinder {
  private DeviceManageListActivity target;

  public DeviceManageListActivity_ViewBinding(DeviceManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManageListActivity_ViewBinding(DeviceManageListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here at bind time, before initViewAndData uses
    // the fields.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.rl_add_device = Utils.findRequiredViewAsType(source, R.id.rl_add_device, "field 'rl_add_device'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.rl_add_device = null;
  }
}
