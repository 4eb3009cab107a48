/*
 * Inflates or wraps item_classify_data and exposes its LinearLayout root and the TextView
 * tv_classify_name. Both inflate overloads end in bind, which checks the one child and throws
 * naming it when it is absent. It holds the same views as ItemClassifyNameBinding but inflates a
 * different layout resource.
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

public final class ItemClassifyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassifyName;

  private ItemClassifyDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClassifyName) {
    this.rootView = rootView;
    this.tvClassifyName = tvClassifyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the item's own root is returned. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_classify_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyDataBinding bind(@NonNull View rootView) {
    TextView tvClassifyName = ViewBindings.findChildViewById(rootView, R.id.tv_classify_name);
    if (tvClassifyName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_classify_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a missing child is reported before a
    // wrong root type.
    return new ItemClassifyDataBinding((LinearLayout) rootView, tvClassifyName);
  }
}
