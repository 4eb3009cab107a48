/*
 * Binds the fragment_device_manage layout to typed view references. inflate builds the tree from
 * that layout and passes its root to bind. bind finds the rl_titlebar, tv_center and webview
 * children by id and stores them with the root in one immutable object. bind can also be called on
 * a tree inflated elsewhere, and it either returns a fully populated binding or throws.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class FragmentDeviceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final WebView webview;

  private FragmentDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tvCenter, @NonNull WebView webview) {
    this.rootView = rootView;
    this.rlTitlebar = rlTitlebar;
    this.tvCenter = tvCenter;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs; with true the inflater
    // would return the parent instead. Attaching is then done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentDeviceManageBinding((LinearLayout) rootView, rlTitlebar, tvCenter,
          webview);
    }
    // id still holds the lookup that failed, so a missing tv_center is named in the
    // package:id/tv_center form, and webview is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
