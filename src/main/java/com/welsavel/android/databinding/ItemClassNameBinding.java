/*
 * Inflates or wraps item_class_name and gives typed access to its LinearLayout root and its
 * tv_classname TextView. The root is stored twice, as rootView and as container, and both fields
 * hold the same object. bind resolves the single child and throws naming tv_classname if it is
 * absent.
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

public final class ItemClassNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvClassname;

  private ItemClassNameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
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
  public static ItemClassNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the item root is returned. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_class_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassNameBinding bind(@NonNull View rootView) {
    // container is the root itself, cast without a lookup. A root that is not a LinearLayout
    // throws ClassCastException here, before the child check runs.
    final LinearLayout container = (LinearLayout) rootView;

    TextView tvClassname = ViewBindings.findChildViewById(rootView, R.id.tv_classname);
    if (tvClassname == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_classname);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemClassNameBinding((LinearLayout) rootView, container, tvClassname);
  }
}
