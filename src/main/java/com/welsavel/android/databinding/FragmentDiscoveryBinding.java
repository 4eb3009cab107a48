/*
 * Binds the fragment_discovery layout, a LinearLayout root holding 25 identified children, to
 * typed fields. inflate builds the tree and passes it to bind. bind looks each child up by id in
 * alphabetical order of the ids and stops at the first one that is absent. Only when all are found
 * does it call the private constructor, so callers reach the banners, lists, refresh container and
 * task views without their own findViewById calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.DragFloatActionButton;
import com.welsavel.android.widget.banner.BannerLayout;
import com.welsavel.android.widget.banner.RecommendBannerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.hz.framework.view.CustomScrollView;

public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set only by the constructor, which bind reaches after
   * null-checking each value, so none is null on a returned binding.
   */
  @NonNull
  public final BannerLayout banner;

  @NonNull
  public final RecommendBannerLayout bannerRecommend;

  @NonNull
  public final LinearLayout classListenLayout;

  @NonNull
  public final CustomScrollView customScrollview;

  @NonNull
  public final DragFloatActionButton deviceMenu;

  /**
   * The three home_category lists are bound as separate RecyclerViews under their own ids; nothing
   * here sets an adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView homeCategoryBottom;

  @NonNull
  public final RecyclerView homeCategoryCenter;

  @NonNull
  public final RecyclerView homeCategoryTop;

  @NonNull
  public final RecyclerView homeRecommendDataLv;

  @NonNull
  public final RecyclerView homeStudentTaskLv;

  @NonNull
  public final RecyclerView homeWeekrankDataLv;

  @NonNull
  public final ImageView ivRecommendChange;

  @NonNull
  public final LinearLayout llTaskCard;

  @NonNull
  public final LinearLayout recommendChange;

  @NonNull
  public final RelativeLayout recommentLayout;

  @NonNull
  public final RecyclerView recyviewButton;

  /**
   * Bound under the id refreshLayout, written in camel case unlike the other ids, so its R.id
   * constant keeps that spelling.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFamilyPhone;

  @NonNull
  public final RelativeLayout rlSchoolShare;

  @NonNull
  public final RelativeLayout taskLayout;

  @NonNull
  public final LinearLayout taskTopLayout;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvTaskAll;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final LinearLayout weekrankLayout;

  /**
   * Arguments must arrive in field order. Seven are RecyclerViews and several share LinearLayout
   * or RelativeLayout, so swapping two of the same type would still build and quietly point fields
   * at the wrong views.
   */
  private FragmentDiscoveryBinding(@NonNull LinearLayout rootView, @NonNull BannerLayout banner,
      @NonNull RecommendBannerLayout bannerRecommend, @NonNull LinearLayout classListenLayout,
      @NonNull CustomScrollView customScrollview, @NonNull DragFloatActionButton deviceMenu,
      @NonNull RecyclerView homeCategoryBottom, @NonNull RecyclerView homeCategoryCenter,
      @NonNull RecyclerView homeCategoryTop, @NonNull RecyclerView homeRecommendDataLv,
      @NonNull RecyclerView homeStudentTaskLv, @NonNull RecyclerView homeWeekrankDataLv,
      @NonNull ImageView ivRecommendChange, @NonNull LinearLayout llTaskCard,
      @NonNull LinearLayout recommendChange, @NonNull RelativeLayout recommentLayout,
      @NonNull RecyclerView recyviewButton, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFamilyPhone, @NonNull RelativeLayout rlSchoolShare,
      @NonNull RelativeLayout taskLayout, @NonNull LinearLayout taskTopLayout,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvTaskAll, @NonNull TextView tvTaskCount,
      @NonNull LinearLayout weekrankLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerRecommend = bannerRecommend;
    this.classListenLayout = classListenLayout;
    this.customScrollview = customScrollview;
    this.deviceMenu = deviceMenu;
    this.homeCategoryBottom = homeCategoryBottom;
    this.homeCategoryCenter = homeCategoryCenter;
    this.homeCategoryTop = homeCategoryTop;
    this.homeRecommendDataLv = homeRecommendDataLv;
    this.homeStudentTaskLv = homeStudentTaskLv;
    this.homeWeekrankDataLv = homeWeekrankDataLv;
    this.ivRecommendChange = ivRecommendChange;
    this.llTaskCard = llTaskCard;
    this.recommendChange = recommendChange;
    this.recommentLayout = recommentLayout;
    this.recyviewButton = recyviewButton;
    this.refreshLayout = refreshLayout;
    this.rlFamilyPhone = rlFamilyPhone;
    this.rlSchoolShare = rlSchoolShare;
    this.taskLayout = taskLayout;
    this.taskTopLayout = taskTopLayout;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvTaskAll = tvTaskAll;
    this.tvTaskCount = tvTaskCount;
    this.weekrankLayout = weekrankLayout;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the inflated tree, not one of the
   * child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, so a container
    // adding the root later applies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than the parent. Attaching is left
    // to addView, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break jumps past the return to the error path below; the block can only be left by a
    // break or by that return.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the declared type, so a view under banner that is not a BannerLayout throws
      // ClassCastException here rather than yielding null.
      BannerLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_recommend;
      RecommendBannerLayout bannerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecommend == null) {
        break missingId;
      }

      id = R.id.class_listen_layout;
      LinearLayout classListenLayout = ViewBindings.findChildViewById(rootView, id);
      if (classListenLayout == null) {
        break missingId;
      }

      id = R.id.custom_scrollview;
      CustomScrollView customScrollview = ViewBindings.findChildViewById(rootView, id);
      if (customScrollview == null) {
        break missingId;
      }

      // Lookups run in id order. If both device_menu and tv_task_count are missing, the break
      // happens here and the error names device_menu, while tv_task_count is never searched.
      id = R.id.device_menu;
      DragFloatActionButton deviceMenu = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenu == null) {
        break missingId;
      }

      id = R.id.home_category_bottom;
      RecyclerView homeCategoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeCategoryBottom == null) {
        break missingId;
      }

      id = R.id.home_category_center;
      RecyclerView homeCategoryCenter = ViewBindings.findChildViewById(rootView, id);
      if (homeCategoryCenter == null) {
        break missingId;
      }

      id = R.id.home_category_top;
      RecyclerView homeCategoryTop = ViewBindings.findChildViewById(rootView, id);
      if (homeCategoryTop == null) {
        break missingId;
      }

      id = R.id.home_recommend_data_lv;
      RecyclerView homeRecommendDataLv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendDataLv == null) {
        break missingId;
      }

      id = R.id.home_student_task_lv;
      RecyclerView homeStudentTaskLv = ViewBindings.findChildViewById(rootView, id);
      if (homeStudentTaskLv == null) {
        break missingId;
      }

      id = R.id.home_weekrank_data_lv;
      RecyclerView homeWeekrankDataLv = ViewBindings.findChildViewById(rootView, id);
      if (homeWeekrankDataLv == null) {
        break missingId;
      }

      id = R.id.iv_recommend_change;
      ImageView ivRecommendChange = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendChange == null) {
        break missingId;
      }

      id = R.id.ll_task_card;
      LinearLayout llTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCard == null) {
        break missingId;
      }

      id = R.id.recommend_change;
      LinearLayout recommendChange = ViewBindings.findChildViewById(rootView, id);
      if (recommendChange == null) {
        break missingId;
      }

      id = R.id.recomment_layout;
      RelativeLayout recommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommentLayout == null) {
        break missingId;
      }

      id = R.id.recyview_button;
      RecyclerView recyviewButton = ViewBindings.findChildViewById(rootView, id);
      if (recyviewButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_family_phone;
      RelativeLayout rlFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlFamilyPhone == null) {
        break missingId;
      }

      id = R.id.rl_school_share;
      RelativeLayout rlSchoolShare = ViewBindings.findChildViewById(rootView, id);
      if (rlSchoolShare == null) {
        break missingId;
      }

      id = R.id.task_layout;
      RelativeLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.task_top_layout;
      LinearLayout taskTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_task_all;
      TextView tvTaskAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAll == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      // weekrank_layout is the 25th and last lookup; passing this check means every child exists.
      id = R.id.weekrank_layout;
      LinearLayout weekrankLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekrankLayout == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other root type throws ClassCastException
      // after all 25 children were found.
      return new FragmentDiscoveryBinding((LinearLayout) rootView, banner, bannerRecommend,
          classListenLayout, customScrollview, deviceMenu, homeCategoryBottom, homeCategoryCenter,
          homeCategoryTop, homeRecommendDataLv, homeStudentTaskLv, homeWeekrankDataLv,
          ivRecommendChange, llTaskCard, recommendChange, recommentLayout, recyviewButton,
          refreshLayout, rlFamilyPhone, rlSchoolShare, taskLayout, taskTopLayout, tvDeviceInfo,
          tvTaskAll, tvTaskCount, weekrankLayout);
    }
    // id is the constant of the failed lookup, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
