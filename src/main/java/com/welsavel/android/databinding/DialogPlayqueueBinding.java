/*
 * Ties the dialog_playqueue layout to a holder with two image views, an inner LinearLayout, a song
 * list and a mode label. inflate creates the views and passes the root to bind. bind looks up the
 * five children by id in a fixed order and returns the holder only if all of them exist. Otherwise
 * it throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class DialogPlayqueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearAll;

  /**
   * A child LinearLayout with its own id, separate from the root returned by getRoot, even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final RecyclerView recyclerViewSongs;

  @NonNull
  public final TextView tvPlayMode;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private DialogPlayqueueBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearAll,
      @NonNull LinearLayout container, @NonNull ImageView ivPlayMode,
      @NonNull RecyclerView recyclerViewSongs, @NonNull TextView tvPlayMode) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.container = container;
    this.ivPlayMode = ivPlayMode;
    this.recyclerViewSongs = recyclerViewSongs;
    this.tvPlayMode = tvPlayMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayqueueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayqueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind always receives the layout's root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_playqueue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayqueueBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order is clear_all, container, iv_play_mode, recycler_view_songs, tv_play_mode;
      // the first one that returns null ends the block with id left on it.
      id = R.id.clear_all;
      ImageView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      // Example: if container and tv_play_mode are both absent, the break happens here with id
      // holding container, so only that name reaches the exception.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.recycler_view_songs;
      RecyclerView recyclerViewSongs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSongs == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another type throws
      // ClassCastException.
      return new DialogPlayqueueBinding((LinearLayout) rootView, clearAll, container, ivPlayMode,
          recyclerViewSongs, tvPlayMode);
    }
    // Turns the captured int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
