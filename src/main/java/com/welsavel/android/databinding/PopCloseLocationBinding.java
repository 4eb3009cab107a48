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
 * View binding for the layout {@code pop_close_location.xml}.
 */
public final class PopCloseLocationBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvTips;

  private PopCloseLocationBinding(
    LinearLayout rootView,
    TextView tvCancel,
    TextView tvOk,
    TextView tvTips
  ) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PopCloseLocationBinding
   */
  public static PopCloseLocationBinding inflate(LayoutInflater inflater) {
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
   * @return PopCloseLocationBinding
   */
  public static PopCloseLocationBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Always inflated unattached, since inflate with attach true returns the parent, while bind
    // needs this layout's root. The parent still sets the LayoutParams type.
    View root = inflater.inflate(R.layout.pop_close_location, parent, false);
    // A null parent only works with attachToParent false, as in the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopCloseLocationBinding
   */
  public static PopCloseLocationBinding bind(View rootView) {
    int id;
    // id is reused for each of the three lookups so the exception names the missing view. Checks
    // stop at the first failure.
    id = R.id.tv_cancel;

    // Matches descendants of rootView only and returns null when none carries this id.
    TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_ok;

    TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvOk == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // All three views are required; a layout without tv_tips fails here even though tv_cancel and
    // tv_ok were found.
    id = R.id.tv_tips;

    TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTips == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new PopCloseLocationBinding((LinearLayout) rootView, tvCancel, tvOk, tvTips
    );
  }
}
