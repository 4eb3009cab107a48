/*
 * Butter Knife binding for DeviceOnlineTimeActivity: the constructor looks up each of its seven
 * views by id in the source view and stores it in the matching field, and unbind sets those fields
 * back to null.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceOnlineTimeActivity_ViewBinding implements Unbinder {
  private DeviceOnlineTimeActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set.
   */
  public DeviceOnlineTimeActivity_ViewBinding(DeviceOnlineTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceOnlineTimeActivity_ViewBinding(DeviceOnlineTimeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyviewContent = Utils.findRequiredViewAsType(source, R.id.recyview_content, "field 'recyviewContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceOnlineTimeActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to its views.
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSearch = null;
    target.refreshLayout = null;
    target.recyviewContent = null;
  }
}
