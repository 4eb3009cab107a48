/*
 * Binds the VIP intro layout to typed fields. inflate loads R.layout.activity_vip_intro, and bind
 * finds eight child views by id in a fixed order. bind throws a NullPointerException naming the
 * first view that is missing; otherwise it casts the root to LinearLayout and builds the binding.
 * The private constructor only stores what bind found, so every public field of an instance is
 * non-null. getRoot returns the LinearLayout for a caller to show.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityVipIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * In this layout fl_layout is a LinearLayout, while the video player binding looks up the same
   * id as a FrameLayout. The field's type follows the layout being bound, not the id.
   */
  @NonNull
  public final LinearLayout flLayout;

  @NonNull
  public final LinearLayout llActiveVip;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvQuit;

  /**
   * The constructor is private, so instances only come from bind, after all eight lookups have
   * succeeded.
   */
  private ActivityVipIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout flLayout, @NonNull LinearLayout llActiveVip,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llCenter, @NonNull TextView tvActive,
      @NonNull TextView tvBuy, @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.back = back;
    this.flLayout = flLayout;
    this.llActiveVip = llActiveVip;
    this.llBack = llBack;
    this.llCenter = llCenter;
    this.tvActive = tvActive;
    this.tvBuy = tvBuy;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and not parent.
    // Otherwise bind would search and cast the parent.
    View root = inflater.inflate(R.layout.activity_vip_intro, parent, false);
    // addView is called on parent directly, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipIntroBinding bind(@NonNull View rootView) {
    // A missing child breaks out of this block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      LinearLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_active_vip;
      LinearLayout llActiveVip = ViewBindings.findChildViewById(rootView, id);
      if (llActiveVip == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      // For example, if tv_buy is missing, the lookups for back through tv_active have already
      // run, id holds R.id.tv_buy when the block is left, tv_quit is never looked up, and the
      // error names tv_buy.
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

      return new ActivityVipIntroBinding((LinearLayout) rootView, back, flLayout, llActiveVip,
          llBack, llCenter, tvActive, tvBuy, tvQuit);
    }
    // Converts the numeric id to its resource name so the exception message identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
