/*
 * Binds the three children of the activity_recommend_catagory layout, two RecyclerViews and a
 * SmartRefreshLayout, under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind finds each child by id in the order recyview_content, recyview_title, refreshLayout,
 * and builds the object only when all three are present; otherwise it throws naming the first
 * absent id.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 推荐分类
 */
public final class ActivityRecommendCatagoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two lists share a type, so bind and the constructor keep them apart only by position;
   * content comes first in both.
   */
  @NonNull
  public final RecyclerView recyviewContent;

  @NonNull
  public final RecyclerView recyviewTitle;

  /**
   * Typed with the SmartRefreshLayout library class. The view under R.id.refreshLayout must be
   * that class or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityRecommendCatagoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyviewContent, @NonNull RecyclerView recyviewTitle,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyviewContent = recyviewContent;
    this.recyviewTitle = recyviewTitle;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendCatagoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendCatagoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root. parent, if given, only
    // lends layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.activity_recommend_catagory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendCatagoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.recyview_content;
      RecyclerView recyviewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyviewContent == null) {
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

      // All three lookups succeeded; the cast of the root to LinearLayout can still throw
      // ClassCastException.
      return new ActivityRecommendCatagoryBinding((LinearLayout) rootView, recyviewContent,
          recyviewTitle, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
