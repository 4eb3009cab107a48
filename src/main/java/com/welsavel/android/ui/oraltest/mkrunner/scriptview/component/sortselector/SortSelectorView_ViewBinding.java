/*
 * Binds SortSelectorView's mRecyclerView field to the RecyclerView with id id_recyclerview under a
 * given root view, and clears that field again on unbind. The one-argument constructor uses the
 * target itself as the root.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SortSelectorView_ViewBinding implements Unbinder {
  private SortSelectorView target;

  public SortSelectorView_ViewBinding(SortSelectorView target) {
    this(target, target);
  }

  public SortSelectorView_ViewBinding(SortSelectorView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortSelectorView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
