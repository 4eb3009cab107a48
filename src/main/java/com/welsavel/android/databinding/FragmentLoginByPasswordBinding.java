/*
 * Binds the fragment_login_by_password layout and gives typed access to its children: a login
 * TextView, a CheckBox, two EditTexts (etMobile and etPassword), a forgetPassword TextView, three
 * ImageViews and a second TextView. Both inflate overloads pass their freshly inflated root to
 * bind. bind looks up nine child ids in a fixed order, stops at the first one that is absent, and
 * throws with that id's resource name. The root field and getRoot both return the same
 * RelativeLayout.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class FragmentLoginByPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbUserContract;

  @NonNull
  public final ImageView cleanPassword;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView ivCleanPhone;

  @NonNull
  public final ImageView ivShowPwd;

  /**
   * Not a looked-up child: bind fills it from the same cast root that backs rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvUserContract;

  /**
   * Private, so instances exist only after bind has found all nine children; rootView and root
   * receive one object.
   */
  private FragmentLoginByPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLogin, @NonNull CheckBox cbUserContract,
      @NonNull ImageView cleanPassword, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull TextView forgetPassword, @NonNull ImageView ivCleanPhone,
      @NonNull ImageView ivShowPwd, @NonNull RelativeLayout root, @NonNull TextView tvUserContract) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbUserContract = cbUserContract;
    this.cleanPassword = cleanPassword;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.forgetPassword = forgetPassword;
    this.ivCleanPhone = ivCleanPhone;
    this.ivShowPwd = ivShowPwd;
    this.root = root;
    this.tvUserContract = tvUserContract;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attach set to false so layout params still match it;
   * attaching happens through addView. A null parent with attachToParent true throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_by_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id keeps the last id tried, so after a break the exception names the first missing child.
    // For example, with et_password absent, btnLogin, cbUserContract, cleanPassword and etMobile
    // resolve, and the message ends in id/et_password.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_user_contract;
      CheckBox cbUserContract = ViewBindings.findChildViewById(rootView, id);
      if (cbUserContract == null) {
        break missingId;
      }

      id = R.id.clean_password;
      ImageView cleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (cleanPassword == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.iv_clean_phone;
      ImageView ivCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPhone == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      // The cast comes before the tv_user_contract lookup. A root of another type fails with a
      // ClassCastException before that view is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_user_contract;
      TextView tvUserContract = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContract == null) {
        break missingId;
      }

      // rootView and root are the same cast object, so both getRoot and the root field return it.
      return new FragmentLoginByPasswordBinding((RelativeLayout) rootView, btnLogin, cbUserContract,
          cleanPassword, etMobile, etPassword, forgetPassword, ivCleanPhone, ivShowPwd, root,
          tvUserContract);
    }
    // The message uses the package:type/entry name of the first missing id. It is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
