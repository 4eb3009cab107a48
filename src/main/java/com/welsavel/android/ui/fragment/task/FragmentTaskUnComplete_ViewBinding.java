/*
 * Binds FragmentTaskUnComplete's RecyclerView from a given root view and clears it once in
 * unbind().
 */
package com.welsavel.android.ui.fragment.task;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentTaskUnComplete_ViewBinding implements Unbinder {
  private FragmentTaskUnComplete target;

  public FragmentTaskUnComplete_ViewBinding(FragmentTaskUnComplete target, View source) {
    this.target = target;

    // The field recyclerView is filled from layout id home_student_task_lv; the two names need not
    // match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_student_task_lv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentTaskUnComplete target = this.target;
    // A repeat unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
