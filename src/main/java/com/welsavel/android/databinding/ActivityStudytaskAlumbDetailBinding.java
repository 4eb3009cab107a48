/*
 * Binds the study task album detail screen, a RelativeLayout root with 28 required child views.
 * These include an AppBarLayout, a TabLayout with a ViewPager, a TagFlowLayout and several image
 * and text views. The two inflate overloads inflate R.layout.activity_studytask_alumb_detail and
 * pass the root to bind, and bind can also be called on an existing tree. bind resolves every
 * child in a fixed order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first id it could not find, so no field of a returned instance
 * is null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welsavel.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityStudytaskAlumbDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind's final cast requires the layout root to be a
   * RelativeLayout.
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

  /**
   * Shares the id name back with ActivityStudyTaskBinding. Each binding resolves it only under its
   * own rootView.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TagFlowLayout labelFlowLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final RelativeLayout pnlCollctionCount;

  @NonNull
  public final RelativeLayout rlTaskTips;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvBottom;

  /**
   * Declared as ImageView, so the view at tv_right must be an ImageView or a subclass. Because
   * findChildViewById is generic, a view of another type fails with a ClassCastException at the
   * assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final ImageView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView updateTime;

  /**
   * Typed as plain View, so whatever widget sits at the view id satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are positional, and many share a type: nine TextView and eight ImageView
   * parameters. Swapping two of them in the call from bind still compiles but binds fields to the
   * wrong views, so the argument order there must match this list exactly.
   */
  private ActivityStudytaskAlumbDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addColletion, @NonNull ImageView addColletionIcon,
      @NonNull TextView addColletionText, @NonNull ImageView albumCover,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull AppBarLayout appbar,
      @NonNull TextView author, @NonNull ImageView back, @NonNull RelativeLayout flLayout,
      @NonNull FrameLayout flPic, @NonNull ImageView imgClose, @NonNull ImageView imgType,
      @NonNull TagFlowLayout labelFlowLayout, @NonNull LinearLayout llTop,
      @NonNull TextView playCount, @NonNull RelativeLayout pnlCollctionCount,
      @NonNull RelativeLayout rlTaskTips, @NonNull ImageView share, @NonNull TabLayout tabLayout,
      @NonNull ImageView topBg, @NonNull TextView tvBottom, @NonNull ImageView tvRight,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView updateTime,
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
    this.imgClose = imgClose;
    this.imgType = imgType;
    this.labelFlowLayout = labelFlowLayout;
    this.llTop = llTop;
    this.playCount = playCount;
    this.pnlCollctionCount = pnlCollctionCount;
    this.rlTaskTips = rlTaskTips;
    this.share = share;
    this.tabLayout = tabLayout;
    this.topBg = topBg;
    this.tvBottom = tvBottom;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.updateTime = updateTime;
    this.view = view;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same RelativeLayout that was passed into bind. It is the layout root, not one of
   * the 28 children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller is responsible for placing getRoot
   * into a hierarchy.
   */
  @NonNull
  public static ActivityStudytaskAlumbDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudytaskAlumbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater. Attaching, when requested, is done by
    // addView afterwards and needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_studytask_alumb_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudytaskAlumbDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Lookups follow the id names alphabetically, from add_colletion to viewpager, so with several
    // views missing the exception names the alphabetically first one. Each step sets id before
    // searching, so the value left in id after a break is exactly the failing lookup.
    missingId: {
      id = R.id.add_colletion;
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

      // If any of the eight earlier lookups failed, for instance appbar, the block has already
      // exited with id set to R.id.appbar, and back is never searched.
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
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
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

      id = R.id.rl_task_tips;
      RelativeLayout rlTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskTips == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // Reached only after all 28 lookups returned non-null. rootView is cast to RelativeLayout
      // here, so a different root type throws ClassCastException even though every child was
      // found.
      return new ActivityStudytaskAlumbDetailBinding((RelativeLayout) rootView, addColletion,
          addColletionIcon, addColletionText, albumCover, alumbDesc, alumbName, appbar, author,
          back, flLayout, flPic, imgClose, imgType, labelFlowLayout, llTop, playCount,
          pnlCollctionCount, rlTaskTips, share, tabLayout, topBg, tvBottom, tvRight, tvTips,
          tvTitle, updateTime, view, viewpager);
    }
    // getResourceName yields the package:type/name form of id. For example, a missing update_time
    // produces a message ending in its full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
