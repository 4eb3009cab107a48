/*
 * Binds the fragment_zhuanxiang layout, whose root must be a RelativeLayout, to a
 * SmartRefreshLayout, a RecyclerView and two TextViews found by id. Both inflate overloads create
 * the view tree and hand it to bind; callers who already have the tree call bind directly. bind
 * throws on the first required view it cannot find.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentZhuanxiangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOralZhuanxiang;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvLoadMore;

  private FragmentZhuanxiangBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOralZhuanxiang,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvOralZhuanxiang = rvOralZhuanxiang;
    this.tvEmptyHint = tvEmptyHint;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuanxiangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhuanxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while keeping
    // the result the layout's root. Attaching is left to addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_zhuanxiang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuanxiangBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // The SmartRefreshLayout is checked first, so if it and the RecyclerView are both absent,
      // the message names refreshLayout.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_oral_zhuanxiang;
      RecyclerView rvOralZhuanxiang = ViewBindings.findChildViewById(rootView, id);
      if (rvOralZhuanxiang == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all four lookups pass; a root of another
      // class fails with ClassCastException here.
      return new FragmentZhuanxiangBinding((RelativeLayout) rootView, refreshLayout,
          rvOralZhuanxiang, tvEmptyHint, tvLoadMore);
    }
    // The resource name of the last id tried, such as id/tv_load_more when only that view is
    // absent, is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
