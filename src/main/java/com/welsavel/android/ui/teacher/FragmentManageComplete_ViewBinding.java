package com.welsavel.android.ui.teacher;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentManageComplete_ViewBinding implements Unbinder {
  private FragmentManageComplete target;

  public FragmentManageComplete_ViewBinding(FragmentManageComplete target, View source) {
    this.target = target;

    target.rvManageComplete = Utils.findRequiredViewAsType(source, R.id.rv_manage_complete, "field 'rvManageComplete'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentManageComplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvManageComplete = null;
    target.refreshLayout = null;
  }
}
