/*
 * Gives typed access to the views of the layout_mine_buttons_student layout: five ImageViews, four
 * panels named pnl, the rlMyStudent container, and the LinearLayout root. Both inflate overloads
 * end in bind. bind looks up each child by ID, stops at the first one that is absent, and
 * otherwise calls the private constructor, so an instance never holds a null view. The root
 * appears twice, as getRoot() and as llMineButtonsStudent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class LayoutMineButtonsStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineColl;

  @NonNull
  public final ImageView ivMineMsg;

  @NonNull
  public final ImageView ivMineOffline;

  @NonNull
  public final ImageView ivMineStudent;

  @NonNull
  public final ImageView ivReleaseTask;

  /**
   * This is the root itself, the same object as rootView, and is never looked up by ID.
   */
  @NonNull
  public final LinearLayout llMineButtonsStudent;

  @NonNull
  public final RelativeLayout pnlMineColl;

  @NonNull
  public final RelativeLayout pnlMineMsg;

  @NonNull
  public final RelativeLayout pnlMineOffline;

  @NonNull
  public final RelativeLayout pnlReleaseTask;

  @NonNull
  public final RelativeLayout rlMyStudent;

  /**
   * The constructor is private so that instances come only from bind, after every child has been
   * found.
   */
  private LayoutMineButtonsStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMineColl, @NonNull ImageView ivMineMsg,
      @NonNull ImageView ivMineOffline, @NonNull ImageView ivMineStudent,
      @NonNull ImageView ivReleaseTask, @NonNull LinearLayout llMineButtonsStudent,
      @NonNull RelativeLayout pnlMineColl, @NonNull RelativeLayout pnlMineMsg,
      @NonNull RelativeLayout pnlMineOffline, @NonNull RelativeLayout pnlReleaseTask,
      @NonNull RelativeLayout rlMyStudent) {
    this.rootView = rootView;
    this.ivMineColl = ivMineColl;
    this.ivMineMsg = ivMineMsg;
    this.ivMineOffline = ivMineOffline;
    this.ivMineStudent = ivMineStudent;
    this.ivReleaseTask = ivReleaseTask;
    this.llMineButtonsStudent = llMineButtonsStudent;
    this.pnlMineColl = pnlMineColl;
    this.pnlMineMsg = pnlMineMsg;
    this.pnlMineOffline = pnlMineOffline;
    this.pnlReleaseTask = pnlReleaseTask;
    this.rlMyStudent = rlMyStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineButtonsStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineButtonsStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and attaching is done by hand afterwards;
    // with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_mine_buttons_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineButtonsStudentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_mine_coll;
      // The lookups run in field order, so when several views are missing, only the first of them
      // is named in the exception.
      ImageView ivMineColl = ViewBindings.findChildViewById(rootView, id);
      if (ivMineColl == null) {
        break missingId;
      }

      id = R.id.iv_mine_msg;
      ImageView ivMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMsg == null) {
        break missingId;
      }

      id = R.id.iv_mine_offline;
      ImageView ivMineOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivMineOffline == null) {
        break missingId;
      }

      id = R.id.iv_mine_student;
      ImageView ivMineStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivMineStudent == null) {
        break missingId;
      }

      id = R.id.iv_release_task;
      ImageView ivReleaseTask = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseTask == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id is left unchanged here; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMineButtonsStudent = (LinearLayout) rootView;

      id = R.id.pnl_mine_coll;
      RelativeLayout pnlMineColl = ViewBindings.findChildViewById(rootView, id);
      if (pnlMineColl == null) {
        break missingId;
      }

      id = R.id.pnl_mine_msg;
      RelativeLayout pnlMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (pnlMineMsg == null) {
        break missingId;
      }

      id = R.id.pnl_mine_offline;
      RelativeLayout pnlMineOffline = ViewBindings.findChildViewById(rootView, id);
      if (pnlMineOffline == null) {
        break missingId;
      }

      id = R.id.pnl_release_task;
      RelativeLayout pnlReleaseTask = ViewBindings.findChildViewById(rootView, id);
      if (pnlReleaseTask == null) {
        break missingId;
      }

      // This is the last check; if it fails, id holds R.id.rl_my_student and the exception names
      // that ID.
      id = R.id.rl_my_student;
      RelativeLayout rlMyStudent = ViewBindings.findChildViewById(rootView, id);
      if (rlMyStudent == null) {
        break missingId;
      }

      return new LayoutMineButtonsStudentBinding((LinearLayout) rootView, ivMineColl, ivMineMsg,
          ivMineOffline, ivMineStudent, ivReleaseTask, llMineButtonsStudent, pnlMineColl,
          pnlMineMsg, pnlMineOffline, pnlReleaseTask, rlMyStudent);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, if only
    // pnl_mine_msg is absent, the message ends in :id/pnl_mine_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
