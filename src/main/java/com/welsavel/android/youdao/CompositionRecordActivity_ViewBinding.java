/*
 * Binds CompositionRecordActivity's recyclerView and refreshLayout fields by id, and clears them
 * again in unbind.
 */
package com.welsavel.android.youdao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welsavel.android.R;

/**
 * Binds CompositionRecordActivity's list and its refresh layout.
 */
public class CompositionRecordActivity_ViewBinding implements Unbinder {
  private CompositionRecordActivity target;

  public CompositionRecordActivity_ViewBinding(CompositionRecordActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompositionRecordActivity_ViewBinding(CompositionRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompositionRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
