/*
 * Binds the item_wifi_name layout to a LinearLayout root and one TextView child. Every path
 * through inflate ends in bind, which casts the root, finds tv_classname by id and returns the
 * binding, or throws a NullPointerException naming tv_classname when it is absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemWifiNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvClassname;

  private ItemWifiNameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvClassname) {
    this.rootView = rootView;
    this.container = container;
    this.tvClassname = tvClassname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the binding wraps the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wifi_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiNameBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    LinearLayout container = (LinearLayout) rootView;

    // Because the cast above runs first, a root of another type fails with ClassCastException
    // before tv_classname is looked up; container and getRoot return the same object.
    int id;
    missingId: {
      id = R.id.tv_classname;
      TextView tvClassname = ViewBindings.findChildViewById(rootView, id);
      if (tvClassname == null) {
        break missingId;
      }

      return new ItemWifiNameBinding((LinearLayout) rootView, container, tvClassname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
