/*
 * Wraps the activity_loginout layout in a typed object. Both inflate overloads build the view tree
 * and end in bind, which finds one ImageView and two TextViews by id and stores them beside the
 * LinearLayout root. bind is the only caller of the private constructor, so a returned instance
 * always holds all three views.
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

public final class ActivityLoginoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTwoCode;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvRemindContent;

  /**
   * Private, so no instance can exist with a null view; bind checks every lookup before calling
   * it.
   */
  private ActivityLoginoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTwoCode,
      @NonNull TextView tvBottom, @NonNull TextView tvRemindContent) {
    this.rootView = rootView;
    this.ivTwoCode = ivTwoCode;
    this.tvBottom = tvBottom;
    this.tvRemindContent = tvRemindContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added separately, so parent only lends
    // its layout parameters; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_loginout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found; the
    // lookups stop at the first miss.
    missingId: {
      id = R.id.iv_two_code;
      ImageView ivTwoCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoCode == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      return new ActivityLoginoutBinding((LinearLayout) rootView, ivTwoCode, tvBottom,
          tvRemindContent);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_bottom yields a message
    // ending in ":id/tv_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
