/*
 * Binds StudyMissionListActivity's view fields from a root view and connects the btn_study button
 * to the activity's onClick. The button view is kept in btnStudyView so that unbind can remove its
 * listener; unbind then sets every bound field and the target to null, and a second call throws.
 * The decor-view constructor needs the activity's content already inflated, or the required
 * lookups throw.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyMissionListActivity_ViewBinding implements Unbinder {
  private StudyMissionListActivity target;

  /**
   * Held only so that unbind can detach the click listener installed in the constructor.
   */
  private View btnStudyView;

  public StudyMissionListActivity_ViewBinding(StudyMissionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyMissionListActivity_ViewBinding(final StudyMissionListActivity target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btn_study' and method 'onClick'");
    target.btn_study = Utils.castView(view, R.id.btn_study, "field 'btn_study'", Button.class);
    btnStudyView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
    // still pending, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_scorelimit = Utils.findRequiredViewAsType(source, R.id.tv_scorelimit, "field 'tv_scorelimit'", TextView.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", LinearLayout.class);
    target.llTeacherLeave = Utils.findRequiredViewAsType(source, R.id.ll_teacher_leave, "field 'llTeacherLeave'", LinearLayout.class);
    target.tvLeaveContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_content, "field 'tvLeaveContent'", TextView.class);
    target.tvLeaveClose = Utils.findRequiredViewAsType(source, R.id.tv_leave_close, "field 'tvLeaveClose'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyMissionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.btn_study = null;
    target.refreshLayout = null;
    target.tv_scorelimit = null;
    target.rl_tips = null;
    target.llTeacherLeave = null;
    target.tvLeaveContent = null;
    target.tvLeaveClose = null;

    // Clearing the listener releases the anonymous class, which holds the final target reference.
    btnStudyView.setOnClickListener(null);
    btnStudyView = null;
  }
}
