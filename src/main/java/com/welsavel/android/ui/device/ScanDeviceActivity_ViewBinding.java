/*
 * Fills ScanDeviceActivity's view fields from a layout and routes seven clickable views to its
 * single onViewClick handler, then undoes both in unbind. Plain fields are looked up by id and
 * type in one step. Clickable views are looked up untyped first, cast into the field, stored
 * privately and given a listener. The constructor must run before the activity touches these
 * fields, and unbind must run at most once, after which the fields are null.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

public class ScanDeviceActivity_ViewBinding implements Unbinder {
  private ScanDeviceActivity target;

  /**
   * Raw references to the clickable views, kept so unbind can still remove their listeners after
   * the target fields have been set to null.
   */
  private View tvScanDeviceView;
  private View pnlSelWifiView;
  private View cleanPasswordView;
  private View ivShowPwdView;
  private View tvConnetView;
  private View tvRefreshView;
  private View tvPreparedView;

  @UiThread
  public ScanDeviceActivity_ViewBinding(ScanDeviceActivity target) {
    // The one-argument form searches the activity's entire window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDeviceActivity_ViewBinding(final ScanDeviceActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view in turn.
    View view;
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.rvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.rv_device_info, "field 'rvDeviceInfo'", RecyclerView.class);
    // The view is fetched untyped and cast separately because the same view is also needed to
    // attach the click listener; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_scan_device, "field 'tvScanDevice' and method 'onViewClick'");
    target.tvScanDevice = Utils.castView(view, R.id.tv_scan_device, "field 'tvScanDevice'", CountDownTextView.class);
    tvScanDeviceView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before
    // forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same handler, so the activity has to tell them apart by
        // the clicked view's id.
        target.onViewClick(clicked);
      }
    });
    target.pnlStep1 = Utils.findRequiredViewAsType(source, R.id.pnl_step_1, "field 'pnlStep1'", FrameLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pnl_sel_wifi, "field 'pnlSelWifi' and method 'onViewClick'");
    target.pnlSelWifi = Utils.castView(view, R.id.pnl_sel_wifi, "field 'pnlSelWifi'", LinearLayout.class);
    pnlSelWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_password, "field 'cleanPassword' and method 'onViewClick'");
    target.cleanPassword = Utils.castView(view, R.id.clean_password, "field 'cleanPassword'", ImageView.class);
    cleanPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClick'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connet, "field 'tvConnet' and method 'onViewClick'");
    target.tvConnet = Utils.castView(view, R.id.tv_connet, "field 'tvConnet'", TextView.class);
    tvConnetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Step panels 0, 1 and 2 are bound as plain fields with no click handling.
    target.pnlStep2 = Utils.findRequiredViewAsType(source, R.id.pnl_step_2, "field 'pnlStep2'", LinearLayout.class);
    target.pnlStep0 = Utils.findRequiredViewAsType(source, R.id.pnl_step_0, "field 'pnlStep0'", LinearLayout.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.pnlLog = Utils.findRequiredViewAsType(source, R.id.pnl_log, "field 'pnlLog'", ScrollView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.pnlStep1Content = Utils.findRequiredViewAsType(source, R.id.pnl_step_1_content, "field 'pnlStep1Content'", LinearLayout.class);
    target.pnlSearchWaiting = Utils.findRequiredViewAsType(source, R.id.pnl_search_waiting, "field 'pnlSearchWaiting'", LinearLayout.class);
    target.ivWaitingAnim = Utils.findRequiredViewAsType(source, R.id.iv_waiting_anim, "field 'ivWaitingAnim'", ImageView.class);
    // The field name tv_prepared is used as it stands, so the error text differs in style from the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_prepared, "field 'tv_prepared' and method 'onViewClick'");
    target.tv_prepared = Utils.castView(view, R.id.tv_prepared, "field 'tv_prepared'", TextView.class);
    tvPreparedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceActivity target = this.target;
    // A second unbind throws instead of clearing bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Plain fields only need to be set to null; they carry no listeners.
    target.tvNotice = null;
    target.rvDeviceInfo = null;
    target.tvScanDevice = null;
    target.pnlStep1 = null;
    target.tvInfo = null;
    target.pnlSelWifi = null;
    target.etPassword = null;
    target.cleanPassword = null;
    target.ivShowPwd = null;
    target.tvConnet = null;
    target.pnlStep2 = null;
    target.pnlStep0 = null;
    target.tvWifiName = null;
    target.pnlLog = null;
    target.tvLog = null;
    target.tvRefresh = null;
    target.pnlStep1Content = null;
    target.pnlSearchWaiting = null;
    target.ivWaitingAnim = null;
    target.tv_prepared = null;

    // Each anonymous listener holds the target activity, so removing it stops the views from
    // keeping the activity reachable.
    tvScanDeviceView.setOnClickListener(null);
    tvScanDeviceView = null;
    pnlSelWifiView.setOnClickListener(null);
    pnlSelWifiView = null;
    cleanPasswordView.setOnClickListener(null);
    cleanPasswordView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    tvConnetView.setOnClickListener(null);
    tvConnetView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvPreparedView.setOnClickListener(null);
    tvPreparedView = null;
  }
}
