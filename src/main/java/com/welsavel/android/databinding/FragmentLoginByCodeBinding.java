/*
 * Binds the fragment_login_by_code layout and gives typed access to its children: a login
 * TextView, a CheckBox, five EditTexts (etMobile and etCode1 to etCode4), a CountDownTextView, two
 * ImageViews, a LinearLayout and a second TextView. Both inflate overloads pass their freshly
 * inflated root to bind. bind looks up twelve child ids in a fixed order and throws on the first
 * one absent. The root is exposed twice, through getRoot and through the root field, and both
 * refer to the same RelativeLayout object.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

public final class FragmentLoginByCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbUserContract;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final CountDownTextView getValidateCodeBtn;

  @NonNull
  public final ImageView imgWxLogin;

  @NonNull
  public final ImageView ivCleanPhone;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not a child lookup: bind sets it from the same cast root that backs rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvUserContract;

  /**
   * Private, so only bind creates instances. Its arguments arrive in the order bind resolves them,
   * and rootView and root receive the same object.
   */
  private FragmentLoginByCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull CheckBox cbUserContract, @NonNull EditText etCode1, @NonNull EditText etCode2,
      @NonNull EditText etCode3, @NonNull EditText etCode4, @NonNull EditText etMobile,
      @NonNull CountDownTextView getValidateCodeBtn, @NonNull ImageView imgWxLogin,
      @NonNull ImageView ivCleanPhone, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout root, @NonNull TextView tvUserContract) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbUserContract = cbUserContract;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etMobile = etMobile;
    this.getValidateCodeBtn = getValidateCodeBtn;
    this.imgWxLogin = imgWxLogin;
    this.ivCleanPhone = ivCleanPhone;
    this.llBottom = llBottom;
    this.root = root;
    this.tvUserContract = tvUserContract;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params while the layout is inflated detached; addView
   * then attaches it on request. With attachToParent true, the parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id always holds the last id tried, so after a break it names the first missing child. For
    // example, if et_code_3 is absent, btnLogin through etCode2 are found first and the message
    // ends in id/et_code_3. Reordering these blocks changes which id is reported when several are
    // missing.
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

      id = R.id.et_code_1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code_3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code_4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.get_validate_code_btn;
      CountDownTextView getValidateCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getValidateCodeBtn == null) {
        break missingId;
      }

      id = R.id.img_wx_login;
      ImageView imgWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgWxLogin == null) {
        break missingId;
      }

      id = R.id.iv_clean_phone;
      ImageView ivCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPhone == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // This cast runs before tv_user_contract is checked. A root that is not a RelativeLayout
      // therefore fails with a ClassCastException even when that text view is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_user_contract;
      TextView tvUserContract = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContract == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, so the binding's root field
      // and getRoot return the same view.
      return new FragmentLoginByCodeBinding((RelativeLayout) rootView, btnLogin, cbUserContract,
          etCode1, etCode2, etCode3, etCode4, etMobile, getValidateCodeBtn, imgWxLogin,
          ivCleanPhone, llBottom, root, tvUserContract);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // failure is reported as a NullPointerException, not as a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
