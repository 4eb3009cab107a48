/*
 * Binds the teacher task report layout, whose root is a FrameLayout, to eleven typed fields. These
 * include a nested ScrollView and a RingProgressView from the app's teacher UI package. Both
 * inflate overloads route into bind. bind finds every child by ID in a fixed order and builds the
 * binding only when none is missing, and otherwise throws with the missing ID's resource name.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.teacher.RingProgressView;

public final class ActivityTeacherTaskReportBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, while the looked-up children are public and final.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout barClass;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSwitchClass;

  @NonNull
  public final LinearLayout containerSections;

  @NonNull
  public final RingProgressView ringProgress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCompleteLabel;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  /**
   * Callers cannot reach this directly; bind supplies it with non-null views only.
   */
  private ActivityTeacherTaskReportBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout barClass, @NonNull TextView btnShare, @NonNull TextView btnSwitchClass,
      @NonNull LinearLayout containerSections, @NonNull RingProgressView ringProgress,
      @NonNull ScrollView scrollView, @NonNull TextView tvClass,
      @NonNull TextView tvCompleteLabel, @NonNull TextView tvCompleteNum,
      @NonNull TextView tvScore, @NonNull TextView tvScoreLabel) {
    this.rootView = rootView;
    this.barClass = barClass;
    this.btnShare = btnShare;
    this.btnSwitchClass = btnSwitchClass;
    this.containerSections = containerSections;
    this.ringProgress = ringProgress;
    this.scrollView = scrollView;
    this.tvClass = tvClass;
    this.tvCompleteLabel = tvCompleteLabel;
    this.tvCompleteNum = tvCompleteNum;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
  }

  /**
   * The returned FrameLayout is the view that bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityTeacherTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the code calls parent.addView on it.
   */
  @NonNull
  public static ActivityTeacherTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the view passed to bind is always the
    // layout's own root and not the parent group.
    View root = inflater.inflate(R.layout.activity_teacher_task_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a FrameLayout, and the lookups search beneath it for
   * each ID.
   */
  @NonNull
  public static ActivityTeacherTaskReportBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A miss sets id to the failed ID and skips the rest. If ring_progress is absent, for
    // instance, the later lookups are never run and the error names ring_progress.
    missingId: {
      id = R.id.bar_class;
      LinearLayout barClass = ViewBindings.findChildViewById(rootView, id);
      if (barClass == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_switch_class;
      TextView btnSwitchClass = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchClass == null) {
        break missingId;
      }

      id = R.id.container_sections;
      LinearLayout containerSections = ViewBindings.findChildViewById(rootView, id);
      if (containerSections == null) {
        break missingId;
      }

      // The view found here must be a RingProgressView, because its ID is read into that type.
      id = R.id.ring_progress;
      RingProgressView ringProgress = ViewBindings.findChildViewById(rootView, id);
      if (ringProgress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_complete_label;
      TextView tvCompleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLabel == null) {
        break missingId;
      }

      id = R.id.tv_complete_num;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      // All eleven views were found at this point.
      return new ActivityTeacherTaskReportBinding((FrameLayout) rootView, barClass, btnShare,
          btnSwitchClass, containerSections, ringProgress, scrollView, tvClass, tvCompleteLabel,
          tvCompleteNum, tvScore, tvScoreLabel);
    }
    // The resource name replaces the raw integer in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
