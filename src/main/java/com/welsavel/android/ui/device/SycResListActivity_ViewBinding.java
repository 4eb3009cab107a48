/*
 * Binds SycResListActivity's RecyclerView with id rv_list, searching the decor view by default.
 * unbind clears the field and can run only once.
 */
package com.welsavel.android.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SycResListActivity_ViewBinding implements Unbinder {
  private SycResListActivity target;

  public SycResListActivity_ViewBinding(SycResListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SycResListActivity_ViewBinding(SycResListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SycResListActivity target = this.target;
    // This throws on a second unbind, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
