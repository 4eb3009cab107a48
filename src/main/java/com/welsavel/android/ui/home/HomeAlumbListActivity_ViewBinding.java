/*
 * Binds HomeAlumbListActivity's list and its SmartRefreshLayout, from the window's decor view or
 * from a given root. unbind() releases them once.
 */
package com.welsavel.android.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeAlumbListActivity_ViewBinding implements Unbinder {
  private HomeAlumbListActivity target;

  public HomeAlumbListActivity_ViewBinding(HomeAlumbListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAlumbListActivity_ViewBinding(HomeAlumbListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeAlumbListActivity target = this.target;
    // Throws if unbind() runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
