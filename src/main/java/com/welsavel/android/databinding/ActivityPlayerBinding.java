/*
 * Gives typed, final access to the views of the activity_player layout. An instance comes either
 * from inflate, which builds the tree from R.layout.activity_player and passes its root to bind,
 * or from bind alone on a tree that already exists. bind looks up 29 child views by id, in the
 * order the fields are declared, and builds the object only after every lookup has succeeded. The
 * first failed lookup stops it with an exception naming that id. No field is reassigned
 * afterwards, so an instance keeps referring to the views it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast there to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is set once by the constructor to the child that bind found
   * for the matching id. It is never null, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final ImageView civCover;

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
  public final ImageView playingBgIv;

  @NonNull
  public final ImageView prevPlayIv;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSetspeed;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView subTitleTv;

  /**
   * Typed TextView; bind reads R.id.titleIv into a TextView local, so the view under that id in
   * the layout must be a TextView or that assignment throws ClassCastException.
   */
  @NonNull
  public final TextView titleIv;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvLearnMode;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so only bind can create an instance, and only after all 29 lookups are non-null. It
   * stores the references as given and checks nothing itself. Many parameters share a type, so two
   * swapped arguments would still compile and bind the wrong views; the argument order must match
   * the field list exactly.
   */
  private ActivityPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout centerLayout, @NonNull ImageView civCover,
      @NonNull LinearLayout detailView, @NonNull TextView durationTv,
      @NonNull ImageView imgBefore15, @NonNull ImageView imgNext15, @NonNull ImageView imgSpeed,
      @NonNull LinearLayout llTop, @NonNull ProgressBar loadingPb, @NonNull ImageView nextPlayIv,
      @NonNull ImageView playModeIv, @NonNull ImageView playPauseIv, @NonNull ImageView playQueueIv,
      @NonNull ImageView playingBgIv, @NonNull ImageView prevPlayIv, @NonNull SeekBar progressSb,
      @NonNull TextView progressTv, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlSetspeed, @NonNull RelativeLayout rlSpeed, @NonNull ImageView share,
      @NonNull TextView subTitleTv, @NonNull TextView titleIv, @NonNull LinearLayout topContainer,
      @NonNull TextView tvLearnMode, @NonNull TextView tvSpeed, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.centerLayout = centerLayout;
    this.civCover = civCover;
    this.detailView = detailView;
    this.durationTv = durationTv;
    this.imgBefore15 = imgBefore15;
    this.imgNext15 = imgNext15;
    this.imgSpeed = imgSpeed;
    this.llTop = llTop;
    this.loadingPb = loadingPb;
    this.nextPlayIv = nextPlayIv;
    this.playModeIv = playModeIv;
    this.playPauseIv = playPauseIv;
    this.playQueueIv = playQueueIv;
    this.playingBgIv = playingBgIv;
    this.prevPlayIv = prevPlayIv;
    this.progressSb = progressSb;
    this.progressTv = progressTv;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.rlSetspeed = rlSetspeed;
    this.rlSpeed = rlSpeed;
    this.share = share;
    this.subTitleTv = subTitleTv;
    this.titleIv = titleIv;
    this.topContainer = topContainer;
    this.tvLearnMode = tvLearnMode;
    this.tvSpeed = tvSpeed;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and does not attach it. Without a container, the inflater has
   * nothing to derive the root's layout params from, so the caller that attaches the root decides
   * them.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it. When a
   * parent is given, it is used during inflation even if the new tree is not attached.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new root itself. With true it would
    // return parent, and bind would search and cast the wrong view. Attaching is done by addView
    // below instead.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after addView, so a missing id still throws even though the tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one from inflate. rootView must itself
   * be a RelativeLayout, or the cast at the end throws ClassCastException once all lookups
   * succeed.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // Each failed check breaks to a single error path after this block, while success leaves
    // through the return at its end. As a result, the code after the block runs only on failure.
    missingId: {
      // Lookups follow field order, so if several views are missing the message names the
      // earliest. For example, with both R.id.backIv and R.id.share absent, it reports backIv.
      id = R.id.backIv;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view of another type under this id throws ClassCastException rather than breaking out.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.center_layout;
      FrameLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.civ_cover;
      ImageView civCover = ViewBindings.findChildViewById(rootView, id);
      if (civCover == null) {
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

      id = R.id.playingBgIv;
      ImageView playingBgIv = ViewBindings.findChildViewById(rootView, id);
      if (playingBgIv == null) {
        break missingId;
      }

      id = R.id.prevPlayIv;
      ImageView prevPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (prevPlayIv == null) {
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

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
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

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_learn_mode;
      TextView tvLearnMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMode == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all 29 locals are non-null; the argument order here matches the
      // constructor parameters one to one.
      return new ActivityPlayerBinding((RelativeLayout) rootView, backIv, centerLayout, civCover,
          detailView, durationTv, imgBefore15, imgNext15, imgSpeed, llTop, loadingPb, nextPlayIv,
          playModeIv, playPauseIv, playQueueIv, playingBgIv, prevPlayIv, progressSb, progressTv,
          rlBack, rlBottom, rlSetspeed, rlSpeed, share, subTitleTv, titleIv, topContainer,
          tvLearnMode, tvSpeed, tvSubtitle);
    }
    // Turns the int id into its full resource name for the message, for example
    // "com.welsavel.android:id/backIv".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block; it is
    // raised whenever bind meets a tree that lacks one of the ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
