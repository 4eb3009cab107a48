/*
 * Binds the device info screen's views to fields of DeviceInfo2Activity and sends clicks on three
 * views to its onClick. Lookups and listeners are set up in the constructor; unbind clears the
 * fields, removes the listeners and can be called once.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

/**
 * Stores the activity plus the three clickable views, since only those need their listeners
 * removed later.
 */
public class DeviceInfo2Activity_ViewBinding implements Unbinder {
  private DeviceInfo2Activity target;

  private View imgHeadView;

  private View tvScanDeviceView;

  private View llDeviceSetView;

  public DeviceInfo2Activity_ViewBinding(DeviceInfo2Activity target) {
    // Looks views up under the decor view, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfo2Activity_ViewBinding(final DeviceInfo2Activity target, View source) {
    this.target = target;

    View view;
    // Missing ids or a wrong view type make this lookup throw, naming the field in the message.
    target.iv_device_img = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'iv_device_img'", ImageView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    // img_head is found as a plain view first, so the same object can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_device_status = Utils.findRequiredViewAsType(source, R.id.img_device_status, "field 'img_device_status'", ImageView.class);
    target.tv_device_status = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tv_device_status'", TextView.class);
    // tv_scan_device and ll_device_set only forward clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_scan_device, "method 'onClick'");
    tvScanDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_set, "method 'onClick'");
    llDeviceSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfo2Activity target = this.target;
    // Guards against a second unbind, after the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_device_img = null;
    target.tv_device_name = null;
    target.img_head = null;
    target.img_device_status = null;
    target.tv_device_status = null;

    // Removing the listeners drops their hold on the activity from views that may outlive it.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvScanDeviceView.setOnClickListener(null);
    tvScanDeviceView = null;
    llDeviceSetView.setOnClickListener(null);
    llDeviceSetView = null;
  }
}
