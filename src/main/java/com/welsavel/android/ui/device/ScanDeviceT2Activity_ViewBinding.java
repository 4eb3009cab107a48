/*
 * Binds ScanDeviceT2Activity's single image view by id and clears it in unbind. The one-argument
 * constructor searches the window's decor view, and a missing or wrongly typed view makes
 * construction throw.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ScanDeviceT2Activity_ViewBinding implements Unbinder {
  private ScanDeviceT2Activity target;

  @UiThread
  public ScanDeviceT2Activity_ViewBinding(ScanDeviceT2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDeviceT2Activity_ViewBinding(ScanDeviceT2Activity target, View source) {
    this.target = target;

    target.ivWaitingAnim = Utils.findRequiredViewAsType(source, R.id.iv_waiting_anim, "field 'ivWaitingAnim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceT2Activity target = this.target;
    // Only one unbind is allowed; a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWaitingAnim = null;
  }
}
