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
 * View binding for the layout {@code pop_bind_device.xml}.
 */
public final class PopBindDeviceBinding implements ViewBinding {
  /**
   * Set once from the view given to bind and returned as is by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView tvBind;

  public final TextView tvCancel;

  private PopBindDeviceBinding(LinearLayout rootView, TextView tvBind, TextView tvCancel) {
    this.rootView = rootView;
    this.tvBind = tvBind;
    this.tvCancel = tvCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PopBindDeviceBinding
   */
  public static PopBindDeviceBinding inflate(LayoutInflater inflater) {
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
   * @return PopBindDeviceBinding
   */
  public static PopBindDeviceBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Always inflated unattached, since inflate would otherwise return the parent instead of the
    // root that bind expects. The parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.pop_bind_device, parent, false);
    // Attaching needs a non-null parent; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopBindDeviceBinding
   */
  public static PopBindDeviceBinding bind(View rootView) {
    int id;
    // Lookups run in order and stop at the first missing id. id is reassigned so the message names
    // the missing view.
    id = R.id.tv_bind;

    // Looks only below rootView and returns null when no descendant carries this id.
    TextView tvBind = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvBind == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_cancel;

    TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new PopBindDeviceBinding((LinearLayout) rootView, tvBind, tvCancel);
  }
}
