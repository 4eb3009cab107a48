/*
 * Butter Knife binding for DeviceOnlineTimeDetailActivity's single RecyclerView. The one-argument
 * constructor searches the window's decor view, and unbind nulls the field.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DeviceOnlineTimeDetailActivity_ViewBinding implements Unbinder {
  private DeviceOnlineTimeDetailActivity target;

  public DeviceOnlineTimeDetailActivity_ViewBinding(DeviceOnlineTimeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceOnlineTimeDetailActivity_ViewBinding(DeviceOnlineTimeDetailActivity target, View source) {
    this.target = target;

    target.recyviewContent = Utils.findRequiredViewAsType(source, R.id.recyview_content, "field 'recyviewContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceOnlineTimeDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyviewContent = null;
  }
}
