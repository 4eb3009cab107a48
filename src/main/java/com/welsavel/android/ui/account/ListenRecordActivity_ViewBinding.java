/*
 * Assigns ListenRecordActivity's RecyclerView and SmartRefreshLayout from one root view, which is
 * the window's decor view when only the activity is passed. unbind nulls both fields and refuses
 * to run a second time.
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
 * Binds the views of ListenRecordActivity. A missing or mistyped view throws at bind time.
 */
public class ListenRecordActivity_ViewBinding implements Unbinder {
  private ListenRecordActivity target;

  @UiThread
  public ListenRecordActivity_ViewBinding(ListenRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenRecordActivity_ViewBinding(ListenRecordActivity target, View source) {
    this.target = target;

    target.rvStudentRecord = Utils.findRequiredViewAsType(source, R.id.rv_student_record, "field 'rvStudentRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenRecordActivity target = this.target;
    // The first unbind sets this.target to null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentRecord = null;
    target.refreshLayout = null;
  }
}
