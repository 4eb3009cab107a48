/*
 * Binds the activity's list and refresh layout fields to their views by id and clears them on
 * unbind; each lookup throws if the view is missing or has another type.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListenStudyRecordActivity_ViewBinding implements Unbinder {
  private ListenStudyRecordActivity target;

  @UiThread
  public ListenStudyRecordActivity_ViewBinding(ListenStudyRecordActivity target) {
    // Without a source view, the window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenStudyRecordActivity_ViewBinding(ListenStudyRecordActivity target, View source) {
    this.target = target;

    target.rvMineListenStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_mine_listen_study_record, "field 'rvMineListenStudyRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenStudyRecordActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineListenStudyRecord = null;
    target.refreshLayout = null;
  }
}
