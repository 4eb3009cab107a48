/*
 * Inflates or wraps the activity_alumb_detail layout and exposes each of its required descendant
 * views as a typed final field, with a RelativeLayout as root. Either inflate overload passes the
 * new tree to bind, the one place instances are made. bind looks the ids up in a fixed order,
 * stops at the first that is absent, and throws with that id's resource name, so a returned holder
 * always has every field non-null. Holders keep references only and do nothing with the views
 * after construction.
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

public final class ActivityAlumbDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than the plain View the interface promises.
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
  public final FrameLayout flPic;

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
  public final ImageView share;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvBottom;

  /**
   * Holds an ImageView despite the tv prefix; bind assigns the lookup into an ImageView local, so
   * a view of another class under tv_right fails there with ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public final ImageView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView updateTime;

  /**
   * Typed as plain View, so whatever class the layout gives this id is accepted without any cast
   * failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so every instance comes from bind, which checks each argument for null first; the
   * parameter order must match the argument order in bind's return statement, since several
   * adjacent parameters share a type and a swap would still compile.
   */
  private ActivityAlumbDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addColletion, @NonNull ImageView addColletionIcon,
      @NonNull TextView addColletionText, @NonNull ImageView albumCover,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull AppBarLayout appbar,
      @NonNull TextView author, @NonNull ImageView back, @NonNull RelativeLayout flLayout,
      @NonNull FrameLayout flPic, @NonNull ImageView imgType,
      @NonNull TagFlowLayout labelFlowLayout, @NonNull LinearLayout llTop,
      @NonNull TextView playCount, @NonNull RelativeLayout pnlCollctionCount,
      @NonNull ImageView share, @NonNull TabLayout tabLayout, @NonNull ImageView topBg,
      @NonNull TextView tvBottom, @NonNull ImageView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView updateTime, @NonNull View view, @NonNull ViewPager viewpager) {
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
    this.imgType = imgType;
    this.labelFlowLayout = labelFlowLayout;
    this.llTop = llTop;
    this.playCount = playCount;
    this.pnlCollctionCount = pnlCollctionCount;
    this.share = share;
    this.tabLayout = tabLayout;
    this.topBg = topBg;
    this.tvBottom = tvBottom;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.updateTime = updateTime;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlumbDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlumbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent is still used for layout
    // params, and attaching happens in the next step only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_alumb_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlumbDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives a break and carries the failing id down to
    // the exception message.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are absent the one
    // reported is the first alphabetically; with both back and share missing, the message names
    // back.
    missingId: {
      id = R.id.add_colletion;
      // findChildViewById searches the children of rootView and below, not rootView itself, so an
      // id placed only on the root still counts as missing; its generic result is cast to the
      // local's type at this assignment.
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
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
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

      // Reached only when every lookup succeeded; the cast needs the root to be a RelativeLayout
      // and otherwise throws ClassCastException.
      return new ActivityAlumbDetailBinding((RelativeLayout) rootView, addColletion,
          addColletionIcon, addColletionText, albumCover, alumbDesc, alumbName, appbar, author,
          back, flLayout, flPic, imgType, labelFlowLayout, llTop, playCount, pnlCollctionCount,
          share, tabLayout, topBg, tvBottom, tvRight, tvTitle, updateTime, view, viewpager);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing share view
    // yields a message ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
