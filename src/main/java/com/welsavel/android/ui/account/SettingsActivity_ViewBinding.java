/*
 * Connects SettingsActivity's annotated fields to views under a root view, and sends clicks on the
 * nine clickable ids to the activity's single onClick method. unbind reverses this by clearing the
 * activity's fields and click listeners. It can run only once per instance.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private SettingsActivity target;

  /**
   * Each View field below is kept only so unbind can remove its click listener.
   */
  private View pnlModifyPwdView;

  private View pnlClearCacheView;

  private View pnlNet4gView;

  private View pnlCheckUpdateView;

  private View pnlAboutDbfactoryView;

  private View pnlLogoutView;

  private View pnlQuestionView;

  private View deviceCheckUpdateView;

  private View deviceQuanxianView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error. castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.pnl_modify_pwd, "field 'pnlModifyPwd' and method 'onClick'");
    target.pnlModifyPwd = Utils.castView(view, R.id.pnl_modify_pwd, "field 'pnlModifyPwd'", RelativeLayout.class);
    pnlModifyPwdView = view;
    // The debouncing listener lets a quick double tap act only once before the call reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds and casts in one step for views that have a field but no click handler.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pnl_clear_cache, "field 'pnlClearCache' and method 'onClick'");
    target.pnlClearCache = Utils.castView(view, R.id.pnl_clear_cache, "field 'pnlClearCache'", RelativeLayout.class);
    pnlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNet4g = Utils.findRequiredViewAsType(source, R.id.iv_net_4g, "field 'ivNet4g'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pnl_net_4g, "field 'pnlNet4g' and method 'onClick'");
    target.pnlNet4g = Utils.castView(view, R.id.pnl_net_4g, "field 'pnlNet4g'", RelativeLayout.class);
    pnlNet4gView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnl_check_update, "field 'pnlCheckUpdate' and method 'onClick'");
    target.pnlCheckUpdate = Utils.castView(view, R.id.pnl_check_update, "field 'pnlCheckUpdate'", RelativeLayout.class);
    pnlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnl_about_dbfactory, "field 'pnlAboutDbfactory' and method 'onClick'");
    target.pnlAboutDbfactory = Utils.castView(view, R.id.pnl_about_dbfactory, "field 'pnlAboutDbfactory'", RelativeLayout.class);
    pnlAboutDbfactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnl_logout, "field 'pnlLogout' and method 'onClick'");
    target.pnlLogout = Utils.castView(view, R.id.pnl_logout, "field 'pnlLogout'", RelativeLayout.class);
    pnlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUpgradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_info, "field 'tvUpgradeInfo'", TextView.class);
    target.tvUpgradeDot = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_dot, "field 'tvUpgradeDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pnl_question, "field 'pnlQuestion' and method 'onClick'");
    target.pnlQuestion = Utils.castView(view, R.id.pnl_question, "field 'pnlQuestion'", RelativeLayout.class);
    pnlQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_device_info, "field 'tvDeviceInfo'", TextView.class);
    target.tvDeviceUpgradeDot = Utils.findRequiredViewAsType(source, R.id.tv_device_upgrade_dot, "field 'tvDeviceUpgradeDot'", TextView.class);
    target.tv_exit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    // device_check_update and device_quanxian have no field in the activity; they are looked up
    // only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.device_check_update, "method 'onClick'");
    deviceCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_quanxian, "method 'onClick'");
    deviceQuanxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer refer to the old view tree.
    target.pnlModifyPwd = null;
    target.tvCacheSize = null;
    target.pnlClearCache = null;
    target.ivNet4g = null;
    target.pnlNet4g = null;
    target.pnlCheckUpdate = null;
    target.pnlAboutDbfactory = null;
    target.pnlLogout = null;
    target.tvUpgradeInfo = null;
    target.tvUpgradeDot = null;
    target.pnlQuestion = null;
    target.tvDeviceInfo = null;
    target.tvDeviceUpgradeDot = null;
    target.tv_exit = null;

    // Removes each listener, since every listener refers back to the activity through target.
    pnlModifyPwdView.setOnClickListener(null);
    pnlModifyPwdView = null;
    pnlClearCacheView.setOnClickListener(null);
    pnlClearCacheView = null;
    pnlNet4gView.setOnClickListener(null);
    pnlNet4gView = null;
    pnlCheckUpdateView.setOnClickListener(null);
    pnlCheckUpdateView = null;
    pnlAboutDbfactoryView.setOnClickListener(null);
    pnlAboutDbfactoryView = null;
    pnlLogoutView.setOnClickListener(null);
    pnlLogoutView = null;
    pnlQuestionView.setOnClickListener(null);
    pnlQuestionView = null;
    deviceCheckUpdateView.setOnClickListener(null);
    deviceCheckUpdateView = null;
    deviceQuanxianView.setOnClickListener(null);
    deviceQuanxianView = null;
  }
}
