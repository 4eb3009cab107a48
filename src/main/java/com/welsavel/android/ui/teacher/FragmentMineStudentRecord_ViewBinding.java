package com.welsavel.android.ui.teacher;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentMineStudentRecord_ViewBinding implements Unbinder {
  private FragmentMineStudentRecord target;

  public FragmentMineStudentRecord_ViewBinding(FragmentMineStudentRecord target, View source) {
    this.target = target;

    target.rvStudentRecord = Utils.findRequiredViewAsType(source, R.id.rv_student_record, "field 'rvStudentRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMineStudentRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentRecord = null;
    target.refreshLayout = null;
  }
}
