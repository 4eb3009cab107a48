/*
 * Binds the dialog_captcha layout, a LinearLayout root holding three TextViews, an EditText and an
 * ImageView, to typed final fields. inflate creates the root and calls bind, which looks up
 * btn_cancel, btn_confirm, btn_refresh, et_captcha and iv_captcha in that order. Any absent view
 * ends in a NullPointerException naming it, so no partly bound instance is returned.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class DialogCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final ImageView ivCaptcha;

  private DialogCaptchaBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView btnRefresh, @NonNull EditText etCaptcha,
      @NonNull ImageView ivCaptcha) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnRefresh = btnRefresh;
    this.etCaptcha = etCaptcha;
    this.ivCaptcha = ivCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      // findChildViewById is generic, so the result is typed by this local variable; a view with
      // this id of an incompatible type throws ClassCastException on assignment.
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order here is what keeps btnCancel,
      // btnConfirm and btnRefresh on the right views.
      return new DialogCaptchaBinding((LinearLayout) rootView, btnCancel, btnConfirm, btnRefresh,
          etCaptcha, ivCaptcha);
    }
    // Example: a layout lacking iv_captcha passes the first four lookups and fails here naming
    // iv_captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
