/*
 * Binds the activity_device_online_time_detail layout, whose only required child is the
 * RecyclerView recyviewContent under a LinearLayout root. inflate builds the tree and defers to
 * bind, which either returns the holder or throws a NullPointerException naming the missing ID.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityDeviceOnlineTimeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyviewContent;

  private ActivityDeviceOnlineTimeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyviewContent) {
    this.rootView = rootView;
    this.recyviewContent = recyviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOnlineTimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOnlineTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment, when requested, happens through addView
    // below. Both cases therefore reach bind with the same inflated root.
    View root = inflater.inflate(R.layout.activity_device_online_time_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOnlineTimeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyview_content;
      // The search covers the root's descendants, so recyview_content may sit at any depth below
      // the root.
      RecyclerView recyviewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyviewContent == null) {
        break missingId;
      }

      return new ActivityDeviceOnlineTimeDetailBinding((LinearLayout) rootView, recyviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
