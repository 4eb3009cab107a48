/*
 * Connects WeChatBindPhoneActivity's @BindView fields to the views in its layout and routes clicks
 * on the clear, code and login views to its onClick. The constructor looks up each view by id in a
 * source view and keeps the three clickable ones, so that unbind() can detach their listeners and
 * null every reference. unbind() may run only once per instance.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

public class WeChatBindPhoneActivity_ViewBinding implements Unbinder {
  private WeChatBindPhoneActivity target;

  /**
   * Each of these clickable views is kept only so that unbind() can remove its listener.
   */
  private View view2131298061;

  private View view2131297747;

  private View view2131296775;

  public WeChatBindPhoneActivity_ViewBinding(WeChatBindPhoneActivity target) {
    // With no source given, the activity's decor view is searched, so the layout must already be
    // set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatBindPhoneActivity_ViewBinding(final WeChatBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The Required lookups throw an IllegalStateException carrying the description string when an
    // id is missing from source, so a layout lacking any of these ids fails here.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_phone, "field 'ivCleanPhone' and method 'onClick'");
    target.ivCleanPhone = Utils.castView(view, R.id.iv_clean_phone, "field 'ivCleanPhone'", ImageView.class);
    view2131298061 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another before passing it
    // on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_validate_code_btn, "field 'getValidateCodeBtn' and method 'onClick'");
    target.getValidateCodeBtn = Utils.castView(view, R.id.get_validate_code_btn, "field 'getValidateCodeBtn'", CountDownTextView.class);
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatBindPhoneActivity target = this.target;
    // A second unbind() on the same instance fails here, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.ivCleanPhone = null;
    target.etCode = null;
    target.getValidateCodeBtn = null;
    target.btnLogin = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    view2131298061.setOnClickListener(null);
    view2131298061 = null;
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
  }
}
