/*
 * Gives typed access to the views of the activity_task_students layout, whose root is a
 * FrameLayout holding linear containers and several text views. inflate builds the tree and calls
 * bind. bind finds each child by ID and either passes all of them to the private constructor or
 * throws an exception naming the first ID it could not find.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * 老师端作业学生列表页的 ViewBinding。
 */
public final class ActivityTaskStudentsBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts the given root to that type; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout barClass;

  /**
   * Declared as TextView, so the view with the btn_share ID must be a TextView or a subclass; the
   * cast on the lookup in bind enforces this.
   */
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSwitchClass;

  @NonNull
  public final LinearLayout containerFilter;

  @NonNull
  public final LinearLayout containerStudents;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTaskTitle;

  private ActivityTaskStudentsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout barClass,
      @NonNull TextView btnShare, @NonNull TextView btnSwitchClass,
      @NonNull LinearLayout containerFilter, @NonNull LinearLayout containerStudents,
      @NonNull TextView tvBadge, @NonNull TextView tvClass, @NonNull TextView tvCourseName,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.barClass = barClass;
    this.btnShare = btnShare;
    this.btnSwitchClass = btnSwitchClass;
    this.containerFilter = containerFilter;
    this.containerStudents = containerStudents;
    this.tvBadge = tvBadge;
    this.tvClass = tvClass;
    this.tvCourseName = tvCourseName;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on each call, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityTaskStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked for, happens through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_task_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated elsewhere whose root is a FrameLayout; a LinearLayout root would
   * pass every lookup and then fail the cast at the return.
   */
  @NonNull
  public static ActivityTaskStudentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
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

      id = R.id.container_filter;
      LinearLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.container_students;
      LinearLayout containerStudents = ViewBindings.findChildViewById(rootView, id);
      if (containerStudents == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // A missing tv_task_title, the last lookup, is only detected after the eight earlier lookups
      // have all succeeded; this order fixes which ID the message names.
      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      return new ActivityTaskStudentsBinding((FrameLayout) rootView, barClass, btnShare,
          btnSwitchClass, containerFilter, containerStudents, tvBadge, tvClass, tvCourseName,
          tvTaskTitle);
    }
    // Converts the numeric ID to its resource name for the message; for a missing tv_badge the
    // name ends in id/tv_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
