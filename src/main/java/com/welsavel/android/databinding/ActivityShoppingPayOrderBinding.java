/*
 * Binds R.layout.activity_shopping_pay_order, whose LinearLayout root holds a back ImageView, a
 * RelativeLayout, a title TextView and a WebView. Both inflate overloads end in bind. bind finds
 * the four views in that fixed order and returns a binding with every field non-null, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityShoppingPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvPayOrder;

  private ActivityShoppingPayOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout flLayout, @NonNull TextView tvTitle,
      @NonNull WebView wvPayOrder) {
    this.rootView = rootView;
    this.back = back;
    this.flLayout = flLayout;
    this.tvTitle = tvTitle;
    this.wvPayOrder = wvPayOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ActivityShoppingPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shopping_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingPayOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set; for example, if wv_pay_order is missing, back,
    // fl_layout and tv_title are found, the fourth lookup returns null and the message names
    // wv_pay_order.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      RelativeLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The result is cast to WebView on assignment, so a different view class under wv_pay_order
      // throws ClassCastException rather than being reported as missing.
      id = R.id.wv_pay_order;
      WebView wvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (wvPayOrder == null) {
        break missingId;
      }

      return new ActivityShoppingPayOrderBinding((LinearLayout) rootView, back, flLayout, tvTitle,
          wvPayOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
