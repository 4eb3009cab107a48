/*
 * Gives typed access to a layout made of a LinearLayout root and a single RecyclerView. Both
 * inflate overloads build the tree and pass it to bind, which looks up the RecyclerView by ID and
 * throws a NullPointerException naming that ID if it is not found.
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

public final class MenuChooseWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChooseWifi;

  private MenuChooseWifiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChooseWifi) {
    this.rootView = rootView;
    this.rvChooseWifi = rvChooseWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChooseWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_choose_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChooseWifiBinding bind(@NonNull View rootView) {
    // Set before the lookup, so the failure path after the block can turn it into a resource name
    // for the message.
    int id;
    missingId: {
      id = R.id.rv_choose_wifi;
      RecyclerView rvChooseWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseWifi == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new MenuChooseWifiBinding((LinearLayout) rootView, rvChooseWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
