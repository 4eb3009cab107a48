/*
 * Binds the custom_share_board layout, a LinearLayout root with a TextView cancel and five
 * LinearLayout children, which the fields expose directly. Both inflate overloads end in bind.
 * bind searches the six ids in a fixed order, cancel first and wechat_circle last, and builds the
 * binding only after all are found.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class CustomShareBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout generateHaibao;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qzone;

  @NonNull
  public final LinearLayout wechat;

  @NonNull
  public final LinearLayout wechatCircle;

  private CustomShareBoardBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout generateHaibao, @NonNull LinearLayout qq, @NonNull LinearLayout qzone,
      @NonNull LinearLayout wechat, @NonNull LinearLayout wechatCircle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.generateHaibao = generateHaibao;
    this.qq = qq;
    this.qzone = qzone;
    this.wechat = wechat;
    this.wechatCircle = wechatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShareBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShareBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent instead of the new root, so
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.custom_share_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShareBoardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.generate_haibao;
      LinearLayout generateHaibao = ViewBindings.findChildViewById(rootView, id);
      if (generateHaibao == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qzone;
      LinearLayout qzone = ViewBindings.findChildViewById(rootView, id);
      if (qzone == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_circle;
      LinearLayout wechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircle == null) {
        break missingId;
      }

      // Five arguments share the LinearLayout type, so swapping two of them would still compile;
      // only this argument order keeps each field on its own view.
      return new CustomShareBoardBinding((LinearLayout) rootView, cancel, generateHaibao, qq, qzone,
          wechat, wechatCircle);
    }
    // Example: with qq and wechat both missing, the search stops at qq and only qq is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
