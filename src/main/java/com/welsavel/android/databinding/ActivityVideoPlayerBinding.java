/*
 * Ties the video player screen's layout to typed view fields. inflate loads
 * R.layout.activity_video_player and passes its root view to bind. bind looks up thirteen child
 * views by id and hands them to the private constructor, together with the root cast to
 * LinearLayout. bind throws before construction if any lookup fails, so every field of a returned
 * binding is set once and is never null. Callers use inflate to create the views, or bind when the
 * layout is already inflated, and then getRoot for the view to show.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts the passed view to LinearLayout
   * only after every child lookup succeeds, so a layout with a different root type fails at that
   * cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView imgLandscape;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView playPauseIv;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes only
   * views it has already found.
   */
  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView durationTv, @NonNull FrameLayout flLayout, @NonNull ImageView imgLandscape,
      @NonNull LinearLayout llBottom, @NonNull ImageView playPauseIv,
      @NonNull SeekBar progressSb, @NonNull TextView progressTv,
      @NonNull RelativeLayout rlContent, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvContent, @NonNull TextView tvIntro, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.durationTv = durationTv;
    this.flLayout = flLayout;
    this.imgLandscape = imgLandscape;
    this.llBottom = llBottom;
    this.playPauseIv = playPauseIv;
    this.progressSb = progressSb;
    this.progressTv = progressTv;
    this.rlContent = rlContent;
    this.surfaceView = surfaceView;
    this.tvContent = tvContent;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // the call still returns the layout's own root. Passing true would make LayoutInflater return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // Calls addView on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of this block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.img_landscape;
      ImageView imgLandscape = ViewBindings.findChildViewById(rootView, id);
      if (imgLandscape == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.playPauseIv;
      ImageView playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.progressSb;
      SeekBar progressSb = ViewBindings.findChildViewById(rootView, id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // For example, if every earlier view exists but tv_intro does not, the block is left with id
      // holding R.id.tv_intro, tv_title is never looked up, and the message names tv_intro.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((LinearLayout) rootView, back, durationTv, flLayout,
          imgLandscape, llBottom, playPauseIv, progressSb, progressTv, rlContent, surfaceView,
          tvContent, tvIntro, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in "id/" plus
    // the entry name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
