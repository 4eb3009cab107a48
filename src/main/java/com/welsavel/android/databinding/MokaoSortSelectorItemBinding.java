/*
 * Binds mokao_sort_selector_item, whose root is a RelativeLayout. bind finds two required
 * TextViews, viewItemMultiSelectorContent and viewItemMultiSelectorNum. It then reuses the root as
 * viewItemMultiSelectorParent, so that field and getRoot return the same view. A missing TextView
 * makes bind throw with the resource name of the first one not found, so no instance is built with
 * a null field.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoSortSelectorItemBinding implements ViewBinding {
  /**
   * Same object as viewItemMultiSelectorParent once bind has run.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewItemMultiSelectorContent;

  @NonNull
  public final TextView viewItemMultiSelectorNum;

  @NonNull
  public final RelativeLayout viewItemMultiSelectorParent;

  private MokaoSortSelectorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewItemMultiSelectorContent, @NonNull TextView viewItemMultiSelectorNum,
      @NonNull RelativeLayout viewItemMultiSelectorParent) {
    this.rootView = rootView;
    this.viewItemMultiSelectorContent = viewItemMultiSelectorContent;
    this.viewItemMultiSelectorNum = viewItemMultiSelectorNum;
    this.viewItemMultiSelectorParent = viewItemMultiSelectorParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoSortSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoSortSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mokao_sort_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoSortSelectorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_item_multi_selector_content;
      TextView viewItemMultiSelectorContent = ViewBindings.findChildViewById(rootView, id);
      if (viewItemMultiSelectorContent == null) {
        break missingId;
      }

      id = R.id.view_item_multi_selector_num;
      TextView viewItemMultiSelectorNum = ViewBindings.findChildViewById(rootView, id);
      if (viewItemMultiSelectorNum == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id lookup, so it has no null check. The cast
      // runs only after both TextViews are found, and throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout viewItemMultiSelectorParent = (RelativeLayout) rootView;

      return new MokaoSortSelectorItemBinding((RelativeLayout) rootView,
          viewItemMultiSelectorContent, viewItemMultiSelectorNum, viewItemMultiSelectorParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
