package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for the layout {@code pop_commit.xml}.
 */
public final class PopCommitBinding implements ViewBinding {
  /**
   * Fixed at construction; getRoot returns this same instance on every call.
   */
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView tvCancel;

  public final TextView tvCommit;

  private PopCommitBinding(
    LinearLayout rootView,
    TextView title,
    TextView tvCancel,
    TextView tvCommit
  ) {
    this.rootView = rootView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PopCommitBinding
   */
  public static PopCommitBinding inflate(LayoutInflater inflater) {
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
   * @return PopCommitBinding
   */
  public static PopCommitBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Inflated unattached even when attaching, because inflate would otherwise return the parent,
    // not the root that bind needs.
    View root = inflater.inflate(R.layout.pop_commit, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopCommitBinding
   */
  public static PopCommitBinding bind(View rootView) {
    int id;
    // Lookups run in this order and stop at the first missing id. id is reassigned so the error
    // message names that view.
    id = R.id.title;

    // Searches only below rootView, so a root view with this id would not count; null means
    // binding fails.
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_cancel;

    TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_commit;

    TextView tvCommit = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvCommit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new PopCommitBinding((LinearLayout) rootView, title, tvCancel, tvCommit);
  }
}
