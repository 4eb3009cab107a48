package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for the layout {@code pop_category.xml}.
 */
public final class PopCategoryBinding implements ViewBinding {
  /**
   * Fixed at construction and returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  public final RecyclerView categoryList;

  private PopCategoryBinding(LinearLayout rootView, RecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PopCategoryBinding
   */
  public static PopCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @param parent the parent view group
   * @param attachToParent
   *     Whether the inflated hierarchy should be attached to the
   *     parent parameter. If false, parent is only used to create
   *     the correct subclass of LayoutParams for the root view in the XML.
   * @return PopCategoryBinding
   */
  public static PopCategoryBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Always inflated unattached, so bind receives the layout root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.pop_category, parent, false);
    // parent must be non-null when attaching; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopCategoryBinding
   */
  public static PopCategoryBinding bind(View rootView) {
    int id;
    id = R.id.category_list;

    // Searches below rootView only. Null means the layout has no such child and binding fails.
    RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (categoryList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new PopCategoryBinding((LinearLayout) rootView, categoryList);
  }
}
