/*
 * Binds the activity_localcache_alumb_detail layout, whose RelativeLayout root holds twenty-four
 * required views. These include an AppBarLayout, a TabLayout, a ViewPager, a TagFlowLayout, a
 * CardView and a number of TextViews and ImageViews. Both inflate overloads inflate the layout
 * detached, add it to a parent if asked, and hand the root to bind. bind finds each child by ID in
 * a fixed order and calls the private constructor only when all were found, so every public field
 * is non-null from then on. A missing child ends binding with an exception that names its resource
 * ID.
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

public final class ActivityLocalcacheAlumbDetailBinding implements ViewBinding {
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

  /**
   * Holds an ImageView, matching the type used for the tv_right lookup in bind.
   */
  @NonNull
  public final ImageView tvRight;

  /**
   * Holds a TextView, matching the type used for its lookup in bind.
   */
  @NonNull
  public final TextView tvSchoolImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView updateTime;

  /**
   * Typed as plain View, so a view of any kind that carries this ID satisfies the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes the root plus all twenty-four children in the order bind finds them, and stores each one
   * unchanged in the field of the same name.
   */
  private ActivityLocalcacheAlumbDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addColletion, @NonNull ImageView addColletionIcon,
      @NonNull TextView addColletionText, @NonNull ImageView albumCover,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull AppBarLayout appbar,
      @NonNull TextView author, @NonNull ImageView back, @NonNull RelativeLayout flLayout,
      @NonNull CardView flPic, @NonNull TagFlowLayout labelFlowLayout, @NonNull LinearLayout llTop,
      @NonNull TextView playCount, @NonNull RelativeLayout pnlCollctionCount,
      @NonNull TabLayout tabLayout, @NonNull ImageView topBg, @NonNull TextView tvBottom,
      @NonNull ImageView tvRight, @NonNull TextView tvSchoolImg, @NonNull TextView tvTitle,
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
    // Returns the same RelativeLayout object that was passed to bind, not a copy or a new
    // inflation.
    return rootView;
  }

  @NonNull
  public static ActivityLocalcacheAlumbDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent exists to turn the root's layout attributes into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalcacheAlumbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Passing parent still lets
    // the root get LayoutParams suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_localcache_alumb_detail, parent, false);
    if (attachToParent) {
      // Added only on request; this path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalcacheAlumbDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each break jumps past the constructor call to the error path below, so the constructor runs
    // only when every lookup succeeded.
    missingId: {
      id = R.id.add_colletion;
      // Lookups start at add_colletion. If add_colletion and viewpager were both absent, the
      // exception would name add_colletion, because the first failure exits the block.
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
      // Assigning the result to CardView checks its type. A view of another type with this ID
      // fails here with ClassCastException, not with the missing-view exception.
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
      // No type narrower than View is applied, so this step fails only when the ID is absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The root cast assumes the
      // layout's root element is a RelativeLayout.
      return new ActivityLocalcacheAlumbDetailBinding((RelativeLayout) rootView, addColletion,
          addColletionIcon, addColletionText, albumCover, alumbDesc, alumbName, appbar, author,
          back, flLayout, flPic, labelFlowLayout, llTop, playCount, pnlCollctionCount, tabLayout,
          topBg, tvBottom, tvRight, tvSchoolImg, tvTitle, updateTime, view, viewpager);
    }
    // Runs only after a break, with id set to the failing lookup's ID. getResourceName yields the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
