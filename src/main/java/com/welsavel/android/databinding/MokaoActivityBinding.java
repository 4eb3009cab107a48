/*
 * Binds a layout whose LinearLayout root holds nine views found by ID: one ImageView, three
 * TextViews and five LinearLayouts. Both inflate overloads inflate the layout and pass the root to
 * bind, which checks the IDs in a fixed order and builds the instance only when all nine exist.
 * The first absent ID stops the checks and is reported by its resource name in a
 * NullPointerException. Callers therefore either get every field non-null or get no instance at
 * all.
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

public final class MokaoActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same LinearLayout that bind received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSubmitview;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout submitBtn;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so field values come only from bind's successful lookups and stay fixed afterwards.
   */
  private MokaoActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView btnLogin, @NonNull LinearLayout examLayout, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llSubmitview, @NonNull LinearLayout llTop,
      @NonNull LinearLayout submitBtn, @NonNull TextView titleIv, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnLogin = btnLogin;
    this.examLayout = examLayout;
    this.llBack = llBack;
    this.llSubmitview = llSubmitview;
    this.llTop = llTop;
    this.submitBtn = submitBtn;
    this.titleIv = titleIv;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attaching is done separately below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mokao_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookup order is backIv, btn_login, exam_layout, ll_back, ll_submitview, ll_top, submit_btn,
    // titleIv, tv_tips; if exam_layout and tv_tips are both absent, only exam_layout is reported
    // because the block is left at the first miss.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.exam_layout;
      LinearLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_submitview;
      LinearLayout llSubmitview = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitview == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleIv;
      TextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new MokaoActivityBinding((LinearLayout) rootView, backIv, btnLogin, examLayout,
          llBack, llSubmitview, llTop, submitBtn, titleIv, tvTips);
    }
    // getResourceName returns the package:type/entry form, so a missing exam_layout gives a
    // message ending in id/exam_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
