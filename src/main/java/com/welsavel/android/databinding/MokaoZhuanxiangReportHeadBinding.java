/*
 * Binds mokao_zhuanxiang_report_head: a LinearLayout root with eight required views, namely arrow,
 * circleProgress, comment, rlTop, showAllBtn, totalScoreTv, userScoreTv and view. Either inflate
 * overload passes the inflated root to bind. bind searches for each id in that order and throws
 * naming the first absent one. Only a full set reaches the private constructor, so all fields are
 * non-null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public final class MokaoZhuanxiangReportHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircularProgressView circleProgress;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final Button showAllBtn;

  @NonNull
  public final TextView totalScoreTv;

  @NonNull
  public final TextView userScoreTv;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view;

  private MokaoZhuanxiangReportHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull CircularProgressView circleProgress, @NonNull TextView comment,
      @NonNull LinearLayout rlTop, @NonNull Button showAllBtn, @NonNull TextView totalScoreTv,
      @NonNull TextView userScoreTv, @NonNull View view) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.circleProgress = circleProgress;
    this.comment = comment;
    this.rlTop = rlTop;
    this.showAllBtn = showAllBtn;
    this.totalScoreTv = totalScoreTv;
    this.userScoreTv = userScoreTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoZhuanxiangReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoZhuanxiangReportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.mokao_zhuanxiang_report_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoZhuanxiangReportHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      // The found view is cast to CircularProgressView on assignment, so a different widget type
      // under circle_progress throws ClassCastException rather than breaking out of the block.
      CircularProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.show_all_btn;
      Button showAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAllBtn == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      id = R.id.user_score_tv;
      TextView userScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (userScoreTv == null) {
        break missingId;
      }

      // view is the last id checked; reaching the return below means all eight lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MokaoZhuanxiangReportHeadBinding((LinearLayout) rootView, arrow, circleProgress,
          comment, rlTop, showAllBtn, totalScoreTv, userScoreTv, view);
    }
    // Example: if only show_all_btn is absent, the first four lookups succeed, id holds
    // R.id.show_all_btn at the break, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
