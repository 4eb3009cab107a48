/*
 * Inflates or wraps item_classify_name and exposes its LinearLayout root and the TextView
 * tv_classify_name. Both inflate overloads delegate to bind. bind resolves that single child and
 * throws naming tv_classify_name when it is absent. Its fields and checks match
 * ItemClassifyDataBinding, and only the inflated layout resource differs.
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

public final class ItemClassifyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassifyName;

  private ItemClassifyNameBinding(@NonNull LinearLayout rootView,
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
  public static ItemClassifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the item root is returned. The addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_classify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyNameBinding bind(@NonNull View rootView) {
    // The lookup covers the views below the root, not the root itself, so tv_classify_name must be
    // a descendant of the root.
    TextView tvClassifyName = ViewBindings.findChildViewById(rootView, R.id.tv_classify_name);
    if (tvClassifyName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_classify_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemClassifyNameBinding((LinearLayout) rootView, tvClassifyName);
  }
}
