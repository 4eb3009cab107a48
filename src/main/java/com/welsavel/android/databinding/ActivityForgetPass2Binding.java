/*
 * Binds the views of the activity_forget_pass2 layout, whose root is a ScrollView, to typed final
 * fields. inflate creates the layout and calls bind, which looks up six views by id in order. bind
 * throws a NullPointerException naming the first missing id, or else builds the binding through
 * the private constructor.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityForgetPass2Binding implements ViewBinding {
  /**
   * Held as ScrollView, so getRoot returns that type, and the cast in bind fails with
   * ClassCastException for a layout rooted in another view class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button getValidateCodeBtn;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final TextView tip;

  private ActivityForgetPass2Binding(@NonNull ScrollView rootView, @NonNull Button confirm,
      @NonNull EditText etCode, @NonNull EditText etPassword, @NonNull Button getValidateCodeBtn,
      @NonNull ImageView ivShowPwd, @NonNull TextView tip) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.getValidateCodeBtn = getValidateCodeBtn;
    this.ivShowPwd = ivShowPwd;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPass2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPass2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterwards by hand, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_pass2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPass2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found. For example, it holds R.id.et_password if confirm and et_code were found but
    // et_password was not.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      id = R.id.get_validate_code_btn;
      Button getValidateCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getValidateCodeBtn == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new ActivityForgetPass2Binding((ScrollView) rootView, confirm, etCode, etPassword,
          getValidateCodeBtn, ivShowPwd, tip);
    }
    // Turns that id into its resource name so the exception message shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
