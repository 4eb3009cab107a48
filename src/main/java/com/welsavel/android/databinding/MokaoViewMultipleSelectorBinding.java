/*
 * Binds mokao_view_multiple_selector: a LinearLayout root and a single required RecyclerView,
 * idRecyclerview. Both inflate overloads end in bind, which throws if id_recyclerview is not found
 * under the root.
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

public final class MokaoViewMultipleSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerview;

  private MokaoViewMultipleSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoViewMultipleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoViewMultipleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only through the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mokao_view_multiple_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoViewMultipleSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only one view is required, so the thrown message can only name id_recyclerview.
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is some other type.
      return new MokaoViewMultipleSelectorBinding((LinearLayout) rootView, idRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
