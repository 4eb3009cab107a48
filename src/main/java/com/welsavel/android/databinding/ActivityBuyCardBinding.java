/*
 * Binds a card purchase layout, rooted in a LinearLayout, that shows a WebView under a title bar
 * holding a back image and a title text. The inflate overloads create the view tree and pass it to
 * bind, which can also wrap an existing tree. bind returns a binding only when all four children
 * are found, so every public field is non-null.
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

public final class ActivityBuyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvBuyCard;

  /**
   * Private, so bind is the only way to obtain a populated instance.
   */
  private ActivityBuyCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout flLayout, @NonNull TextView tvTitle, @NonNull WebView wvBuyCard) {
    this.rootView = rootView;
    this.back = back;
    this.flLayout = flLayout;
    this.tvTitle = tvTitle;
    this.wvBuyCard = wvBuyCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_buy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to that view's ID; the views after it are not
    // searched.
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

      id = R.id.wv_buy_card;
      // The WebView is only located here. Loading content and configuring settings are left to the
      // caller.
      WebView wvBuyCard = ViewBindings.findChildViewById(rootView, id);
      if (wvBuyCard == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBuyCardBinding((LinearLayout) rootView, back, flLayout, tvTitle,
          wvBuyCard);
    }
    // A missing fl_layout, for instance, gives a message ending in ":id/fl_layout" after back has
    // already resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
