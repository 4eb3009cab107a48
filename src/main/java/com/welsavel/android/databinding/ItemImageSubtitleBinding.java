/*
 * Wraps the item_image_subtitle layout so callers reach its one required ImageView through a typed
 * field instead of repeated lookups. Callers either call inflate, which builds the view tree and
 * hands it to bind, or call bind directly on a tree they already have. bind checks that the
 * image_subtitle child exists and that the root is a LinearLayout before building the object.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemImageSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSubtitle;

  private ItemImageSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSubtitle) {
    this.rootView = rootView;
    this.imageSubtitle = imageSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_image_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ImageView imageSubtitle = ViewBindings.findChildViewById(rootView, R.id.image_subtitle);
      if (imageSubtitle == null) {
        id = R.id.image_subtitle;
        break missingId;
      }

      return new ItemImageSubtitleBinding((LinearLayout) rootView, imageSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
