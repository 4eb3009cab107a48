/*
 * Binds a layout whose LinearLayout root contains a single WebView. inflate creates the tree and
 * passes it to bind. bind looks up the WebView by ID and either returns the binding or throws.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvContentAbout;

  /**
   * Private, and only reached from bind after the WebView lookup succeeds.
   */
  private ActivityBuyVipBinding(@NonNull LinearLayout rootView, @NonNull WebView wvContentAbout) {
    this.rootView = rootView;
    this.wvContentAbout = wvContentAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Otherwise the parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With just one lookup, the break path can only ever report wv_content_about.
    missingId: {
      id = R.id.wv_content_about;
      WebView wvContentAbout = ViewBindings.findChildViewById(rootView, id);
      if (wvContentAbout == null) {
        break missingId;
      }

      // The cast requires the top element to be a LinearLayout.
      return new ActivityBuyVipBinding((LinearLayout) rootView, wvContentAbout);
    }
    // The message carries the full resource name, ending in ":id/wv_content_about".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
