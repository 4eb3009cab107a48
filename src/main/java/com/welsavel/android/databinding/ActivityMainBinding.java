/*
 * Binds activity_main, whose FrameLayout root must contain a LinearLayout, a CircleImageView, a
 * CommonTabLayout, a TextView and a NoScrollViewPager. bind finds the platform widgets, the two
 * library views and the app's own widget in the same way, by id below the root. The constructor
 * runs only after all five lookups are non-null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; bind's cast throws ClassCastException if the layout's
   * top element is another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final CircleImageView play;

  @NonNull
  public final CommonTabLayout tl2;

  @NonNull
  public final TextView tvMsgcount;

  @NonNull
  public final NoScrollViewPager vpContent;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomMenuLayout, @NonNull CircleImageView play,
      @NonNull CommonTabLayout tl2, @NonNull TextView tvMsgcount,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.bottomMenuLayout = bottomMenuLayout;
    this.play = play;
    this.tl2 = tl2;
    this.tvMsgcount = tvMsgcount;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request, so the root is never added twice; a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in alphabetical order of id name, bottom_menu_layout first and vp_content last;
    // that order decides which id the error names when several views are missing.
    missingId: {
      id = R.id.bottom_menu_layout;
      LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.play;
      CircleImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tl_2;
      CommonTabLayout tl2 = ViewBindings.findChildViewById(rootView, id);
      if (tl2 == null) {
        break missingId;
      }

      id = R.id.tv_msgcount;
      TextView tvMsgcount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgcount == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with id vp_content of another class throws ClassCastException here rather than
      // reaching the error below.
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomMenuLayout, play, tl2,
          tvMsgcount, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
