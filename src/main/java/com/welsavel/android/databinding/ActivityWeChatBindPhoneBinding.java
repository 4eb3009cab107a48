/*
 * Binds the phone-binding screen's layout. inflate loads R.layout.activity_we_chat_bind_phone, and
 * bind finds five required child views: btnLogin, etCode, etMobile, getValidateCodeBtn (the app's
 * CountDownTextView) and ivCleanPhone. bind then builds the binding with the LinearLayout root.
 * That root appears twice, as the private rootView returned by getRoot and as the public field
 * root, and both hold the same object. Any missing child makes bind throw before an instance
 * exists.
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
import com.welsavel.android.widget.CountDownTextView;

public final class ActivityWeChatBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final CountDownTextView getValidateCodeBtn;

  @NonNull
  public final ImageView ivCleanPhone;

  /**
   * Holds the same LinearLayout as rootView. It is taken from the root itself rather than found by
   * a child lookup, so it is never the view reported as missing.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityWeChatBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLogin, @NonNull EditText etCode, @NonNull EditText etMobile,
      @NonNull CountDownTextView getValidateCodeBtn, @NonNull ImageView ivCleanPhone,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.getValidateCodeBtn = getValidateCodeBtn;
    this.ivCleanPhone = ivCleanPhone;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that LayoutInflater returns this layout's root, which
    // bind then casts. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_we_chat_bind_phone, parent, false);
    // Attaching calls addView on parent directly, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatBindPhoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out of this block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // Found with the app's own CountDownTextView type, so the view with this id must be that
      // class or a subclass. Otherwise the assignment fails with a ClassCastException rather than
      // the missing-view error.
      id = R.id.get_validate_code_btn;
      CountDownTextView getValidateCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getValidateCodeBtn == null) {
        break missingId;
      }

      id = R.id.iv_clean_phone;
      ImageView ivCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPhone == null) {
        break missingId;
      }

      // The root is cast rather than looked up like the other views. A root that is not a
      // LinearLayout throws a ClassCastException here, after all five children have been found.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityWeChatBindPhoneBinding((LinearLayout) rootView, btnLogin, etCode, etMobile,
          getValidateCodeBtn, ivCleanPhone, root);
    }
    // The numeric id is turned into its resource name so that the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
