/*
 * Binds the activity_study_list layout to two buttons, three RecyclerViews, a LinearLayout and a
 * SmartRefreshLayout, all under a LinearLayout root. Every instance is made by bind. It is called
 * either directly on an existing view or through inflate, which inflates unattached, optionally
 * adds the root to a parent, then binds. bind checks the seven children in order and stops at the
 * first absent one, so a returned instance always has every field set.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, which makes bind the only factory. Every field is final and assigned
 * exactly once.
 */
public final class ActivityStudyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView categoryTypeList;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final RecyclerView recyviewTitle;

  /**
   * Typed as the SmartRefreshLayout class from the imported library. The lookup in bind casts to
   * that class, so a different view under refreshLayout fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityStudyListBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull RecyclerView categoryTypeList,
      @NonNull LinearLayout llCategoryItem, @NonNull RecyclerView recyviewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.categoryTypeList = categoryTypeList;
    this.llCategoryItem = llCategoryItem;
    this.recyviewTitle = recyviewTitle;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_study_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // The ID names mix styles, as in categoryType_list and refreshLayout. Each lookup must use
      // the name exactly as it is declared in the layout.
      id = R.id.categoryType_list;
      RecyclerView categoryTypeList = ViewBindings.findChildViewById(rootView, id);
      if (categoryTypeList == null) {
        break missingId;
      }

      id = R.id.ll_category_item;
      LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryItem == null) {
        break missingId;
      }

      id = R.id.recyview_title;
      RecyclerView recyviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyviewTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ActivityStudyListBinding((LinearLayout) rootView, btnOk, btnReset,
          categoryTypeList, llCategoryItem, recyviewTitle, refreshLayout, rvList);
    }
    // If only rv_list is missing, the first six lookups succeed and are discarded, and the message
    // gives the full package:id/entry name ending in rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
