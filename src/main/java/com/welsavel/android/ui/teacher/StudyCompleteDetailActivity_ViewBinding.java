/*
 * Binds the RecyclerView field of StudyCompleteDetailActivity to the view with id
 * rv_complete_detail and clears it on unbind. By default it searches the window's decor view. The
 * required lookup throws if the view is missing or is of another type.
 */
package com.welsavel.android.ui.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class StudyCompleteDetailActivity_ViewBinding implements Unbinder {
  private StudyCompleteDetailActivity target;

  @UiThread
  public StudyCompleteDetailActivity_ViewBinding(StudyCompleteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCompleteDetailActivity_ViewBinding(StudyCompleteDetailActivity target, View source) {
    this.target = target;

    target.rvCompleteDetail = Utils.findRequiredViewAsType(source, R.id.rv_complete_detail, "field 'rvCompleteDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCompleteDetailActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompleteDetail = null;
  }
}
