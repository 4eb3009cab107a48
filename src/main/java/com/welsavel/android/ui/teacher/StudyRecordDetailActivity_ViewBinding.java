package com.welsavel.android.ui.teacher;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class StudyRecordDetailActivity_ViewBinding implements Unbinder {
  private StudyRecordDetailActivity target;

  @UiThread
  public StudyRecordDetailActivity_ViewBinding(StudyRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordDetailActivity_ViewBinding(StudyRecordDetailActivity target, View source) {
    this.target = target;

    target.rvMineStudyRecordDetail = Utils.findRequiredViewAsType(source, R.id.rv_mine_study_record_detail, "field 'rvMineStudyRecordDetail'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineStudyRecordDetail = null;
    target.refreshLayout = null;
  }
}
