/*
 * Binds UnifiedStudyRecordActivity's RecyclerView field from the activity's decor view or a given
 * root, and throws if that view is missing or has the wrong type. unbind sets the field back to
 * null.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class UnifiedStudyRecordActivity_ViewBinding implements Unbinder {
  private UnifiedStudyRecordActivity target;

  public UnifiedStudyRecordActivity_ViewBinding(UnifiedStudyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnifiedStudyRecordActivity_ViewBinding(UnifiedStudyRecordActivity target, View source) {
    this.target = target;

    target.rvUnifiedStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_unified_study_record, "field 'rvUnifiedStudyRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnifiedStudyRecordActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUnifiedStudyRecord = null;
  }
}
