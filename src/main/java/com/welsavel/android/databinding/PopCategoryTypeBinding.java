package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for the layout {@code pop_category_type.xml}.
 */
public final class PopCategoryTypeBinding implements ViewBinding {
  /**
   * Assigned once in the constructor and returned as is by getRoot.
   */
  private final LinearLayout rootView;

  public final Button btnOk;

  public final Button btnReset;

  public final RecyclerView categoryTypeList;

  private PopCategoryTypeBinding(
    LinearLayout rootView,
    Button btnOk,
    Button btnReset,
    RecyclerView categoryTypeList
  ) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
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
   * @return PopCategoryTypeBinding
   */
  public static PopCategoryTypeBinding inflate(LayoutInflater inflater) {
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
   * @return PopCategoryTypeBinding
   */
  public static PopCategoryTypeBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Inflated unattached in all cases so that bind gets the layout root; with attach true,
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.pop_category_type, parent, false);
    // With attachToParent true, parent must not be null. The one-argument overload passes null
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopCategoryTypeBinding
   */
  public static PopCategoryTypeBinding bind(View rootView) {
    int id;
    // Three lookups run in this order and stop at the first missing view. id is reassigned each
    // time so the message names that view.
    id = R.id.btn_ok;

    // Searches only below rootView; null means no descendant has this id.
    Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnOk == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.btn_reset;

    // Throws ClassCastException if this id belongs to a view that is not a Button.
    Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnReset == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.categoryType_list;

    RecyclerView categoryTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (categoryTypeList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new PopCategoryTypeBinding((LinearLayout) rootView, btnOk, btnReset,
        categoryTypeList);
  }
}
