/*
 * Wraps the search_page_flowlayout_tv layout, a single TextView that is both the root and the one
 * exposed field. flowlayoutTv and getRoot therefore refer to the same object. inflate feeds the
 * inflated root into bind.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsavel.android.R;

public final class SearchPageFlowlayoutTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flowlayoutTv;

  private SearchPageFlowlayoutTvBinding(@NonNull TextView rootView,
      @NonNull TextView flowlayoutTv) {
    this.rootView = rootView;
    this.flowlayoutTv = flowlayoutTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageFlowlayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageFlowlayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches the view, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_page_flowlayout_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageFlowlayoutTvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the named view is the root itself, so this step cannot report a
    // missing id. A root that is not a TextView throws ClassCastException here.
    TextView flowlayoutTv = (TextView) rootView;

    return new SearchPageFlowlayoutTvBinding((TextView) rootView, flowlayoutTv);
  }
}
