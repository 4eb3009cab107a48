/*
 * Holds typed references to the 23 views of the activity_scan_device layout that callers work
 * with, plus its LinearLayout root. The two inflate methods build the layout from
 * R.layout.activity_scan_device and pass its root to bind. bind looks up each view by ID in a
 * fixed order and calls the private constructor only after every lookup has succeeded. The first
 * ID it cannot find ends the lookup with a NullPointerException that names that ID, so a binding
 * that is returned has all of its fields set.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

public final class ActivityScanDeviceBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one. The field is private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is set once by the constructor. bind throws before it
   * constructs anything if a lookup fails, so no field of a returned binding is null.
   */
  @NonNull
  public final ImageView cleanPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final ImageView ivWaitingAnim;

  @NonNull
  public final ScrollView pnlLog;

  @NonNull
  public final LinearLayout pnlPwd;

  @NonNull
  public final LinearLayout pnlSearchWaiting;

  @NonNull
  public final LinearLayout pnlSelWifi;

  @NonNull
  public final LinearLayout pnlStep0;

  /**
   * Step 1 is a FrameLayout, while the other step panels are LinearLayouts. The findChildViewById
   * call in bind is generic, so if the layout holds a different class under this ID, the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout pnlStep1;

  @NonNull
  public final LinearLayout pnlStep1Content;

  @NonNull
  public final LinearLayout pnlStep2;

  @NonNull
  public final RelativeLayout pnlWifiInfo;

  @NonNull
  public final RecyclerView rvDeviceInfo;

  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrepared;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Typed as the app's own CountDownTextView rather than a plain TextView. The view in the layout
   * with ID tv_scan_device must be that class or a subclass, or bind fails when it assigns it.
   */
  @NonNull
  public final CountDownTextView tvScanDevice;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * view. The constructor only stores references and does no lookups of its own.
   */
  private ActivityScanDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cleanPassword, @NonNull EditText etPassword,
      @NonNull ImageView ivIcon, @NonNull ImageView ivShowPwd, @NonNull ImageView ivWaitingAnim,
      @NonNull ScrollView pnlLog, @NonNull LinearLayout pnlPwd,
      @NonNull LinearLayout pnlSearchWaiting, @NonNull LinearLayout pnlSelWifi,
      @NonNull LinearLayout pnlStep0, @NonNull FrameLayout pnlStep1,
      @NonNull LinearLayout pnlStep1Content, @NonNull LinearLayout pnlStep2,
      @NonNull RelativeLayout pnlWifiInfo, @NonNull RecyclerView rvDeviceInfo,
      @NonNull TextView tvConnet, @NonNull TextView tvInfo, @NonNull TextView tvLog,
      @NonNull TextView tvNotice, @NonNull TextView tvPrepared, @NonNull TextView tvRefresh,
      @NonNull CountDownTextView tvScanDevice, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.cleanPassword = cleanPassword;
    this.etPassword = etPassword;
    this.ivIcon = ivIcon;
    this.ivShowPwd = ivShowPwd;
    this.ivWaitingAnim = ivWaitingAnim;
    this.pnlLog = pnlLog;
    this.pnlPwd = pnlPwd;
    this.pnlSearchWaiting = pnlSearchWaiting;
    this.pnlSelWifi = pnlSelWifi;
    this.pnlStep0 = pnlStep0;
    this.pnlStep1 = pnlStep1;
    this.pnlStep1Content = pnlStep1Content;
    this.pnlStep2 = pnlStep2;
    this.pnlWifiInfo = pnlWifiInfo;
    this.rvDeviceInfo = rvDeviceInfo;
    this.tvConnet = tvConnet;
    this.tvInfo = tvInfo;
    this.tvLog = tvLog;
    this.tvNotice = tvNotice;
    this.tvPrepared = tvPrepared;
    this.tvRefresh = tvRefresh;
    this.tvScanDevice = tvScanDevice;
    this.tvWifiName = tvWifiName;
  }

  /**
   * Returns the same LinearLayout that bind received. The return type is narrower than the View
   * type that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching. With no parent,
   * the inflater has no parent to build the root's LayoutParams from.
   */
  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false, so the inflater returns the layout's own root, which
   * is the view that bind must search, and not the parent. When a parent is given, it still
   * supplies the root's LayoutParams.
   */
  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_device, parent, false);
    // When attachToParent is true, the root is appended as the last child of parent before the
    // views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order, and the first one not found decides the error message. For
   * example, if both tv_log and tv_wifi_name are absent, the search stops at tv_log and the
   * exception names it; the lookups after it do not run.
   */
  @NonNull
  public static ActivityScanDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.clean_password;
      // findChildViewById searches the children of rootView and their descendants. rootView itself
      // is not matched, so the root cannot serve as one of these views.
      ImageView cleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (cleanPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.iv_waiting_anim;
      ImageView ivWaitingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitingAnim == null) {
        break missingId;
      }

      id = R.id.pnl_log;
      ScrollView pnlLog = ViewBindings.findChildViewById(rootView, id);
      if (pnlLog == null) {
        break missingId;
      }

      id = R.id.pnl_pwd;
      LinearLayout pnlPwd = ViewBindings.findChildViewById(rootView, id);
      if (pnlPwd == null) {
        break missingId;
      }

      id = R.id.pnl_search_waiting;
      LinearLayout pnlSearchWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearchWaiting == null) {
        break missingId;
      }

      id = R.id.pnl_sel_wifi;
      LinearLayout pnlSelWifi = ViewBindings.findChildViewById(rootView, id);
      if (pnlSelWifi == null) {
        break missingId;
      }

      id = R.id.pnl_step_0;
      LinearLayout pnlStep0 = ViewBindings.findChildViewById(rootView, id);
      if (pnlStep0 == null) {
        break missingId;
      }

      id = R.id.pnl_step_1;
      FrameLayout pnlStep1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlStep1 == null) {
        break missingId;
      }

      id = R.id.pnl_step_1_content;
      LinearLayout pnlStep1Content = ViewBindings.findChildViewById(rootView, id);
      if (pnlStep1Content == null) {
        break missingId;
      }

      id = R.id.pnl_step_2;
      LinearLayout pnlStep2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlStep2 == null) {
        break missingId;
      }

      id = R.id.pnl_wifi_info;
      RelativeLayout pnlWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlWifiInfo == null) {
        break missingId;
      }

      id = R.id.rv_device_info;
      RecyclerView rvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = ViewBindings.findChildViewById(rootView, id);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_prepared;
      TextView tvPrepared = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepared == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_scan_device;
      CountDownTextView tvScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDevice == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only after all 23 lookups have succeeded. The cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new ActivityScanDeviceBinding((LinearLayout) rootView, cleanPassword, etPassword,
          ivIcon, ivShowPwd, ivWaitingAnim, pnlLog, pnlPwd, pnlSearchWaiting, pnlSelWifi, pnlStep0,
          pnlStep1, pnlStep1Content, pnlStep2, pnlWifiInfo, rvDeviceInfo, tvConnet, tvInfo, tvLog,
          tvNotice, tvPrepared, tvRefresh, tvScanDevice, tvWifiName);
    }
    // id still holds the ID that broke out of the block. getResourceName gives
    // "package:type/entry", e.g. "com.welsavel.android:id/tv_log".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException because a non-null field could not be filled. Neither
    // inflate method catches it, so it reaches their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
