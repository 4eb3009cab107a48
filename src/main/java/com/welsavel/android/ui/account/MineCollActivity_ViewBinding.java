/*
 * Assigns MineCollActivity's RecyclerView and SmartRefreshLayout, searching the window's decor
 * view unless a root view is given. unbind nulls both fields and throws if it is called again.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

/**
 * Binds the views of MineCollActivity. A missing or mistyped view throws at bind time.
 */
public class MineCollActivity_ViewBinding implements Unbinder {
  private MineCollActivity target;

  @UiThread
  public MineCollActivity_ViewBinding(MineCollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollActivity_ViewBinding(MineCollActivity target, View source) {
    this.target = target;

    target.rvMineCollect = Utils.findRequiredViewAsType(source, R.id.rv_mine_collect, "field 'rvMineCollect'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollActivity target = this.target;
    // The binding forgets its target on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineCollect = null;
    target.refreshLayout = null;
  }
}
