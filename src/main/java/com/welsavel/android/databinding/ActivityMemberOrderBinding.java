/*
 * Gives typed access to the activity_member_order layout: a LinearLayout root that must contain
 * one WebView, found by id in bind. Both inflate overloads end there, so the wvMemberOrder field
 * of a returned instance is never null.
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

public final class ActivityMemberOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvMemberOrder;

  private ActivityMemberOrderBinding(@NonNull LinearLayout rootView,
      @NonNull WebView wvMemberOrder) {
    this.rootView = rootView;
    this.wvMemberOrder = wvMemberOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflate call and addView is used instead, so attachToParent
    // true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wv_member_order;
      WebView wvMemberOrder = ViewBindings.findChildViewById(rootView, id);
      if (wvMemberOrder == null) {
        break missingId;
      }

      return new ActivityMemberOrderBinding((LinearLayout) rootView, wvMemberOrder);
    }
    // Reached only through the break, with id still set to wv_member_order, so the message ends in
    // ":id/wv_member_order".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
