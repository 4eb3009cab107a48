/*
 * Assigns the fragment's four view fields from its layout by id and clears them on unbind.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMissionUncomplete_ViewBinding implements Unbinder {
  private FragmentMissionUncomplete target;

  /**
   * Each lookup finds the view by id in source; the typed lookups also check that the view is a
   * RecyclerView or a SmartRefreshLayout.
   */
  public FragmentMissionUncomplete_ViewBinding(FragmentMissionUncomplete target, View source) {
    this.target = target;

    target.rvMissionUncomplete = Utils.findRequiredViewAsType(source, R.id.rv_mission_uncomplete, "field 'rvMissionUncomplete'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    FragmentMissionUncomplete target = this.target;
    // Calling unbind after the bindings are cleared throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's callbacks see null views, which its null checks on loading and
    // refreshLayout handle.
    target.rvMissionUncomplete = null;
    target.refreshLayout = null;
    target.nodata = null;
    target.loading = null;
  }
}
