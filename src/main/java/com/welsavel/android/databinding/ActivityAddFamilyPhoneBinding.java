/*
 * Holds typed references to six children of the activity_add_family_phone layout and to its
 * LinearLayout root, among them the app's CountDownTextView widget. inflate, with or without a
 * parent, inflates the layout and hands it to bind. bind looks up the six ids in field order, then
 * either constructs the binding or throws NullPointerException naming the first missing id. The
 * private constructor only stores the references, so every instance has all six views present.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

public final class ActivityAddFamilyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is declared as a TextView, so bind accepts any TextView under btn_add_phone, including a
   * Button, since Button extends TextView.
   */
  @NonNull
  public final TextView btnAddPhone;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final CountDownTextView getValidateCodeBtn;

  @NonNull
  public final RelativeLayout rlSelectName;

  @NonNull
  public final TextView tvName;

  private ActivityAddFamilyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddPhone, @NonNull EditText edPhone, @NonNull EditText etCode,
      @NonNull CountDownTextView getValidateCodeBtn, @NonNull RelativeLayout rlSelectName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAddPhone = btnAddPhone;
    this.edPhone = edPhone;
    this.etCode = etCode;
    this.getValidateCodeBtn = getValidateCodeBtn;
    this.rlSelectName = rlSelectName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_family_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyPhoneBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_add_phone;
      TextView btnAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhone == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.get_validate_code_btn;
      // The found view is assigned as a CountDownTextView. A view of another class under
      // get_validate_code_btn fails here with ClassCastException instead of being reported as
      // missing.
      CountDownTextView getValidateCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getValidateCodeBtn == null) {
        break missingId;
      }

      id = R.id.rl_select_name;
      RelativeLayout rlSelectName = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast still throws if it is
      // not a LinearLayout.
      return new ActivityAddFamilyPhoneBinding((LinearLayout) rootView, btnAddPhone, edPhone,
          etCode, getValidateCodeBtn, rlSelectName, tvName);
    }
    // Example: if ed_phone is absent, the lookup breaks with id set to ed_phone's id, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
