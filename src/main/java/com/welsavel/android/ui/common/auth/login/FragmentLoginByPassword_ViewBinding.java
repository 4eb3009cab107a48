/*
 * Binds the password-login fragment's views to its fields and sends clicks from five of them to
 * its single onViewClicked handler. The constructor looks up each view by id inside source, casts
 * it and stores it on the target. Each clickable view is also kept in a field of this class, so
 * unbind can detach its listener after the target's fields are cleared. Construct once per view
 * tree, then call unbind once when the views go away; a second unbind throws
 * IllegalStateException.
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

public class FragmentLoginByPassword_ViewBinding implements Unbinder {
  private FragmentLoginByPassword target;

  private View view2131296368;

  private View view2131296420;

  private View view2131296430;

  private View view2131296437;

  private View view2131300025;

  public FragmentLoginByPassword_ViewBinding(final FragmentLoginByPassword target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup throws IllegalStateException, quoting the description, when source has
    // no view with that id. A layout missing one of these ids therefore fails here rather than on
    // first use.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One lookup serves both the ivShowPwd field and the click hook, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    view2131296420 = view;
    // All five listeners forward to the same onViewClicked, which gets the clicked view and must
    // tell them apart itself. The debouncing base drops a tap that arrives before the reset posted
    // after the previous tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean_phone, "field 'ivCleanPhone' and method 'onViewClicked'");
    target.ivCleanPhone = Utils.castView(view, R.id.iv_clean_phone, "field 'ivCleanPhone'", ImageView.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_password, "field 'cleanPassword' and method 'onViewClicked'");
    target.cleanPassword = Utils.castView(view, R.id.clean_password, "field 'cleanPassword'", ImageView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserContract = Utils.findRequiredViewAsType(source, R.id.tv_user_contract, "field 'tvUserContract'", TextView.class);
    target.cb_user_contract = Utils.findRequiredViewAsType(source, R.id.cb_user_contract, "field 'cb_user_contract'", CheckBox.class);
    // forget_password has a click binding but no field on the target, so view2131300025 is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    view2131300025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLoginByPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;
    target.ivShowPwd = null;
    target.ivCleanPhone = null;
    target.cleanPassword = null;
    target.btnLogin = null;
    target.tvUserContract = null;
    target.cb_user_contract = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the fragment reachable. tvUserContract and cb_user_contract never got a listener and
    // need no such step.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131300025.setOnClickListener(null);
    view2131300025 = null;
  }
}
