/*
 * Binds the item_play_queue layout, whose LinearLayout root wraps a ConstraintLayout with id
 * container, three ImageViews, artist and title TextViews and a view with id v_playing. inflate
 * builds the tree and bind looks up all seven children in order, throwing with the resource name
 * of the first one missing. Here container is a child found by id, so the root and container are
 * different objects, and a missing container is reported like any other view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemPlayQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a descendant of the root, not the root itself; getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPlaying;

  private ItemPlayQueueBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivCover, @NonNull ImageView ivMore, @NonNull ImageView ivResource,
      @NonNull TextView tvArtist, @NonNull TextView tvTitle, @NonNull View vPlaying) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivResource = ivResource;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
    this.vPlaying = vPlaying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; the addView below adds it, and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayQueueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is looked up first, so a layout lacking it fails here before any other view is
      // searched.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_playing;
      // Typed as plain View, so whatever class carries v_playing is accepted.
      View vPlaying = ViewBindings.findChildViewById(rootView, id);
      if (vPlaying == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; container is passed second, matching the
      // constructor.
      return new ItemPlayQueueBinding((LinearLayout) rootView, container, ivCover, ivMore,
          ivResource, tvArtist, tvTitle, vPlaying);
    }
    // Example: if iv_resource is missing, container, ivCover and ivMore are found, id is
    // R.id.iv_resource, and the message ends in a name of the form package:id/iv_resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
