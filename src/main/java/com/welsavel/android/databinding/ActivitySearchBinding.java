/*
 * Holds typed references to the eleven views of the activity_search layout and to its LinearLayout
 * root. Besides platform widgets, the fields include a SmartRefreshLayout, a TagFlowLayout and a
 * MesureableScrollView. The static inflate methods build the layout and pass its root through
 * bind, which looks up each view by ID in field order. bind constructs the binding only when every
 * view is found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.zhy.view.flowlayout.TagFlowLayout;

import me.hz.framework.view.MesureableScrollView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allCategoryLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the library's SmartRefreshLayout, so the layout's refreshLayout entry must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * search is an ImageView, while searchview is the EditText. The two names differ only by a
   * suffix, and they match the IDs search and searchview.
   */
  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView searchGreendaoDelete;

  @NonNull
  public final RelativeLayout searchHistoryEmpty;

  @NonNull
  public final TagFlowLayout searchHistoryTfl;

  /**
   * Typed as MesureableScrollView, so the search_layout entry in the layout must be that class,
   * not a plain ScrollView.
   */
  @NonNull
  public final MesureableScrollView searchLayout;

  @NonNull
  public final TextView searchOk;

  @NonNull
  public final EditText searchview;

  /**
   * Private, so instances exist only after bind has found all eleven views.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allCategoryLayout, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull ImageView search, @NonNull ImageView searchGreendaoDelete,
      @NonNull RelativeLayout searchHistoryEmpty, @NonNull TagFlowLayout searchHistoryTfl,
      @NonNull MesureableScrollView searchLayout, @NonNull TextView searchOk,
      @NonNull EditText searchview) {
    this.rootView = rootView;
    this.allCategoryLayout = allCategoryLayout;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.search = search;
    this.searchGreendaoDelete = searchGreendaoDelete;
    this.searchHistoryEmpty = searchHistoryEmpty;
    this.searchHistoryTfl = searchHistoryTfl;
    this.searchLayout = searchLayout;
    this.searchOk = searchOk;
    this.searchview = searchview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The inflater therefore returns
    // the layout's root, and this method attaches it itself with addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups follow the field order. A layout that lacks both search_ok and searchview fails on
    // search_ok, because that lookup comes first and the one for searchview never runs.
    missingId: {
      id = R.id.all_category_layout;
      LinearLayout allCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCategoryLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This ID is written in camelCase, refreshLayout, unlike the snake_case IDs around it.
      // R.id.refreshLayout must match the layout's id entry exactly.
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

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_greendao_delete;
      ImageView searchGreendaoDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchGreendaoDelete == null) {
        break missingId;
      }

      id = R.id.search_history_empty;
      RelativeLayout searchHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.search_history_tfl;
      TagFlowLayout searchHistoryTfl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTfl == null) {
        break missingId;
      }

      id = R.id.search_layout;
      MesureableScrollView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_ok;
      TextView searchOk = ViewBindings.findChildViewById(rootView, id);
      if (searchOk == null) {
        break missingId;
      }

      id = R.id.searchview;
      EditText searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      // All eleven views were found. The root is cast to LinearLayout, and the cast throws
      // ClassCastException for any other root type.
      return new ActivitySearchBinding((LinearLayout) rootView, allCategoryLayout, ivBack,
          refreshLayout, rvList, search, searchGreendaoDelete, searchHistoryEmpty, searchHistoryTfl,
          searchLayout, searchOk, searchview);
    }
    // getResourceName turns the int ID back into its package:id/name form for the message. The
    // exception then passes out of bind, and out of inflate, to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
