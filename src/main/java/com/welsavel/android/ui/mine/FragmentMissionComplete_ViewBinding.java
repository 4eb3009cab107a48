/*
 * Connects the fragment's four view fields to views from its layout by id, and clears them again
 * on unbind.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMissionComplete_ViewBinding implements Unbinder {
  private FragmentMissionComplete target;

  /**
   * Looks up each id in the source view and assigns it to the matching field; the two typed
   * lookups also check the view's class.
   */
  public FragmentMissionComplete_ViewBinding(FragmentMissionComplete target, View source) {
    this.target = target;

    target.rvMissionComplete = Utils.findRequiredViewAsType(source, R.id.rv_mission_complete, "field 'rvMissionComplete'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    FragmentMissionComplete target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks on loading and refreshLayout in its
    // error and result callbacks guard against.
    target.rvMissionComplete = null;
    target.refreshLayout = null;
    target.nodata = null;
    target.loading = null;
  }
}
