/*
 * Butter Knife-style binder for FragmentTeacherMine. The constructor looks up each required view
 * in the inflated layout, assigns the six view fields on the fragment and attaches a click
 * listener that forwards to onViewClick. It keeps its own reference to every clickable view so
 * that unbind can remove those listeners. unbind then clears all of the fragment's fields.
 */
package com.welsavel.android.simplemode.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentTeacherMine_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private FragmentTeacherMine target;

  /**
   * The eight clickable views are kept here, not on the fragment, because unbind needs them to
   * detach listeners; only the avatar is also a fragment field.
   */
  private View ivAccountUserheadView;
  private View rlAccountSettingView;
  private View rlMyStudentView;
  private View rlSafeView;
  private View rlNormalQuestionView;
  private View pnlMineMsgView;
  private View rlAccountFeedbackView;
  private View pnlMineDeviceResView;

  public FragmentTeacherMine_ViewBinding(final FragmentTeacherMine target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if the layout lacks the id, naming the field and method
    // in the message, so a renamed layout id fails fast here, not on click.
    view = Utils.findRequiredView(source, R.id.iv_account_userhead, "field 'ivAccountUserhead' and method 'onViewClick'");
    target.ivAccountUserhead = Utils.castView(view, R.id.iv_account_userhead, "field 'ivAccountUserhead'", ImageView.class);
    ivAccountUserheadView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The five text views are bound as fields only; they get no listener.
    target.tvAccountUsername = Utils.findRequiredViewAsType(source, R.id.tv_account_username, "field 'tvAccountUsername'", TextView.class);
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.tvAccountUserclass = Utils.findRequiredViewAsType(source, R.id.tv_account_userclass, "field 'tvAccountUserclass'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_account_id = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tv_account_id'", TextView.class);
    // Click-only rows are looked up by id and stored in this binder's fields; the fragment has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.rl_account_setting, "method 'onViewClick'");
    rlAccountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_student, "method 'onViewClick'");
    rlMyStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe, "method 'onViewClick'");
    rlSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_normal_question, "method 'onViewClick'");
    rlNormalQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnl_mine_msg, "method 'onViewClick'");
    pnlMineMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_feedback, "method 'onViewClick'");
    rlAccountFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnl_mine_device_res, "method 'onViewClick'");
    pnlMineDeviceResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields so the destroyed view can be released; code in the fragment
   * that runs afterwards will see null views.
   */
  @Override
  public void unbind() {
    FragmentTeacherMine target = this.target;
    // A second unbind throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAccountUserhead = null;
    target.tvAccountUsername = null;
    target.tvAccountPhone = null;
    target.tvAccountUserclass = null;
    target.tv_teacher = null;
    target.tv_account_id = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment through the anonymous listeners.
    ivAccountUserheadView.setOnClickListener(null);
    ivAccountUserheadView = null;
    rlAccountSettingView.setOnClickListener(null);
    rlAccountSettingView = null;
    rlMyStudentView.setOnClickListener(null);
    rlMyStudentView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
    rlNormalQuestionView.setOnClickListener(null);
    rlNormalQuestionView = null;
    pnlMineMsgView.setOnClickListener(null);
    pnlMineMsgView = null;
    rlAccountFeedbackView.setOnClickListener(null);
    rlAccountFeedbackView = null;
    pnlMineDeviceResView.setOnClickListener(null);
    pnlMineDeviceResView = null;
  }
}
