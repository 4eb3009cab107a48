/*
 * Binds the view_notify_small layout: four ImageViews, a LinearLayout and two TextViews under a
 * LinearLayout root. Both inflate overloads inflate that resource and call bind. bind resolves all
 * seven children by ID in one ordered pass and stores them in final fields. The first absent ID
 * aborts with a NullPointerException, so callers can rely on every field being non-null.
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

public final class ViewNotifySmallBinding implements ViewBinding {
  /**
   * Root view, stored after bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image under ic_img, the same ID that ViewNotifyBigBinding binds.
   */
  @NonNull
  public final ImageView icImg;

  /**
   * The three ImageViews imgNext, imgPausePlay and imgPre are each required; missing any one of
   * them fails binding.
   */
  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPausePlay;

  @NonNull
  public final ImageView imgPre;

  /**
   * Row container resolved from ll_custom_button.
   */
  @NonNull
  public final LinearLayout llCustomButton;

  /**
   * Both text fields, tvCustomSongName and tvCustomSongSinger, are resolved by the same IDs used
   * in ViewNotifyBigBinding.
   */
  @NonNull
  public final TextView tvCustomSongName;

  @NonNull
  public final TextView tvCustomSongSinger;

  private ViewNotifySmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView icImg,
      @NonNull ImageView imgNext, @NonNull ImageView imgPausePlay, @NonNull ImageView imgPre,
      @NonNull LinearLayout llCustomButton, @NonNull TextView tvCustomSongName,
      @NonNull TextView tvCustomSongSinger) {
    this.rootView = rootView;
    this.icImg = icImg;
    this.imgNext = imgNext;
    this.imgPausePlay = imgPausePlay;
    this.imgPre = imgPre;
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
  public static ViewNotifySmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches the root, and a null parent with a
    // true flag throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_notify_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifySmallBinding bind(@NonNull View rootView) {
    // Each lookup sets this first, so after a break it still holds the ID whose search returned
    // null.
    int id;
    missingId: {
      id = R.id.ic_img;
      // Seven lookups follow in a fixed order; the sequence stops at the first absent view and
      // only that ID is reported.
      ImageView icImg = ViewBindings.findChildViewById(rootView, R.id.ic_img);
      if (icImg == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, R.id.img_next);
      if (imgNext == null) {
        break missingId;
      }

      // The entry name keeps its mixed case, img_pausePlay, exactly as the R.id constant spells
      // it.
      id = R.id.img_pausePlay;
      ImageView imgPausePlay = ViewBindings.findChildViewById(rootView, R.id.img_pausePlay);
      if (imgPausePlay == null) {
        break missingId;
      }

      id = R.id.img_pre;
      // Example: if ic_img, img_next and img_pausePlay were found but img_pre is absent, the break
      // happens here with id still set to img_pre.
      ImageView imgPre = ViewBindings.findChildViewById(rootView, R.id.img_pre);
      if (imgPre == null) {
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
      // Final lookup; passing it leads directly to the constructor.
      TextView tvCustomSongSinger = ViewBindings.findChildViewById(rootView,
          R.id.tv_custom_song_singer);
      if (tvCustomSongSinger == null) {
        break missingId;
      }

      // All seven views exist; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewNotifySmallBinding((LinearLayout) rootView, icImg, imgNext, imgPausePlay,
          imgPre, llCustomButton, tvCustomSongName, tvCustomSongSinger);
    }
    // The full resource name is appended, so the message ends in the failed entry, for example
    // id/img_pre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
