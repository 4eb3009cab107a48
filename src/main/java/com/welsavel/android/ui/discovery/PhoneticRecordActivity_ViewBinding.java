/*
 * Connects PhoneticRecordActivity's refreshLayout and recycler_view fields to views found by id,
 * and sets them back to null on unbind.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhoneticRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null so that a second unbind can be detected.
   */
  private PhoneticRecordActivity target;

  public PhoneticRecordActivity_ViewBinding(PhoneticRecordActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneticRecordActivity_ViewBinding(PhoneticRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneticRecordActivity target = this.target;
    // Calling unbind twice fails fast rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler_view = null;
  }
}
