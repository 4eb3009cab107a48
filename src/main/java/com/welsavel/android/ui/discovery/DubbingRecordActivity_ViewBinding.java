/*
 * Binds DubbingRecordActivity's refresh layout and record list, either from the window's decor
 * view or from a given root view. unbind() clears both fields once and throws on a repeat call.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DubbingRecordActivity_ViewBinding implements Unbinder {
  private DubbingRecordActivity target;

  public DubbingRecordActivity_ViewBinding(DubbingRecordActivity target) {
    // Views are looked up under the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DubbingRecordActivity_ViewBinding(DubbingRecordActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or holds a different view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DubbingRecordActivity target = this.target;
    // Null here means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
  }
}
