/*
 * Copies FragmentMineCollect's RecyclerView and refresh layout from the given source view into its
 * fields, and unbind sets them back to null. There is only the source-view constructor, so the
 * caller must pass the fragment's inflated view.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

/**
 * Binds the views of FragmentMineCollect. A missing or mistyped view throws at bind time.
 */
public class FragmentMineCollect_ViewBinding implements Unbinder {
  private FragmentMineCollect target;

  @UiThread
  public FragmentMineCollect_ViewBinding(FragmentMineCollect target, View source) {
    this.target = target;

    target.rvMineCollect = Utils.findRequiredViewAsType(source, R.id.rv_mine_collect, "field 'rvMineCollect'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Subclasses that override unbind must call it so these fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMineCollect target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineCollect = null;
    target.refreshLayout = null;
  }
}
