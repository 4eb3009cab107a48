/*
 * Binds the fragment_user_device layout, exposing its RecyclerView and its rl_add_device container
 * as final fields under a LinearLayout root. inflate builds the tree and forwards the root to
 * bind. bind checks both ids in turn and creates the binding only if each one is present.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class FragmentUserDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final RelativeLayout rlAddDevice;

  private FragmentUserDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyview, @NonNull RelativeLayout rlAddDevice) {
    this.rootView = rootView;
    this.recyview = recyview;
    this.rlAddDevice = rlAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params suit its type. The false argument keeps the
    // inflater from attaching the root; the flag below handles attaching, and it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.fragment_user_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // recyview is checked first, so if both views are absent, the error names recyview.
      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. The cast fails otherwise, even when both children
      // were found.
      return new FragmentUserDeviceBinding((LinearLayout) rootView, recyview, rlAddDevice);
    }
    // id holds whichever lookup broke out. For example, a tree that has recyview but lacks
    // rl_add_device reports the resource name of rl_add_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
