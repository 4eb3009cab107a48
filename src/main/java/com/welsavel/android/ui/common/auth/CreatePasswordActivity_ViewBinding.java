/*
 * Binds CreatePasswordActivity's two password fields, hint text, submit button and two eye icons.
 * The button and both icons get a debouncing click listener that forwards to the activity's
 * onViewClicked. Those three clickable views are also kept here, so that unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.welsavel.android.ui.common.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class CreatePasswordActivity_ViewBinding implements Unbinder {
  private CreatePasswordActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own field is nulled separately.
   */
  private View okViewRef;

  /**
   * Same role as okViewRef, for the two eye icons.
   */
  private View ivShowPwd1ViewRef;
  private View ivShowPwd2ViewRef;

  public CreatePasswordActivity_ViewBinding(CreatePasswordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public CreatePasswordActivity_ViewBinding(final CreatePasswordActivity target, View source) {
    this.target = target;

    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    View view;
    // findRequiredView and castView are used instead of a typed lookup because the untyped view is
    // also needed to attach the listener and keep the reference.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okViewRef = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another, so a quick double
    // tap on submit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd1, "field 'ivShowPwd1' and method 'onViewClicked'");
    target.ivShowPwd1 = Utils.castView(view, R.id.iv_show_pwd1, "field 'ivShowPwd1'", ImageView.class);
    ivShowPwd1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd2, "field 'ivShowPwd2' and method 'onViewClicked'");
    target.ivShowPwd2 = Utils.castView(view, R.id.iv_show_pwd2, "field 'ivShowPwd2'", ImageView.class);
    ivShowPwd2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatePasswordActivity target = this.target;
    // A second call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.ok = null;
    target.ivShowPwd1 = null;
    target.ivShowPwd2 = null;
    target.tvHint = null;

    // Removing the listeners stops a later click from calling onViewClicked on an activity whose
    // fields are now null.
    okViewRef.setOnClickListener(null);
    okViewRef = null;
    ivShowPwd1ViewRef.setOnClickListener(null);
    ivShowPwd1ViewRef = null;
    ivShowPwd2ViewRef.setOnClickListener(null);
    ivShowPwd2ViewRef = null;
  }
}
