/*
 * Binds StudyManageActivity's tab layout, date text view and pager to their layout ids. When no
 * source view is given, it searches the window's decor view. Each lookup is required, so a missing
 * view, or one of another type, stops binding with an exception. unbind sets all three fields back
 * to null.
 */
package com.welsavel.android.ui.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class StudyManageActivity_ViewBinding implements Unbinder {
  private StudyManageActivity target;

  @UiThread
  public StudyManageActivity_ViewBinding(StudyManageActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyManageActivity_ViewBinding(StudyManageActivity target, View source) {
    this.target = target;

    target.tlStudyManageTitle = Utils.findRequiredViewAsType(source, R.id.tl_study_manage_title, "field 'tlStudyManageTitle'", TabLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.vpStudyManageContent = Utils.findRequiredViewAsType(source, R.id.vp_study_manage_content, "field 'vpStudyManageContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyManageActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlStudyManageTitle = null;
    target.tv_time = null;
    target.vpStudyManageContent = null;
  }
}
