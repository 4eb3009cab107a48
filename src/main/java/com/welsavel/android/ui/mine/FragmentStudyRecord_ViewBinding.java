/*
 * Binds the fragment's rvStudyRecord field to the rv_study_record view inside source, and fails if
 * that view is missing or is not a RecyclerView. unbind clears the field again, and it throws if
 * called a second time.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentStudyRecord_ViewBinding implements Unbinder {
  private FragmentStudyRecord target;

  public FragmentStudyRecord_ViewBinding(FragmentStudyRecord target, View source) {
    this.target = target;

    target.rvStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_study_record, "field 'rvStudyRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentStudyRecord target = this.target;
    // The target is set to null on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudyRecord = null;
  }
}
