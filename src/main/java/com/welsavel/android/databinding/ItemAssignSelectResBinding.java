/*
 * Inflates or wraps the item_assign_select_res layout and exposes its LinearLayout root, an index
 * TextView, a selected ImageView and a unit_name TextView. Both inflate overloads delegate to
 * bind, which resolves index, selected and unit_name in that order. If one is missing, bind throws
 * naming the first missing id. cardView and rootView hold the same object.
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

public final class ItemAssignSelectResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView unitName;

  private ItemAssignSelectResBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView index, @NonNull ImageView selected,
      @NonNull TextView unitName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.index = index;
    this.selected = selected;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignSelectResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignSelectResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the item's root is returned. Attaching is done by
    // hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assign_select_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignSelectResBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // cardView is the root itself, cast rather than looked up, because child lookup only covers
      // views below the root. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      final LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.unit_name;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      return new ItemAssignSelectResBinding((LinearLayout) rootView, cardView, index, selected,
          unitName);
    }
    // If index was found but selected was not, id is R.id.selected here, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
