/*
 * Binds a `FragmentCategory` to its layout: a refresh layout, three recycler views and one plain
 * view are looked up by id and stored in the fragment's fields. The search icon and the `rl_all`
 * view forward clicks to the fragment's `onClick`. `unbind` clears the fields and removes both
 * listeners, and it throws if called twice.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCategory_ViewBinding implements Unbinder {
  private FragmentCategory target;

  /**
   * These two fields keep the clickable views only so `unbind` can clear their listeners.
   */
  private View view7f0906d3;

  private View view7f090aec;

  public FragmentCategory_ViewBinding(final FragmentCategory target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyview_category_group = Utils.findRequiredViewAsType(source, R.id.recyview_category_group, "field 'recyview_category_group'", RecyclerView.class);
    target.recyview_category_item = Utils.findRequiredViewAsType(source, R.id.recyview_category_item, "field 'recyview_category_item'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // This lookup has no type check; it is stored as a plain `View`.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Neither clickable view is stored in a fragment field; each one only forwards debounced
    // clicks to `onClick`.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    view7f0906d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
    view7f090aec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCategory target = this.target;
    // The cleared target reference marks an unbind that already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyview_category_group = null;
    target.recyview_category_item = null;
    target.rvList = null;
    target.view = null;

    // Each listener is detached before its reference is dropped, so no click can reach the
    // fragment after unbinding.
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f090aec.setOnClickListener(null);
    view7f090aec = null;
  }
}
