/*
 * Gives typed access to the activity_listen layout, whose root is a LinearLayout. inflate builds
 * the tree and hands the root to bind. bind resolves eleven child views by id in order, stopping
 * at the first that is absent and reporting it through a NullPointerException. Only when all
 * eleven exist does it construct the binding, whose final fields then hold every reference.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityListenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final ImageView imgMediaStaus;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlStatus;

  /**
   * A ScrollView child found by the id scrollView. In activity_forget_pass the ScrollView is the
   * root; here the root is a LinearLayout and the scrolling container sits beneath it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTesttips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar ucProgress;

  @NonNull
  public final TextView ucTimeTx;

  /**
   * Four TextView parameters follow one another (tvCommit, tvTesttips, tvTips, tvTitle), so a
   * transposition in the call from bind would compile and silently swap their views.
   */
  private ActivityListenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout examLayout,
      @NonNull ImageView imgMediaStaus, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlStatus, @NonNull ScrollView scrollView, @NonNull TextView tvCommit,
      @NonNull TextView tvTesttips, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull ProgressBar ucProgress, @NonNull TextView ucTimeTx) {
    this.rootView = rootView;
    this.examLayout = examLayout;
    this.imgMediaStaus = imgMediaStaus;
    this.rlBottom = rlBottom;
    this.rlStatus = rlStatus;
    this.scrollView = scrollView;
    this.tvCommit = tvCommit;
    this.tvTesttips = tvTesttips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.ucProgress = ucProgress;
    this.ucTimeTx = ucTimeTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the addView below attaches the root
    // before bind checks the children.
    View root = inflater.inflate(R.layout.activity_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exam_layout;
      LinearLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.img_media_staus;
      ImageView imgMediaStaus = ViewBindings.findChildViewById(rootView, id);
      if (imgMediaStaus == null) {
        break missingId;
      }

      // The same id name rl_bottom is also looked up in activity_learnmode_player.
      // findChildViewById searches only below the root given here, so each binding gets the view
      // from its own tree.
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_testtips;
      TextView tvTesttips = ViewBindings.findChildViewById(rootView, id);
      if (tvTesttips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup needs only a ProgressBar, so any ProgressBar subclass under uc_progress,
      // including a SeekBar, passes the cast.
      id = R.id.uc_progress;
      ProgressBar ucProgress = ViewBindings.findChildViewById(rootView, id);
      if (ucProgress == null) {
        break missingId;
      }

      id = R.id.uc_time_tx;
      TextView ucTimeTx = ViewBindings.findChildViewById(rootView, id);
      if (ucTimeTx == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after every child is found, so a missing view is reported
      // before a root of the wrong class.
      return new ActivityListenBinding((LinearLayout) rootView, examLayout, imgMediaStaus,
          rlBottom, rlStatus, scrollView, tvCommit, tvTesttips, tvTips, tvTitle, ucProgress,
          ucTimeTx);
    }
    // Example: if exam_layout through uc_progress all exist but uc_time_tx does not, id still
    // holds R.id.uc_time_tx, and the message ends in id/uc_time_tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
