/*
 * Binds the item_music layout, a ConstraintLayout root holding three ImageViews, artist and title
 * TextViews and a view with id v_playing. The inflate overloads create the tree and defer to bind,
 * which collects the six child views in order and throws naming the first id it cannot find. The
 * container field needs no lookup because it is the root itself, so container and getRoot return
 * the same object.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root cast in bind, not from a child lookup, so it is the very object getRoot
   * returns.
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

  private ItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent
    // while this method decides about attaching; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast up front, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup, and no missing id is ever reported for
      // container.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // Typed only as View, so any view class carrying this id binds without a cast failure.
      id = R.id.v_playing;
      View vPlaying = ViewBindings.findChildViewById(rootView, id);
      if (vPlaying == null) {
        break missingId;
      }

      return new ItemMusicBinding((ConstraintLayout) rootView, container, ivCover, ivMore,
          ivResource, tvArtist, tvTitle, vPlaying);
    }
    // Reached only through a break; id is the last one assigned, for example R.id.tv_title when
    // ivCover, ivMore, ivResource and tvArtist were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
