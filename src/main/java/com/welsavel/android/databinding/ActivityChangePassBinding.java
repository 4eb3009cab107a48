/*
 * Binds the views of the activity_change_pass layout to typed public fields. The inflate overloads
 * inflate the layout and pass it to bind, which is also callable on an already inflated view. bind
 * looks up seven child views by id, stopping at the first one missing and throwing with its
 * resource name. The root view itself is not looked up but cast, so it is exposed twice: once
 * through getRoot and once through the public root field.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityChangePassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivShowConfirmPwd;

  @NonNull
  public final ImageView ivShowNewPwd;

  @NonNull
  public final ImageView ivShowOldPwd;

  @NonNull
  public final RelativeLayout root;

  private ActivityChangePassBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword, @NonNull ImageView ivShowConfirmPwd,
      @NonNull ImageView ivShowNewPwd, @NonNull ImageView ivShowOldPwd,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivShowConfirmPwd = ivShowConfirmPwd;
    this.ivShowNewPwd = ivShowNewPwd;
    this.ivShowOldPwd = ivShowOldPwd;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the step below, so that the
    // inflater returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id just before each lookup means a break leaves id at the failing view. For example,
    // if only et_new_password is absent, confirm and et_confirm_password pass and id ends at
    // R.id.et_new_password.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_confirm_pwd;
      ImageView ivShowConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowConfirmPwd == null) {
        break missingId;
      }

      id = R.id.iv_show_new_pwd;
      ImageView ivShowNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowNewPwd == null) {
        break missingId;
      }

      id = R.id.iv_show_old_pwd;
      ImageView ivShowOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOldPwd == null) {
        break missingId;
      }

      // The root is not found with a lookup, so it cannot trigger the missing-view exception. It
      // can only fail here, with a ClassCastException, if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      // Reached only when all seven looked-up views exist. rootView is cast again for the private
      // root field.
      return new ActivityChangePassBinding((RelativeLayout) rootView, confirm, etConfirmPassword,
          etNewPassword, etOldPassword, ivShowConfirmPwd, ivShowNewPwd, ivShowOldPwd, root);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
