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
 * View binding for the layout {@code pop_activevip_success.xml}.
 */
public final class PopActivevipSuccessBinding implements ViewBinding {
  /**
   * Assigned once in the constructor and returned unchanged by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView tvOk;

  public final TextView tvTips;

  private PopActivevipSuccessBinding(
    LinearLayout rootView,
    TextView tvOk,
    TextView tvTips
  ) {
    this.rootView = rootView;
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
   * @return PopActivevipSuccessBinding
   */
  public static PopActivevipSuccessBinding inflate(LayoutInflater inflater) {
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
   * @return PopActivevipSuccessBinding
   */
  public static PopActivevipSuccessBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Inflated unattached in every case, because inflate with attach true would return the parent
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.pop_activevip_success, parent, false);
    // Requires a non-null parent; only the three-argument overload can reach this with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopActivevipSuccessBinding
   */
  public static PopActivevipSuccessBinding bind(View rootView) {
    int id;
    // id is reused for each lookup so the error names the view that was absent. The check stops at
    // the first missing one.
    id = R.id.tv_ok;

    // Searches descendants of rootView only, returning null when none has this id.
    TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvOk == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_tips;

    TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTips == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the root of the layout is not a LinearLayout.
    return new PopActivevipSuccessBinding((LinearLayout) rootView, tvOk, tvTips
    );
  }
}
