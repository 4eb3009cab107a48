/*
 * Wraps the activity_ad_start layout: a LinearLayout root that holds two ImageViews and two
 * TextViews. Either inflate overload builds the view tree and passes it to bind, and bind can also
 * be called on an existing tree. The lookups run in the order img_ad, img_logo, tv_open, tv_time.
 * The first one that returns null stops the sequence and raises a NullPointerException with that
 * view's resource name, so later missing views go unreported until the earlier one is present.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityAdStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTime;

  private ActivityAdStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAd,
      @NonNull ImageView imgLogo, @NonNull TextView tvOpen, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.imgLogo = imgLogo;
    this.tvOpen = tvOpen;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater makes no layout parameters from a parent, and the root is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ad_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdStartBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException even though every child was found.
      return new ActivityAdStartBinding((LinearLayout) rootView, imgAd, imgLogo, tvOpen, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
