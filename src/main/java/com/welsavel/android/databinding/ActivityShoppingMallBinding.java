/*
 * Binds the shopping mall layout: inflate builds R.layout.activity_shopping_mall and passes it to
 * bind. bind looks up the back ImageView, the RelativeLayout, the title TextView and the WebView
 * in that order. It returns a binding only when all four are found; otherwise it throws naming the
 * first missing id.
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

public final class ActivityShoppingMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvShoppingMall;

  private ActivityShoppingMallBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout flLayout, @NonNull TextView tvTitle,
      @NonNull WebView wvShoppingMall) {
    this.rootView = rootView;
    this.back = back;
    this.flLayout = flLayout;
    this.tvTitle = tvTitle;
    this.wvShoppingMall = wvShoppingMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive the root's layout params; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shopping_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingMallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so a break leaves the failing id for the message;
    // for example, a layout lacking tv_title passes back and fl_layout and then reports tv_title.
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

      id = R.id.wv_shopping_mall;
      WebView wvShoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (wvShoppingMall == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityShoppingMallBinding((LinearLayout) rootView, back, flLayout, tvTitle,
          wvShoppingMall);
    }
    // Converts the numeric id to its resource name so the exception reads as a layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
