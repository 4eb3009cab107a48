package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for the layout {@code pop_answer_sheet.xml}.
 */
public final class PopAnswerSheetBinding implements ViewBinding {
  /**
   * Fixed at construction; getRoot always hands back this same view.
   */
  private final RelativeLayout rootView;

  public final RecyclerView recyviewAnswerSheet;

  private PopAnswerSheetBinding(RelativeLayout rootView, RecyclerView recyviewAnswerSheet) {
    this.rootView = rootView;
    this.recyviewAnswerSheet = recyviewAnswerSheet;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PopAnswerSheetBinding
   */
  public static PopAnswerSheetBinding inflate(LayoutInflater inflater) {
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
   * @return PopAnswerSheetBinding
   */
  public static PopAnswerSheetBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Inflated without attaching so that bind gets the layout root; inflate with attach true would
    // return the parent. The parent still shapes LayoutParams.
    View root = inflater.inflate(R.layout.pop_answer_sheet, parent, false);
    // parent must be non-null here. The one-argument overload passes null with false and never
    // gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopAnswerSheetBinding
   */
  public static PopAnswerSheetBinding bind(View rootView) {
    int id;
    id = R.id.recyview_answer_sheet;

    // Only child views are searched, not rootView itself. A null result means the layout lacks
    // this id, and binding fails.
    RecyclerView recyviewAnswerSheet = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyviewAnswerSheet == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a RelativeLayout throws ClassCastException here.
    return new PopAnswerSheetBinding((RelativeLayout) rootView, recyviewAnswerSheet);
  }
}
