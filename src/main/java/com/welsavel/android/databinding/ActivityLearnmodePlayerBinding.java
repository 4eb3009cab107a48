/*
 * Gives typed access to the views of the activity_learnmode_player layout under a RelativeLayout
 * root. inflate builds the tree and delegates to bind, which resolves 32 child views by id one
 * after another. The first absent id stops the search and is reported through a
 * NullPointerException, so the ids after it are not checked on that call. The root and all child
 * references are final and are set once in the private constructor, whose only caller is bind.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityLearnmodePlayerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout. Unlike the other fields it is not found by id,
   * and getRoot hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView imgBefore15;

  @NonNull
  public final ImageView imgNext15;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final LinearLayout llChooseType;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final ImageView nextPlayIv;

  @NonNull
  public final ImageView playModeIv;

  @NonNull
  public final ImageView playPauseIv;

  @NonNull
  public final ImageView playQueueIv;

  @NonNull
  public final ImageView prevPlayIv;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView progressTv;

  /**
   * An androidx widget, unlike the other children, which are all android.widget classes. The
   * layout element with id recyclerView must therefore be that RecyclerView class or a subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLeadread;

  @NonNull
  public final RelativeLayout rlReadloop;

  @NonNull
  public final RelativeLayout rlSametime;

  @NonNull
  public final RelativeLayout rlSetspeed;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final TextView tvLeadread;

  @NonNull
  public final TextView tvModeset;

  @NonNull
  public final TextView tvReadloopab;

  @NonNull
  public final TextView tvSametime;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Takes the root and 32 views by position. Many share a type (ten ImageViews, eleven TextViews,
   * six RelativeLayouts), so swapping two same-typed arguments here or in the call from bind still
   * compiles but binds the wrong views.
   */
  private ActivityLearnmodePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull FrameLayout centerLayout,
      @NonNull LinearLayout detailView, @NonNull TextView durationTv,
      @NonNull ImageView imgBefore15, @NonNull ImageView imgNext15, @NonNull ImageView imgSpeed,
      @NonNull LinearLayout llChooseType, @NonNull LinearLayout llTop,
      @NonNull ProgressBar loadingPb, @NonNull ImageView nextPlayIv, @NonNull ImageView playModeIv,
      @NonNull ImageView playPauseIv, @NonNull ImageView playQueueIv,
      @NonNull ImageView prevPlayIv, @NonNull SeekBar progressSb, @NonNull TextView progressTv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlLeadread, @NonNull RelativeLayout rlReadloop,
      @NonNull RelativeLayout rlSametime, @NonNull RelativeLayout rlSetspeed,
      @NonNull RelativeLayout rlSpeed, @NonNull ImageView share, @NonNull TextView subTitleTv,
      @NonNull TextView titleIv, @NonNull TextView tvLeadread, @NonNull TextView tvModeset,
      @NonNull TextView tvReadloopab, @NonNull TextView tvSametime, @NonNull TextView tvSpeed) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind rejecting
    // every null lookup first.
    this.rootView = rootView;
    this.backIv = backIv;
    this.centerLayout = centerLayout;
    this.detailView = detailView;
    this.durationTv = durationTv;
    this.imgBefore15 = imgBefore15;
    this.imgNext15 = imgNext15;
    this.imgSpeed = imgSpeed;
    this.llChooseType = llChooseType;
    this.llTop = llTop;
    this.loadingPb = loadingPb;
    this.nextPlayIv = nextPlayIv;
    this.playModeIv = playModeIv;
    this.playPauseIv = playPauseIv;
    this.playQueueIv = playQueueIv;
    this.prevPlayIv = prevPlayIv;
    this.progressSb = progressSb;
    this.progressTv = progressTv;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlLeadread = rlLeadread;
    this.rlReadloop = rlReadloop;
    this.rlSametime = rlSametime;
    this.rlSetspeed = rlSetspeed;
    this.rlSpeed = rlSpeed;
    this.share = share;
    this.subTitleTv = subTitleTv;
    this.titleIv = titleIv;
    this.tvLeadread = tvLeadread;
    this.tvModeset = tvModeset;
    this.tvReadloopab = tvReadloopab;
    this.tvSametime = tvSametime;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers get the root's real
    // class without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLearnmodePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes have no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnmodePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching, when asked, is done by the addView below so that bind
    // receives the layout's own root rather than the parent. A true flag with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.activity_learnmode_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnmodePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id still set to that view.
      // For example, if both share and tv_speed are absent, the message names only share.
      id = R.id.backIv;
      // findChildViewById returns a generic type, so this assignment is an unchecked cast: an
      // element with this id but of another class throws ClassCastException here rather than the
      // missing-view exception.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Id names mix forms: center_layout maps to the field centerLayout, while backIv keeps its
      // spelling. When tracing a field back to the layout, search for the id string in this
      // method, not the field name.
      id = R.id.center_layout;
      FrameLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.img_before15;
      ImageView imgBefore15 = ViewBindings.findChildViewById(rootView, id);
      if (imgBefore15 == null) {
        break missingId;
      }

      id = R.id.img_next15;
      ImageView imgNext15 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext15 == null) {
        break missingId;
      }

      id = R.id.img_speed;
      ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_chooseType;
      LinearLayout llChooseType = ViewBindings.findChildViewById(rootView, id);
      if (llChooseType == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.nextPlayIv;
      ImageView nextPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (nextPlayIv == null) {
        break missingId;
      }

      id = R.id.playModeIv;
      ImageView playModeIv = ViewBindings.findChildViewById(rootView, id);
      if (playModeIv == null) {
        break missingId;
      }

      id = R.id.playPauseIv;
      ImageView playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.playQueueIv;
      ImageView playQueueIv = ViewBindings.findChildViewById(rootView, id);
      if (playQueueIv == null) {
        break missingId;
      }

      id = R.id.prevPlayIv;
      ImageView prevPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (prevPlayIv == null) {
        break missingId;
      }

      id = R.id.progressSb;
      // progressSb must be a SeekBar, while loadingPb needs only a ProgressBar. SeekBar extends
      // ProgressBar, so the two checks are not interchangeable: a plain ProgressBar under this id
      // fails the cast.
      SeekBar progressSb = ViewBindings.findChildViewById(rootView, id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_leadread;
      RelativeLayout rlLeadread = ViewBindings.findChildViewById(rootView, id);
      if (rlLeadread == null) {
        break missingId;
      }

      id = R.id.rl_readloop;
      RelativeLayout rlReadloop = ViewBindings.findChildViewById(rootView, id);
      if (rlReadloop == null) {
        break missingId;
      }

      id = R.id.rl_sametime;
      RelativeLayout rlSametime = ViewBindings.findChildViewById(rootView, id);
      if (rlSametime == null) {
        break missingId;
      }

      id = R.id.rl_setspeed;
      RelativeLayout rlSetspeed = ViewBindings.findChildViewById(rootView, id);
      if (rlSetspeed == null) {
        break missingId;
      }

      id = R.id.rl_speed;
      RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleIv;
      TextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.tv_leadread;
      TextView tvLeadread = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadread == null) {
        break missingId;
      }

      id = R.id.tv_modeset;
      TextView tvModeset = ViewBindings.findChildViewById(rootView, id);
      if (tvModeset == null) {
        break missingId;
      }

      id = R.id.tv_readloopab;
      TextView tvReadloopab = ViewBindings.findChildViewById(rootView, id);
      if (tvReadloopab == null) {
        break missingId;
      }

      id = R.id.tv_sametime;
      TextView tvSametime = ViewBindings.findChildViewById(rootView, id);
      if (tvSametime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root cast happens last, after all 32 lookups, so a root of another class is detected
      // only once every child is present. The argument order must match the constructor exactly.
      return new ActivityLearnmodePlayerBinding((RelativeLayout) rootView, backIv, centerLayout,
          detailView, durationTv, imgBefore15, imgNext15, imgSpeed, llChooseType, llTop, loadingPb,
          nextPlayIv, playModeIv, playPauseIv, playQueueIv, prevPlayIv, progressSb, progressTv,
          recyclerView, rlBottom, rlLeadread, rlReadloop, rlSametime, rlSetspeed, rlSpeed, share,
          subTitleTv, titleIv, tvLeadread, tvModeset, tvReadloopab, tvSametime, tvSpeed);
    }
    // getResourceName maps the int held in id back to its full name. For example, when only
    // tv_modeset is missing, the message ends in id/tv_modeset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
