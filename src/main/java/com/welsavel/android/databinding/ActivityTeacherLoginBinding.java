package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityTeacherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTabCode;

  @NonNull
  public final TextView tvTabPassword;

  /**
   * Private, so the only way in is bind, which passes an argument only after its lookup succeeded.
   */
  private ActivityTeacherLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnCode,
      @NonNull Button btnLogin, @NonNull EditText etCode, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull LinearLayout llCode, @NonNull LinearLayout llPassword,
      @NonNull TextView tvProtocol, @NonNull TextView tvTabCode, @NonNull TextView tvTabPassword) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.llCode = llCode;
    this.llPassword = llPassword;
    this.tvProtocol = tvProtocol;
    this.tvTabCode = tvTabCode;
    this.tvTabPassword = tvTabPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent-specific params and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the call returns the layout root itself. parent
    // only supplies layout params here. addView then attaches it when attachToParent is true, and
    // that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_teacher_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run in the order of the fields below, which is alphabetical by ID. If both et_code
    // and tv_protocol were absent, only et_code would be reported, because the break happens at
    // the first null.
    missingId: {
      id = R.id.btn_code;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tab_code;
      TextView tvTabCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCode == null) {
        break missingId;
      }

      id = R.id.tv_tab_password;
      TextView tvTabPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPassword == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root. A view tree of another root type cannot be bound by
      // this class even if all ten IDs are present.
      return new ActivityTeacherLoginBinding((LinearLayout) rootView, btnCode, btnLogin, etCode,
          etPassword, etPhone, llCode, llPassword, tvProtocol, tvTabCode, tvTabPassword);
    }
    // getResourceName turns the numeric id left by the break into a readable name such as
    // package:id/et_phone, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
