/*
 * Holds typed references to four child views of a layout whose root is a RelativeLayout. Both
 * inflate overloads funnel into bind, which is also the entry point for a view tree that already
 * exists. bind resolves each child by ID and creates the binding only when all four are found, so
 * the public fields are never null afterwards.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityAtvWordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout divideLine;

  @NonNull
  public final View divideLine1;

  @NonNull
  public final ImageView itemPlayHere;

  @NonNull
  public final TextView time1;

  private ActivityAtvWordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout divideLine, @NonNull View divideLine1,
      @NonNull ImageView itemPlayHere, @NonNull TextView time1) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.divideLine1 = divideLine1;
    this.itemPlayHere = itemPlayHere;
    this.time1 = time1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, ready for setContentView or for adding to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityAtvWordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtvWordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from it
    // without adding the view. The add happens only on request just below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_atv_word_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtvWordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order, and the first null jumps past the return with id still set
    // to that view's ID. Views after the missing one are never searched.
    missingId: {
      id = R.id.divide_line;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      RelativeLayout divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.divide_line1;
      View divideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine1 == null) {
        break missingId;
      }

      id = R.id.item_play_here;
      ImageView itemPlayHere = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayHere == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityAtvWordViewBinding((RelativeLayout) rootView, divideLine, divideLine1,
          itemPlayHere, time1);
    }
    // getResourceName gives the full package:type/entry form, so a missing time1 view yields a
    // message ending in ":id/time1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
