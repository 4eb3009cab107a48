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
 * View binding for the layout {@code pop_category_schoolshare_type.xml}.
 */
public final class PopCategorySchoolshareTypeBinding implements ViewBinding {
  /**
   * Set once from the view handed to bind; getRoot always returns it.
   */
  private final LinearLayout rootView;

  public final RecyclerView categoryTypeList;

  private PopCategorySchoolshareTypeBinding(LinearLayout rootView, RecyclerView categoryTypeList) {
    this.rootView = rootView;
    this.categoryTypeList = categoryTypeList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PopCategorySchoolshareTypeBinding
   */
  public static PopCategorySchoolshareTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater,
        null, false);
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
   * @return PopCategorySchoolshareTypeBinding
   */
  public static PopCategorySchoolshareTypeBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Inflated without attaching, because inflate with attach true would return the parent instead
    // of this layout's root. The parent still picks the LayoutParams type.
    View root = inflater.inflate(R.layout.pop_category_schoolshare_type, parent, false);
    // Requires a non-null parent. Only the three-argument overload can pass true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopCategorySchoolshareTypeBinding
   */
  public static PopCategorySchoolshareTypeBinding bind(View rootView) {
    int id;
    // This id is also required by PopCategoryTypeBinding; each layout must define it for its own
    // binding to succeed.
    id = R.id.categoryType_list;

    // Finds only descendants of rootView, never rootView itself, and returns null when none
    // matches.
    RecyclerView categoryTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (categoryTypeList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new PopCategorySchoolshareTypeBinding((LinearLayout) rootView, categoryTypeList);
  }
}
