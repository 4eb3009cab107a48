/*
 * Gives typed, non-null access to the views of the activity_active_vip layout. It holds sixteen
 * children found by id, plus the LinearLayout root, which is also exposed as llContainer. Both
 * inflate overloads inflate that layout and hand the result to bind. bind does every lookup and
 * builds the instance through the private constructor, so no instance exists with a view missing.
 * bind can also run on a tree inflated elsewhere, as long as its root is a LinearLayout that
 * contains all sixteen ids. The fields are final and set once, and the binding keeps no other
 * state.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.SpaceEditText;

public final class ActivityActiveVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnGetVipcode;

  @NonNull
  public final Button btnPaste;

  @NonNull
  public final SpaceEditText etVipCode;

  @NonNull
  public final LinearLayout flLayout;

  @NonNull
  public final ImageView imgVipBack;

  @NonNull
  public final LinearLayout llActiveVip;

  /**
   * This refers to the same object as rootView, not to a separate child found by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final LinearLayout llJihuo;

  @NonNull
  public final LinearLayout llXufei;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final ScrollView scBg;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvRight;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityActiveVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull Button btnGetVipcode, @NonNull Button btnPaste, @NonNull SpaceEditText etVipCode,
      @NonNull LinearLayout flLayout, @NonNull ImageView imgVipBack,
      @NonNull LinearLayout llActiveVip, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llIntro, @NonNull LinearLayout llJihuo, @NonNull LinearLayout llXufei,
      @NonNull RelativeLayout rlTitlebar, @NonNull ScrollView scBg, @NonNull TextView tvActive,
      @NonNull TextView tvBuy, @NonNull TextView tvQuit, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnGetVipcode = btnGetVipcode;
    this.btnPaste = btnPaste;
    this.etVipCode = etVipCode;
    this.flLayout = flLayout;
    this.imgVipBack = imgVipBack;
    this.llActiveVip = llActiveVip;
    this.llContainer = llContainer;
    this.llIntro = llIntro;
    this.llJihuo = llJihuo;
    this.llXufei = llXufei;
    this.rlTitlebar = rlTitlebar;
    this.scBg = scBg;
    this.tvActive = tvActive;
    this.tvBuy = tvBuy;
    this.tvQuit = tvQuit;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters. The root is then added by
    // hand when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_active_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveVipBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // The lookups run in field order, and each null breaks out of this block while id still holds
    // the failing lookup's id. For example, if btn_commit resolves but btn_get_vipcode does not,
    // the message names btn_get_vipcode, even if later views are also missing.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_get_vipcode;
      Button btnGetVipcode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVipcode == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      Button btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.et_vip_code;
      // findChildViewById returns its result typed to the target variable. A view of another class
      // under et_vip_code fails this assignment with ClassCastException rather than taking the
      // missing-view path.
      SpaceEditText etVipCode = ViewBindings.findChildViewById(rootView, id);
      if (etVipCode == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      LinearLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.img_vip_back;
      ImageView imgVipBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVipBack == null) {
        break missingId;
      }

      id = R.id.ll_active_vip;
      LinearLayout llActiveVip = ViewBindings.findChildViewById(rootView, id);
      if (llActiveVip == null) {
        break missingId;
      }

      // No lookup is made here, so this entry can never trigger the missing-view path. The cast
      // runs partway through the sequence, so a non-LinearLayout root throws ClassCastException
      // before ll_intro and the later ids are checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.ll_jihuo;
      LinearLayout llJihuo = ViewBindings.findChildViewById(rootView, id);
      if (llJihuo == null) {
        break missingId;
      }

      id = R.id.ll_xufei;
      LinearLayout llXufei = ViewBindings.findChildViewById(rootView, id);
      if (llXufei == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.sc_bg;
      ScrollView scBg = ViewBindings.findChildViewById(rootView, id);
      if (scBg == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ActivityActiveVipBinding((LinearLayout) rootView, btnCommit, btnGetVipcode,
          btnPaste, etVipCode, flLayout, imgVipBack, llActiveVip, llContainer, llIntro, llJihuo,
          llXufei, rlTitlebar, scBg, tvActive, tvBuy, tvQuit, tvRight);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
