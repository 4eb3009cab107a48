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
 * View binding for the layout {@code pop_bind_wx.xml}.
 */
public final class PopBindWxBinding implements ViewBinding {
  /**
   * Assigned once; getRoot returns this same instance every time.
   */
  private final LinearLayout rootView;

  public final TextView tvBindwx;

  public final TextView tvQuit;

  private PopBindWxBinding(LinearLayout rootView, TextView tvBindwx, TextView tvQuit) {
    this.rootView = rootView;
    this.tvBindwx = tvBindwx;
    this.tvQuit = tvQuit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PopBindWxBinding
   */
  public static PopBindWxBinding inflate(LayoutInflater inflater) {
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
   * @return PopBindWxBinding
   */
  public static PopBindWxBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Inflated unattached even when attaching, because inflate with attach true returns the
    // parent, while bind needs the layout root.
    View root = inflater.inflate(R.layout.pop_bind_wx, parent, false);
    // With attachToParent true, a null parent fails at addView; the one-argument overload passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PopBindWxBinding
   */
  public static PopBindWxBinding bind(View rootView) {
    int id;
    // id is reused across lookups so the exception names whichever view was absent. Binding stops
    // at the first one.
    id = R.id.tv_bindwx;

    // Only descendants of rootView are searched; the result is null if none has this id.
    TextView tvBindwx = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvBindwx == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_quit;

    TextView tvQuit = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvQuit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new PopBindWxBinding((LinearLayout) rootView, tvBindwx, tvQuit);
  }
}
