/*
 * Binds the views of the activity_category_school_share layout to typed public fields. Both
 * inflate overloads inflate that layout and delegate to bind, which can also be called on an
 * existing view tree. bind looks up eleven child views by id in a fixed order and returns a
 * binding only if all of them exist. If one is absent, it throws with the resource name of the
 * first one missing, so the order of the lookups decides which name is reported when several are
 * absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCategorySchoolShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryTypeList;

  @NonNull
  public final ImageView imgBackWhite;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final RecyclerView recyviewTypetitle;

  @NonNull
  public final SmartRefreshLayout refreshLayoutSchoolType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvSchoolname;

  private ActivityCategorySchoolShareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryTypeList, @NonNull ImageView imgBackWhite,
      @NonNull ImageView imgLogo, @NonNull ImageView imgSearch, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llCategoryItem, @NonNull RecyclerView recyviewTypetitle,
      @NonNull SmartRefreshLayout refreshLayoutSchoolType, @NonNull RecyclerView rvList,
      @NonNull TextView tvCenter, @NonNull TextView tvSchoolname) {
    this.rootView = rootView;
    this.categoryTypeList = categoryTypeList;
    this.imgBackWhite = imgBackWhite;
    this.imgLogo = imgLogo;
    this.imgSearch = imgSearch;
    this.llBg = llBg;
    this.llCategoryItem = llCategoryItem;
    this.recyviewTypetitle = recyviewTypetitle;
    this.refreshLayoutSchoolType = refreshLayoutSchoolType;
    this.rvList = rvList;
    this.tvCenter = tvCenter;
    this.tvSchoolname = tvSchoolname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySchoolShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySchoolShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, rather
    // than the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_category_school_share, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySchoolShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it pointing at the view that was not
    // found. For example, if img_logo is the first view absent, categoryType_list and
    // img_back_white pass and id stays at R.id.img_logo.
    missingId: {
      id = R.id.categoryType_list;
      RecyclerView categoryTypeList = ViewBindings.findChildViewById(rootView, id);
      if (categoryTypeList == null) {
        break missingId;
      }

      id = R.id.img_back_white;
      ImageView imgBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWhite == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_category_item;
      LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryItem == null) {
        break missingId;
      }

      id = R.id.recyview_typetitle;
      RecyclerView recyviewTypetitle = ViewBindings.findChildViewById(rootView, id);
      if (recyviewTypetitle == null) {
        break missingId;
      }

      // This layout's refresh container is looked up under refreshLayout_school_type, so a layout
      // that only has an id named refreshLayout fails here.
      id = R.id.refreshLayout_school_type;
      SmartRefreshLayout refreshLayoutSchoolType = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSchoolType == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_schoolname;
      TextView tvSchoolname = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolname == null) {
        break missingId;
      }

      // Only reached after all eleven views were found. The cast fails with ClassCastException if
      // the root view is not a LinearLayout.
      return new ActivityCategorySchoolShareBinding((LinearLayout) rootView, categoryTypeList,
          imgBackWhite, imgLogo, imgSearch, llBg, llCategoryItem, recyviewTypetitle,
          refreshLayoutSchoolType, rvList, tvCenter, tvSchoolname);
    }
    // Converts the failing numeric id into its resource name for the message, so the missing view
    // can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
