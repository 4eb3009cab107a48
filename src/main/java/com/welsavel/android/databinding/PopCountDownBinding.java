/*
 * Holds a RelativeLayout inflated from pop_count_down together with its two background images and
 * the time and tips text views. inflate creates the tree and delegates to bind. bind resolves the
 * four children by id in a fixed order and either returns a fully populated binding or throws, so
 * no field is ever null afterwards.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopCountDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgbg1;

  @NonNull
  public final ImageView imgbg2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  private PopCountDownBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgbg1,
      @NonNull ImageView imgbg2, @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgbg1 = imgbg1;
    this.imgbg2 = imgbg2;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCountDownBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id set to that child's id.
    int id;
    // Worked case: imgbg1 and imgbg2 are found but tv_time is absent. id then equals R.id.tv_time
    // when the block exits, and the message reads the package-qualified name ending in id/tv_time.
    missingId: {
      id = R.id.imgbg1;
      ImageView imgbg1 = ViewBindings.findChildViewById(rootView, id);
      if (imgbg1 == null) {
        break missingId;
      }

      id = R.id.imgbg2;
      ImageView imgbg2 = ViewBindings.findChildViewById(rootView, id);
      if (imgbg2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new PopCountDownBinding((RelativeLayout) rootView, imgbg1, imgbg2, tvTime, tvTips);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
