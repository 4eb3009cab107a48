/*
 * Binds the activity_sub_title_pic layout: a RelativeLayout root and five views found by id
 * beneath it, held in final fields. inflate builds the tree and delegates to bind, which verifies
 * every view before the private constructor stores them. Any missing id stops construction with a
 * NullPointerException naming that id.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welsavel.android.R;

import me.hz.framework.view.CirclePageIndicator;

public final class ActivitySubTitlePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ViewPager banner;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlPic;

  /**
   * Private, so instances come only from bind with all five views already found.
   */
  private ActivitySubTitlePicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ViewPager banner, @NonNull CirclePageIndicator indicator,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlPic) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.banner = banner;
    this.indicator = indicator;
    this.llTop = llTop;
    this.rlPic = rlPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubTitlePicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubTitlePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root. Passing true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_sub_title_pic, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubTitlePicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first absent id ends the search. With backIv and banner present but indicator missing,
    // id is R.id.indicator at the break, and ll_top and rl_pic are not checked.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
      ViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ActivitySubTitlePicBinding((RelativeLayout) rootView, backIv, banner, indicator,
          llTop, rlPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
