/*
 * Binds the view_notify_big layout: two ImageViews, a LinearLayout and two TextViews under a
 * LinearLayout root. The inflate overloads build the tree from that resource and pass its root to
 * bind. bind resolves each child by ID and stores all five with the root in final fields. If any
 * lookup fails, construction stops with a NullPointerException naming that ID.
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

public final class ViewNotifyBigBinding implements ViewBinding {
  /**
   * Root of the inflated tree, narrowed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image found under btn_custom_close; it is the first view bind looks up.
   */
  @NonNull
  public final ImageView btnCustomClose;

  @NonNull
  public final ImageView icImg;

  /**
   * Container resolved from ll_custom_button; it shares that ID with ViewNotifySmallBinding.
   */
  @NonNull
  public final LinearLayout llCustomButton;

  @NonNull
  public final TextView tvCustomSongName;

  @NonNull
  public final TextView tvCustomSongSinger;

  private ViewNotifyBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCustomClose, @NonNull ImageView icImg,
      @NonNull LinearLayout llCustomButton, @NonNull TextView tvCustomSongName,
      @NonNull TextView tvCustomSongSinger) {
    this.rootView = rootView;
    this.btnCustomClose = btnCustomClose;
    this.icImg = icImg;
    this.llCustomButton = llCustomButton;
    this.tvCustomSongName = tvCustomSongName;
    this.tvCustomSongSinger = tvCustomSongSinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams; attachment is done by addView below, which throws
    // a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_notify_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyBigBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so the message after the labeled block names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.btn_custom_close;
      // Five lookups run in a fixed order starting with btn_custom_close; the first null breaks
      // out, so later views are never searched.
      ImageView btnCustomClose = ViewBindings.findChildViewById(rootView, R.id.btn_custom_close);
      if (btnCustomClose == null) {
        break missingId;
      }

      id = R.id.ic_img;
      ImageView icImg = ViewBindings.findChildViewById(rootView, R.id.ic_img);
      if (icImg == null) {
        break missingId;
      }

      id = R.id.ll_custom_button;
      LinearLayout llCustomButton = ViewBindings.findChildViewById(rootView, R.id.ll_custom_button);
      if (llCustomButton == null) {
        break missingId;
      }

      id = R.id.tv_custom_song_name;
      TextView tvCustomSongName = ViewBindings.findChildViewById(rootView, R.id.tv_custom_song_name);
      if (tvCustomSongName == null) {
        break missingId;
      }

      id = R.id.tv_custom_song_singer;
      // The last lookup; reaching the constructor below requires all five views to be present.
      TextView tvCustomSongSinger = ViewBindings.findChildViewById(rootView,
          R.id.tv_custom_song_singer);
      if (tvCustomSongSinger == null) {
        break missingId;
      }

      // Every child was found; a root that is not a LinearLayout causes a ClassCastException.
      return new ViewNotifyBigBinding((LinearLayout) rootView, btnCustomClose, icImg,
          llCustomButton, tvCustomSongName, tvCustomSongSinger);
    }
    // For example, if ic_img is absent, the message ends in id/ic_img and the button row and text
    // views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
