/*
 * Binds `FragmentStudentList`'s student list view to its field and clears that field again on
 * `unbind`.
 */
package com.welsavel.android.simplemode.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentStudentList_ViewBinding implements Unbinder {
  private FragmentStudentList target;

  public FragmentStudentList_ViewBinding(FragmentStudentList target, View source) {
    this.target = target;

    // Fails if the layout has no RecyclerView with this id.
    target.rvMyStudent = Utils.findRequiredViewAsType(source, R.id.rv_my_student, "field 'rvMyStudent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentStudentList target = this.target;
    // A second `unbind` call throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyStudent = null;
  }
}
