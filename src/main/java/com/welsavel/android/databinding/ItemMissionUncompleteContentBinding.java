/*
 * Holds typed references to the views of the item_mission_uncomplete_content layout, whose root is
 * a MissionCardView, so callers reach the book cover, the three LinearLayouts, the progress view
 * and the text fields without repeated lookups. The inflate overloads build the view tree and hand
 * its root to bind. bind looks up each required child by id in a fixed order, and either returns a
 * binding with all fifteen child references set or throws naming the first id not found. A binding
 * keeps no state beyond these final references.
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
import com.welsavel.android.widget.MissionCardView;
import com.welsavel.android.widget.MissionProgressView;

public final class ItemMissionUncompleteContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as MissionCardView so callers need no
   * cast.
   */
  @NonNull
  private final MissionCardView rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final MissionProgressView pbProgress;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDonetype;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLeaveMark;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the public fields are therefore never null.
   */
  private ItemMissionUncompleteContentBinding(@NonNull MissionCardView rootView,
      @NonNull ImageView ivBookCover, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llScore, @NonNull MissionProgressView pbProgress,
      @NonNull TextView tvBookname, @NonNull TextView tvDetail, @NonNull TextView tvDonetype,
      @NonNull TextView tvEndTime, @NonNull TextView tvLeaveMark, @NonNull TextView tvProgress,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvScoreValue, @NonNull TextView tvStart,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llScore = llScore;
    this.pbProgress = pbProgress;
    this.tvBookname = tvBookname;
    this.tvDetail = tvDetail;
    this.tvDonetype = tvDonetype;
    this.tvEndTime = tvEndTime;
    this.tvLeaveMark = tvLeaveMark;
    this.tvProgress = tvProgress;
    this.tvScoreTitle = tvScoreTitle;
    this.tvScoreValue = tvScoreValue;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public MissionCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static ItemMissionUncompleteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionUncompleteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the lines below; attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_mission_uncomplete_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemMissionUncompleteContentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when the block is left by break it
    // names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on the first null and skips all later lookups;
    // the block returns only when every view is found.
    missingId: {
      id = R.id.iv_book_cover;
      // findChildViewById searches the root's descendants, not the root itself; a view with this
      // id that is not an ImageView fails with ClassCastException here rather than reaching the
      // missing-id path.
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      // The custom MissionProgressView is looked up like the platform views; the id alone decides
      // which child is bound.
      MissionProgressView pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_donetype;
      TextView tvDonetype = ViewBindings.findChildViewById(rootView, id);
      if (tvDonetype == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_leave_mark;
      TextView tvLeaveMark = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMark == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MissionCardView; any other root type throws
      // ClassCastException here, after all children were found.
      return new ItemMissionUncompleteContentBinding((MissionCardView) rootView, ivBookCover,
          llLeft, llRight, llScore, pbProgress, tvBookname, tvDetail, tvDonetype, tvEndTime,
          tvLeaveMark, tvProgress, tvScoreTitle, tvScoreValue, tvStart, tvStartTime);
    }
    // Example: if tv_detail is absent, the six lookups before it succeed, id is R.id.tv_detail,
    // and the message ends with a name of the form package:id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers get either a complete binding
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
