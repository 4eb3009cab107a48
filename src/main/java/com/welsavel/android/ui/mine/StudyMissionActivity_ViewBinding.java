/*
 * Binds StudyMissionActivity's six @BindView fields to views found under a root view, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as that root, so it
 * must run after the activity's layout is set. Each lookup throws an exception naming the field if
 * the view is missing or has the wrong type.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.NoScrollViewPager;

public class StudyMissionActivity_ViewBinding implements Unbinder {
  private StudyMissionActivity target;

  public StudyMissionActivity_ViewBinding(StudyMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyMissionActivity_ViewBinding(StudyMissionActivity target, View source) {
    this.target = target;

    target.tvTab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab_0, "field 'tvTab0'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.tabSlider = Utils.findRequiredView(source, R.id.tab_slider, "field 'tabSlider'");
    target.llTabCapsule = Utils.findRequiredView(source, R.id.ll_tab_capsule, "field 'llTabCapsule'");
    target.vpStudyMissionContent = Utils.findRequiredViewAsType(source, R.id.vp_study_mission_content, "field 'vpStudyMissionContent'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    StudyMissionActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab0 = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tabSlider = null;
    target.llTabCapsule = null;
    target.vpStudyMissionContent = null;
  }
}
