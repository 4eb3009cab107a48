/*
 * Finds the refresh layout, back image and list in the activity's view tree and stores them in the
 * activity's fields, then clears them again in unbind.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListenTestRecordActivity_ViewBinding implements Unbinder {
  private ListenTestRecordActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set before
   * this runs.
   */
  public ListenTestRecordActivity_ViewBinding(ListenTestRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListenTestRecordActivity_ViewBinding(ListenTestRecordActivity target, View source) {
    this.target = target;

    // Throws at once if the id is missing or the view has another type, and the message names the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back_black, "field 'img_back'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListenTestRecordActivity target = this.target;
    // A second unbind call throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.img_back = null;
    target.recycler_view = null;
  }
}
