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

public final class ActivityTeacherMainBinding implements ViewBinding {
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

  /**
   * Callers cannot reach this constructor, so all five fields plus the root come from a successful
   * bind.
   */
  private ActivityTeacherMainBinding(@NonNull FrameLayout rootView,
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
  public static ActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with a null parent and no attachment, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated root and not parent. A true
    // attachToParent is handled by the explicit addView, which only works with a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottom_menu_layout;
      LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.play;
      // findChildViewById is generic, so the declared variable type decides the cast. A view with
      // ID play that is not a CircleImageView would fail here with ClassCastException rather than
      // return null.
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
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching getRoot's narrowed return type.
      return new ActivityTeacherMainBinding((FrameLayout) rootView, bottomMenuLayout, play, tl2,
          tvMsgcount, vpContent);
    }
    // The id still holds the first failed lookup. With tl_2 missing, the message ends in a name of
    // the form package:id/tl_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
