/*
 * Binds the views of DeviceManageActivity's layout into its fields by id and routes taps on the
 * scan button and device image to target.onViewClicked. That method tells the two apart by view
 * id. unbind nulls the seven fields, detaches both listeners, and throws if called a second time.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  /**
   * The clickable views are held here so their listeners can still be removed in unbind after the
   * target's fields have been set to null.
   */
  private View tvScanDeviceView;

  private View ivDeviceImgView;

  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    target.pnlNoDevice = Utils.findRequiredViewAsType(source, R.id.pnl_no_device, "field 'pnlNoDevice'", RelativeLayout.class);
    // A single lookup feeds both the field cast and the listener; a missing id or a view of the
    // wrong type fails here with the quoted description.
    View view = Utils.findRequiredView(source, R.id.tv_scan_device, "field 'tvScanDevice' and method 'onViewClicked'");
    target.tvScanDevice = Utils.castView(view, R.id.tv_scan_device, "field 'tvScanDevice'", TextView.class);
    tvScanDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_info, "field 'rvDeviceInfo'", RecyclerView.class);
    target.llDeviceInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_info, "field 'llDeviceInfo'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Setting a click listener on the image also makes it clickable. The activity later toggles
    // clickability from online messages and checks MqttService.online() again on each tap.
    view = Utils.findRequiredView(source, R.id.iv_device_img, "field 'ivDeviceImg' and method 'onViewClicked'");
    target.ivDeviceImg = Utils.castView(view, R.id.iv_device_img, "field 'ivDeviceImg'", ImageView.class);
    ivDeviceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceManageActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind fails fast rather than clearing
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pnlNoDevice = null;
    target.tvScanDevice = null;
    target.rvDeviceInfo = null;
    target.llDeviceInfo = null;
    target.tvDeviceName = null;
    target.tvTitle = null;
    target.ivDeviceImg = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above.
    tvScanDeviceView.setOnClickListener(null);
    tvScanDeviceView = null;
    ivDeviceImgView.setOnClickListener(null);
    ivDeviceImgView = null;
  }
}
