/*
 * Wires the activity's two LinearLayout fields to their views by id, using the window's decor view
 * by default, and clears them again on unbind.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DeviceManageTypeActivity_ViewBinding implements Unbinder {
  private DeviceManageTypeActivity target;

  public DeviceManageTypeActivity_ViewBinding(DeviceManageTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManageTypeActivity_ViewBinding(DeviceManageTypeActivity target, View source) {
    this.target = target;

    target.ll_t1 = Utils.findRequiredViewAsType(source, R.id.ll_t1, "field 'll_t1'", LinearLayout.class);
    target.ll_t2 = Utils.findRequiredViewAsType(source, R.id.ll_t2, "field 'll_t2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceManageTypeActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_t1 = null;
    target.ll_t2 = null;
  }
}
