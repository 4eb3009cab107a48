package com.welsavel.android.ui.teacher;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentManageUncomplete_ViewBinding implements Unbinder {
  private FragmentManageUncomplete target;

  public FragmentManageUncomplete_ViewBinding(FragmentManageUncomplete target, View source) {
    this.target = target;

    target.rvManageUncomplete = Utils.findRequiredViewAsType(source, R.id.rv_manage_uncomplete, "field 'rvManageUncomplete'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentManageUncomplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvManageUncomplete = null;
    target.refreshLayout = null;
  }
}
