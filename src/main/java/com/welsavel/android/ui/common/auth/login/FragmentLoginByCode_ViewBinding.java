/*
 * Binds ten views of FragmentLoginByCode and routes clicks on three of them to the fragment's
 * onClick. The clear-phone icon, the get-code button and the login button are each found as plain
 * Views, cast to their field types, and kept in this binding. unbind nulls every field and then
 * removes those three click listeners, so the fragment is no longer referenced from its views.
 */
package com.welsavel.android.ui.common.auth.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

public class FragmentLoginByCode_ViewBinding implements Unbinder {
  private FragmentLoginByCode target;

  /**
   * The raw views with click listeners are kept here only so that unbind can detach their
   * listeners.
   */
  private View viewIvCleanPhone;

  private View viewGetValidateCodeBtn;

  private View viewBtnLogin;

  public FragmentLoginByCode_ViewBinding(final FragmentLoginByCode target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are done in two steps so that the uncast View can be stored and
    // given a listener; the message names both the field and the onClick method that need it.
    view = Utils.findRequiredView(source, R.id.iv_clean_phone, "field 'ivCleanPhone' and method 'onClick'");
    target.ivCleanPhone = Utils.castView(view, R.id.iv_clean_phone, "field 'ivCleanPhone'", ImageView.class);
    viewIvCleanPhone = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_validate_code_btn, "field 'getValidateCodeBtn' and method 'onClick'");
    // The get-code view must be a CountDownTextView, or castView fails.
    target.getValidateCodeBtn = Utils.castView(view, R.id.get_validate_code_btn, "field 'getValidateCodeBtn'", CountDownTextView.class);
    viewGetValidateCodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four code boxes have no listeners, so each is a plain typed lookup.
    target.etCode1 = Utils.findRequiredViewAsType(source, R.id.et_code_1, "field 'etCode1'", EditText.class);
    target.etCode2 = Utils.findRequiredViewAsType(source, R.id.et_code_2, "field 'etCode2'", EditText.class);
    target.etCode3 = Utils.findRequiredViewAsType(source, R.id.et_code_3, "field 'etCode3'", EditText.class);
    target.etCode4 = Utils.findRequiredViewAsType(source, R.id.et_code_4, "field 'etCode4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserContract = Utils.findRequiredViewAsType(source, R.id.tv_user_contract, "field 'tvUserContract'", TextView.class);
    target.cbUserContract = Utils.findRequiredViewAsType(source, R.id.cb_user_contract, "field 'cbUserContract'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FragmentLoginByCode target = this.target;
    // A second unbind throws here, before any listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCleanPhone = null;
    target.etMobile = null;
    target.getValidateCodeBtn = null;
    target.etCode1 = null;
    target.etCode2 = null;
    target.etCode3 = null;
    target.etCode4 = null;
    target.btnLogin = null;
    target.tvUserContract = null;
    target.cbUserContract = null;

    // Listeners are removed after the fields are cleared; the stored views are still non-null at
    // this point, because only a successful first unbind gets this far.
    viewIvCleanPhone.setOnClickListener(null);
    viewIvCleanPhone = null;
    viewGetValidateCodeBtn.setOnClickListener(null);
    viewGetValidateCodeBtn = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
