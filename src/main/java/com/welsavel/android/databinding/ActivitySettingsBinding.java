/*
 * Gives typed, non-null references to the settings screen's views: a LinearLayout root and 22
 * child panels, images and text views. Either inflate overload builds the tree from
 * R.layout.activity_settings and hands it to bind, or a caller passes an already inflated root
 * straight to bind. bind resolves every child id in a fixed order. It either returns a binding
 * holding all of them or throws naming the first id it could not find, so a binding never exists
 * with a null field.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from bind's lookups; the
   * fields hold references to views inside rootView's tree, so changes made through them show on
   * that tree.
   */
  @NonNull
  public final RelativeLayout deviceCheckUpdate;

  @NonNull
  public final RelativeLayout deviceQuanxian;

  @NonNull
  public final RelativeLayout deviceUpgrade;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivNet4g;

  @NonNull
  public final RelativeLayout pnlAboutDbfactory;

  @NonNull
  public final RelativeLayout pnlCheckUpdate;

  @NonNull
  public final RelativeLayout pnlClearCache;

  @NonNull
  public final RelativeLayout pnlLogout;

  @NonNull
  public final RelativeLayout pnlModifyPwd;

  @NonNull
  public final RelativeLayout pnlNet4g;

  @NonNull
  public final RelativeLayout pnlQuestion;

  @NonNull
  public final RelativeLayout pnlUpgrade;

  /**
   * 缓存大小
   */
  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceUpgradeDot;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeDot;

  @NonNull
  public final TextView tvUpgradeInfo;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Private so that bind is the only way to create a binding, which means every argument was
   * checked for null first.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceCheckUpdate, @NonNull RelativeLayout deviceQuanxian,
      @NonNull RelativeLayout deviceUpgrade, @NonNull ImageView imgRight,
      @NonNull ImageView ivNet4g, @NonNull RelativeLayout pnlAboutDbfactory,
      @NonNull RelativeLayout pnlCheckUpdate, @NonNull RelativeLayout pnlClearCache,
      @NonNull RelativeLayout pnlLogout, @NonNull RelativeLayout pnlModifyPwd,
      @NonNull RelativeLayout pnlNet4g, @NonNull RelativeLayout pnlQuestion,
      @NonNull RelativeLayout pnlUpgrade, @NonNull TextView tvCacheSize,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceUpgradeDot, @NonNull TextView tvExit, @NonNull TextView tvUpgrade,
      @NonNull TextView tvUpgradeDot, @NonNull TextView tvUpgradeInfo,
      @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.deviceCheckUpdate = deviceCheckUpdate;
    this.deviceQuanxian = deviceQuanxian;
    this.deviceUpgrade = deviceUpgrade;
    this.imgRight = imgRight;
    this.ivNet4g = ivNet4g;
    this.pnlAboutDbfactory = pnlAboutDbfactory;
    this.pnlCheckUpdate = pnlCheckUpdate;
    this.pnlClearCache = pnlClearCache;
    this.pnlLogout = pnlLogout;
    this.pnlModifyPwd = pnlModifyPwd;
    this.pnlNet4g = pnlNet4g;
    this.pnlQuestion = pnlQuestion;
    this.pnlUpgrade = pnlUpgrade;
    this.tvCacheSize = tvCacheSize;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceUpgradeDot = tvDeviceUpgradeDot;
    this.tvExit = tvExit;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeDot = tvUpgradeDot;
    this.tvUpgradeInfo = tvUpgradeInfo;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is inflated without a parent, so no
   * layout params are generated from one and nothing is attached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root from it, while false
    // keeps the inflater from attaching; attaching, if asked, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 22 children under rootView and wraps them; rootView may come from inflate or from
   * a view the caller already holds.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed. For example, if tv_exit is absent, the first 17
    // lookups succeed, the 18th breaks out and the exception names tv_exit. Only the first missing
    // id in this order is reported, even when several are missing.
    missingId: {
      // Each lookup assigns to id before searching so the error path knows which id failed; the
      // result is cast to the local's declared type, so a view of another class at that id fails
      // with ClassCastException instead of being reported as missing.
      id = R.id.device_check_update;
      RelativeLayout deviceCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (deviceCheckUpdate == null) {
        break missingId;
      }

      id = R.id.device_quanxian;
      RelativeLayout deviceQuanxian = ViewBindings.findChildViewById(rootView, id);
      if (deviceQuanxian == null) {
        break missingId;
      }

      id = R.id.device_upgrade;
      RelativeLayout deviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpgrade == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_net_4g;
      ImageView ivNet4g = ViewBindings.findChildViewById(rootView, id);
      if (ivNet4g == null) {
        break missingId;
      }

      id = R.id.pnl_about_dbfactory;
      RelativeLayout pnlAboutDbfactory = ViewBindings.findChildViewById(rootView, id);
      if (pnlAboutDbfactory == null) {
        break missingId;
      }

      id = R.id.pnl_check_update;
      RelativeLayout pnlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pnlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.pnl_clear_cache;
      RelativeLayout pnlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (pnlClearCache == null) {
        break missingId;
      }

      id = R.id.pnl_logout;
      RelativeLayout pnlLogout = ViewBindings.findChildViewById(rootView, id);
      if (pnlLogout == null) {
        break missingId;
      }

      id = R.id.pnl_modify_pwd;
      RelativeLayout pnlModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (pnlModifyPwd == null) {
        break missingId;
      }

      id = R.id.pnl_net_4g;
      RelativeLayout pnlNet4g = ViewBindings.findChildViewById(rootView, id);
      if (pnlNet4g == null) {
        break missingId;
      }

      id = R.id.pnl_question;
      RelativeLayout pnlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pnlQuestion == null) {
        break missingId;
      }

      id = R.id.pnl_upgrade;
      RelativeLayout pnlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pnlUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_upgrade_dot;
      TextView tvDeviceUpgradeDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUpgradeDot == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_dot;
      TextView tvUpgradeDot = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDot == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_info;
      TextView tvUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the argument order must match the
      // constructor's parameter list, since neighbours share a type and a swap would still
      // compile.
      return new ActivitySettingsBinding((LinearLayout) rootView, deviceCheckUpdate, deviceQuanxian,
          deviceUpgrade, imgRight, ivNet4g, pnlAboutDbfactory, pnlCheckUpdate, pnlClearCache,
          pnlLogout, pnlModifyPwd, pnlNet4g, pnlQuestion, pnlUpgrade, tvCacheSize, tvDeviceInfo,
          tvDeviceName, tvDeviceUpgradeDot, tvExit, tvUpgrade, tvUpgradeDot, tvUpgradeInfo,
          tvVersionInfo);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message; it
    // throws Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
