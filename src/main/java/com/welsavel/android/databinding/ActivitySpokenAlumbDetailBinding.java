/*
 * Binds the activity_spoken_alumb_detail layout to typed references for its RelativeLayout root
 * and twenty-four child views, covering text, images, tabs, a pager, an app bar and a
 * TagFlowLayout. There are two ways in: call inflate to build the tree and pass it on, or call
 * bind on a tree that is already inflated. bind looks up each child by ID in a fixed order and
 * builds the object only when every lookup succeeds. Once built, the object holds only these final
 * references and keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welsavel.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The constructor is private, so bind is the only way to get an instance. It checks every view
 * before construction, so all public fields are non-null and callers can use them without null
 * checks.
 */
public final class ActivitySpokenAlumbDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is already typed as RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addColletion;

  @NonNull
  public final ImageView addColletionIcon;

  @NonNull
  public final TextView addColletionText;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView alumbDesc;

  @NonNull
  public final TextView alumbName;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final CardView flPic;

  @NonNull
  public final TagFlowLayout labelFlowLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final RelativeLayout pnlCollctionCount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final ImageView tvRight;

  @NonNull
  public final TextView tvSchoolImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView updateTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives views that bind has already checked against null. It only stores them and does no
   * validation of its own.
   */
  private ActivitySpokenAlumbDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addColletion, @NonNull ImageView addColletionIcon,
      @NonNull TextView addColletionText, @NonNull ImageView albumCover,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull AppBarLayout appbar,
      @NonNull TextView author, @NonNull ImageView back, @NonNull RelativeLayout flLayout,
      @NonNull CardView flPic, @NonNull TagFlowLayout labelFlowLayout,
      @NonNull LinearLayout llTop, @NonNull TextView playCount,
      @NonNull RelativeLayout pnlCollctionCount, @NonNull TabLayout tabLayout,
      @NonNull ImageView topBg, @NonNull TextView tvBottom, @NonNull ImageView tvRight,
      @NonNull TextView tvSchoolImg, @NonNull TextView tvTitle, @NonNull TextView updateTime,
      @NonNull View view, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.addColletion = addColletion;
    this.addColletionIcon = addColletionIcon;
    this.addColletionText = addColletionText;
    this.albumCover = albumCover;
    this.alumbDesc = alumbDesc;
    this.alumbName = alumbName;
    this.appbar = appbar;
    this.author = author;
    this.back = back;
    this.flLayout = flLayout;
    this.flPic = flPic;
    this.labelFlowLayout = labelFlowLayout;
    this.llTop = llTop;
    this.playCount = playCount;
    this.pnlCollctionCount = pnlCollctionCount;
    this.tabLayout = tabLayout;
    this.topBg = topBg;
    this.tvBottom = tvBottom;
    this.tvRight = tvRight;
    this.tvSchoolImg = tvSchoolImg;
    this.tvTitle = tvTitle;
    this.updateTime = updateTime;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, so it is the top of the whole bound tree.
    return rootView;
  }

  @NonNull
  public static ActivitySpokenAlumbDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpokenAlumbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that the call returns the layout's own root. With
    // true, the inflater would return parent instead. When parent is given here, it only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_spoken_alumb_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated and pre-existing trees go through the same
    // lookups.
    return bind(root);
  }

  @NonNull
  public static ActivitySpokenAlumbDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block gives every failed lookup the same exit. A break skips the return and
    // falls through to the throw, and the local ID still holds the view that was just tried.
    missingId: {
      id = R.id.add_colletion;
      // findChildViewById searches only the root's descendants and returns null when none of them
      // carries the ID, which triggers the break.
      LinearLayout addColletion = ViewBindings.findChildViewById(rootView, id);
      if (addColletion == null) {
        break missingId;
      }

      id = R.id.add_colletion_icon;
      ImageView addColletionIcon = ViewBindings.findChildViewById(rootView, id);
      if (addColletionIcon == null) {
        break missingId;
      }

      id = R.id.add_colletion_text;
      TextView addColletionText = ViewBindings.findChildViewById(rootView, id);
      if (addColletionText == null) {
        break missingId;
      }

      id = R.id.album_cover;
      ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.alumb_desc;
      TextView alumbDesc = ViewBindings.findChildViewById(rootView, id);
      if (alumbDesc == null) {
        break missingId;
      }

      id = R.id.alumb_name;
      TextView alumbName = ViewBindings.findChildViewById(rootView, id);
      if (alumbName == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      RelativeLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      // The generic lookup is assigned to a CardView, so a view of another class under fl_pic
      // fails here with ClassCastException rather than with the missing-view error.
      CardView flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.label_flow_layout;
      TagFlowLayout labelFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelFlowLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.pnl_collction_count;
      RelativeLayout pnlCollctionCount = ViewBindings.findChildViewById(rootView, id);
      if (pnlCollctionCount == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_school_img;
      TextView tvSchoolImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A tree whose root has another type throws
      // ClassCastException here, even after all twenty-four children were found.
      return new ActivitySpokenAlumbDetailBinding((RelativeLayout) rootView, addColletion,
          addColletionIcon, addColletionText, albumCover, alumbDesc, alumbName, appbar, author,
          back, flLayout, flPic, labelFlowLayout, llTop, playCount, pnlCollctionCount, tabLayout,
          topBg, tvBottom, tvRight, tvSchoolImg, tvTitle, updateTime, view, viewpager);
    }
    // getResourceName turns the failing numeric ID into its full package:id/entry name. For
    // example, if tv_title is absent but every earlier view is found, twenty lookups succeed and
    // are discarded, and the message ends in id/tv_title. update_time and the later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
