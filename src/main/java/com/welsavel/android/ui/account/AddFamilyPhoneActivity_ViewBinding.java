/*
 * Binds AddFamilyPhoneActivity's three input fields and its countdown button to views found by id,
 * and routes clicks on the code button, the add button and the name row to the activity's onClick.
 * The clickable views are kept here so unbind can detach their listeners and null the target's
 * fields. Construction needs the layout already set, and unbind may run once.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

public class AddFamilyPhoneActivity_ViewBinding implements Unbinder {
  private AddFamilyPhoneActivity target;

  /**
   * These three views are stored only so unbind can remove the listeners set on them.
   */
  private View getValidateCodeBtnView;
  private View btnAddPhoneView;
  private View rlSelectNameView;

  @UiThread
  public AddFamilyPhoneActivity_ViewBinding(AddFamilyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyPhoneActivity_ViewBinding(final AddFamilyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // This view is both a field and a click source, so it is fetched untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.get_validate_code_btn, "field 'getValidateCodeBtn' and method 'onClick'");
    target.getValidateCodeBtn = Utils.castView(view, R.id.get_validate_code_btn, "field 'getValidateCodeBtn'", CountDownTextView.class);
    getValidateCodeBtnView = view;
    // Each listener filters rapid repeat clicks and passes the clicked view through, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add button and the name row are bound only for clicks; they are never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_add_phone, "method 'onClick'");
    btnAddPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_name, "method 'onClick'");
    rlSelectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFamilyPhoneActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.et_code = null;
    target.tv_name = null;
    target.getValidateCodeBtn = null;

    // Detaching listeners drops the anonymous classes' references to the activity.
    getValidateCodeBtnView.setOnClickListener(null);
    getValidateCodeBtnView = null;
    btnAddPhoneView.setOnClickListener(null);
    btnAddPhoneView = null;
    rlSelectNameView.setOnClickListener(null);
    rlSelectNameView = null;
  }
}
