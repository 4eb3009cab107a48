/*
 * Binds mokao_select_section_layout: a LinearLayout root holding a NestedScrollView, scrollView,
 * and a LinearLayout, sectionListView. bind looks up scroll_view and then section_list_view under
 * the root, and throws with the resource name of the first one missing. On success both fields are
 * set and non-null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoSelectSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sectionListView;

  private MokaoSelectSectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sectionListView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.sectionListView = sectionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoSelectSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoSelectSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; instead the root is added explicitly below,
    // and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.mokao_select_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoSelectSectionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The search starts from the root, not from scrollView, so section_list_view is found
      // wherever it sits below the root.
      id = R.id.section_list_view;
      LinearLayout sectionListView = ViewBindings.findChildViewById(rootView, id);
      if (sectionListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after both
      // lookups succeed.
      return new MokaoSelectSectionLayoutBinding((LinearLayout) rootView, scrollView,
          sectionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
