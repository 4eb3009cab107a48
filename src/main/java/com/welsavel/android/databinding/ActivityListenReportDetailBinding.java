/*
 * Binds the activity_listen_report_detail layout's views to typed, final fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind. bind finds eleven
 * children by ID and passes them, with the root, to the private constructor, so a binding exists
 * only when every child was found. getRoot returns the root LinearLayout. The binding keeps only
 * these view references and holds no other state.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public final class ActivityListenReportDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the exact layout
   * type, LinearLayout, rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressView circleProgress;

  @NonNull
  public final ImageView imgBackWhite;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final RelativeLayout rlProblemAnalysis;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLearnAgain;

  @NonNull
  public final TextView tvRightness;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScorestatus;

  @NonNull
  public final TextView tvTotalScoreRow;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * the call.
   */
  private ActivityListenReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView circleProgress, @NonNull ImageView imgBackWhite,
      @NonNull LinearLayout llBg, @NonNull RecyclerView recyview,
      @NonNull RelativeLayout rlProblemAnalysis, @NonNull TextView tvCenter,
      @NonNull TextView tvLearnAgain, @NonNull TextView tvRightness, @NonNull TextView tvScore,
      @NonNull TextView tvScorestatus, @NonNull TextView tvTotalScoreRow) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.imgBackWhite = imgBackWhite;
    this.llBg = llBg;
    this.recyview = recyview;
    this.rlProblemAnalysis = rlProblemAnalysis;
    this.tvCenter = tvCenter;
    this.tvLearnAgain = tvLearnAgain;
    this.tvRightness = tvRightness;
    this.tvScore = tvScore;
    this.tvScorestatus = tvScorestatus;
    this.tvTotalScoreRow = tvTotalScoreRow;
  }

  /**
   * Returns the same object that bind received as rootView; no new view is created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, nothing is attached, and the root gets no
    // LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root and not the parent. The
    // parent is passed only to build LayoutParams that suit it, and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_listen_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenReportDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and go straight to the
    // error path, with id still holding the ID that failed.
    missingId: {
      id = R.id.circle_progress;
      // findChildViewById searches only the descendants of rootView, so an ID on the root itself
      // would not count as found.
      CircularProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.img_back_white;
      ImageView imgBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWhite == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      id = R.id.rl_problem_analysis;
      RelativeLayout rlProblemAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rlProblemAnalysis == null) {
        break missingId;
      }

      // Checks run in this fixed order; if both tv_center and tv_score were absent, the exception
      // would name tv_center, because it is checked first.
      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_learn_again;
      TextView tvLearnAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnAgain == null) {
        break missingId;
      }

      id = R.id.tv_rightness;
      TextView tvRightness = ViewBindings.findChildViewById(rootView, id);
      if (tvRightness == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_scorestatus;
      TextView tvScorestatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScorestatus == null) {
        break missingId;
      }

      id = R.id.tv_total_score_row;
      TextView tvTotalScoreRow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreRow == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast assumes the layout's root element
      // is a LinearLayout; otherwise it throws ClassCastException here.
      return new ActivityListenReportDetailBinding((LinearLayout) rootView, circleProgress,
          imgBackWhite, llBg, recyview, rlProblemAnalysis, tvCenter, tvLearnAgain, tvRightness,
          tvScore, tvScorestatus, tvTotalScoreRow);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding at once, so no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
