/*
 * Binds the item_mission_complete_content layout, whose root is a MissionCardView and which holds
 * fifteen required children: a cover ImageView, three LinearLayouts, a MissionProgressView and ten
 * TextViews. inflate builds the tree and delegates to bind, which finds each child in a fixed
 * order. Only when all fifteen are present does bind cast the root and call the private
 * constructor, so every field is non-null after construction. getRoot returns the MissionCardView
 * type rather than a plain View, which lets callers use that widget's own methods without casting.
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

public final class ItemMissionCompleteContentBinding implements ViewBinding {
  /**
   * Stored with its concrete type; bind's cast guarantees it and throws ClassCastException if the
   * layout's root is something else.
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

  /**
   * Typed as MissionProgressView, so the view with id pb_progress must be of that class or bind
   * fails on the cast.
   */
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

  private ItemMissionCompleteContentBinding(@NonNull MissionCardView rootView,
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

  @NonNull
  public static ItemMissionCompleteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionCompleteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; with attachToParent
    // true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_mission_complete_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionCompleteContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fifteen lookups run in field order and the first null stops the scan, so fixing one missing
    // id can reveal another on the next run; for example, removing both ll_score and tv_start
    // reports ll_score first, and tv_start only after ll_score is restored.
    missingId: {
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, R.id.iv_book_cover);
      if (ivBookCover == null) {
        id = R.id.iv_book_cover;
        break missingId;
      }

      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, R.id.ll_left);
      if (llLeft == null) {
        id = R.id.ll_left;
        break missingId;
      }

      LinearLayout llRight = ViewBindings.findChildViewById(rootView, R.id.ll_right);
      if (llRight == null) {
        id = R.id.ll_right;
        break missingId;
      }

      LinearLayout llScore = ViewBindings.findChildViewById(rootView, R.id.ll_score);
      if (llScore == null) {
        id = R.id.ll_score;
        break missingId;
      }

      MissionProgressView pbProgress = ViewBindings.findChildViewById(rootView, R.id.pb_progress);
      if (pbProgress == null) {
        id = R.id.pb_progress;
        break missingId;
      }

      TextView tvBookname = ViewBindings.findChildViewById(rootView, R.id.tv_bookname);
      if (tvBookname == null) {
        id = R.id.tv_bookname;
        break missingId;
      }

      TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
      if (tvDetail == null) {
        id = R.id.tv_detail;
        break missingId;
      }

      TextView tvDonetype = ViewBindings.findChildViewById(rootView, R.id.tv_donetype);
      if (tvDonetype == null) {
        id = R.id.tv_donetype;
        break missingId;
      }

      // Ids such as tv_endTime and tv_startTime keep their camel case in R and must match the
      // names in the layout exactly.
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, R.id.tv_endTime);
      if (tvEndTime == null) {
        id = R.id.tv_endTime;
        break missingId;
      }

      TextView tvLeaveMark = ViewBindings.findChildViewById(rootView, R.id.tv_leave_mark);
      if (tvLeaveMark == null) {
        id = R.id.tv_leave_mark;
        break missingId;
      }

      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        id = R.id.tv_progress;
        break missingId;
      }

      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, R.id.tv_score_title);
      if (tvScoreTitle == null) {
        id = R.id.tv_score_title;
        break missingId;
      }

      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, R.id.tv_score_value);
      if (tvScoreValue == null) {
        id = R.id.tv_score_value;
        break missingId;
      }

      TextView tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
      if (tvStart == null) {
        id = R.id.tv_start;
        break missingId;
      }

      TextView tvStartTime = ViewBindings.findChildViewById(rootView, R.id.tv_startTime);
      if (tvStartTime == null) {
        id = R.id.tv_startTime;
        break missingId;
      }

      // Reached only after every lookup succeeded; argument order must match the constructor's
      // parameter list, because many adjacent parameters share the TextView type and a swap would
      // compile but bind the wrong views.
      return new ItemMissionCompleteContentBinding((MissionCardView) rootView, ivBookCover, llLeft,
          llRight, llScore, pbProgress, tvBookname, tvDetail, tvDonetype, tvEndTime, tvLeaveMark,
          tvProgress, tvScoreTitle, tvScoreValue, tvStart, tvStartTime);
    }
    // Converts the saved id into its full resource name, so the thrown message identifies which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
