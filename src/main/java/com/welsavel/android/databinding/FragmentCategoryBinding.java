/*
 * Binds the views of the fragment_category layout to typed final fields: nine children under a
 * LinearLayout root. Both inflate methods end in bind, which looks the children up in a fixed
 * order and builds the instance only when all nine are present. Every public field is therefore
 * non-null on any instance. No public field repeats the root; it is reachable only through
 * getRoot. The first missing child aborts bind with a NullPointerException carrying that child's
 * resource name.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast to LinearLayout only in bind's final step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView recyviewCategoryGroup;

  @NonNull
  public final RecyclerView recyviewCategoryItem;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAll;

  /**
   * Typed as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, and it does so only after all lookups have succeeded.
   */
  private FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRight,
      @NonNull ImageView imgSearch, @NonNull RecyclerView recyviewCategoryGroup,
      @NonNull RecyclerView recyviewCategoryItem, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAll, @NonNull RecyclerView rvList, @NonNull TextView tvAll,
      @NonNull View view) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.imgSearch = imgSearch;
    this.recyviewCategoryGroup = recyviewCategoryGroup;
    this.recyviewCategoryItem = recyviewCategoryItem;
    this.refreshLayout = refreshLayout;
    this.rlAll = rlAll;
    this.rvList = rvList;
    this.tvAll = tvAll;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id on the missing child. Success returns inside the block,
    // so the code after it handles failures only.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recyview_category_group;
      RecyclerView recyviewCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyviewCategoryGroup == null) {
        break missingId;
      }

      id = R.id.recyview_category_item;
      RecyclerView recyviewCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (recyviewCategoryItem == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a root of the wrong type
      // shows up as ClassCastException only when every child is present.
      return new FragmentCategoryBinding((LinearLayout) rootView, imgRight, imgSearch,
          recyviewCategoryGroup, recyviewCategoryItem, refreshLayout, rlAll, rvList, tvAll, view);
    }
    // For example, if img_right and img_search are found but recyview_category_group is not, the
    // message ends in :id/recyview_category_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
