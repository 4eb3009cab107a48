/*
 * Looks up the fragment's list, refresh layout, empty view and loading view under the given root
 * and assigns them to its fields; unbind nulls all four and drops the target.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMissionClose_ViewBinding implements Unbinder {
  private FragmentMissionClose target;

  public FragmentMissionClose_ViewBinding(FragmentMissionClose target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the root lacks that id; the two typed
    // lookups also require the view to match the given class.
    target.rvMissionUncomplete = Utils.findRequiredViewAsType(source, R.id.rv_mission_uncomplete, "field 'rvMissionUncomplete'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    FragmentMissionClose target = this.target;
    // Unbinding a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMissionUncomplete = null;
    target.refreshLayout = null;
    target.nodata = null;
    target.loading = null;
  }
}
