/*
 * Gives typed access to the views of the layout_mine_buttons_teacher layout. It has the same shape
 * as LayoutMineButtonsStudentBinding, but every ID and field carries a teacher suffix: five
 * ImageViews, four pnl panels, rlMyStudentTeacher, and the LinearLayout root. Both inflate
 * overloads end in bind, which finds each child by ID, throws on the first one that is absent, and
 * otherwise builds the instance through the private constructor, so no field is ever null.
 * llMineButtonsTeacher is the same object as the root that getRoot returns.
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

public final class LayoutMineButtonsTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineCollTeacher;

  @NonNull
  public final ImageView ivMineMsgTeacher;

  @NonNull
  public final ImageView ivMineOfflineTeacher;

  @NonNull
  public final ImageView ivMineStudentTeacher;

  @NonNull
  public final ImageView ivReleaseTaskTeacher;

  /**
   * This is the root view, not a child found by ID, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMineButtonsTeacher;

  @NonNull
  public final RelativeLayout pnlMineCollTeacher;

  @NonNull
  public final RelativeLayout pnlMineMsgTeacher;

  @NonNull
  public final RelativeLayout pnlMineOfflineTeacher;

  @NonNull
  public final RelativeLayout pnlReleaseTaskTeacher;

  @NonNull
  public final RelativeLayout rlMyStudentTeacher;

  /**
   * Private, so that bind is the only way to obtain an instance, and bind calls it only after
   * finding every child.
   */
  private LayoutMineButtonsTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMineCollTeacher, @NonNull ImageView ivMineMsgTeacher,
      @NonNull ImageView ivMineOfflineTeacher, @NonNull ImageView ivMineStudentTeacher,
      @NonNull ImageView ivReleaseTaskTeacher, @NonNull LinearLayout llMineButtonsTeacher,
      @NonNull RelativeLayout pnlMineCollTeacher, @NonNull RelativeLayout pnlMineMsgTeacher,
      @NonNull RelativeLayout pnlMineOfflineTeacher, @NonNull RelativeLayout pnlReleaseTaskTeacher,
      @NonNull RelativeLayout rlMyStudentTeacher) {
    this.rootView = rootView;
    this.ivMineCollTeacher = ivMineCollTeacher;
    this.ivMineMsgTeacher = ivMineMsgTeacher;
    this.ivMineOfflineTeacher = ivMineOfflineTeacher;
    this.ivMineStudentTeacher = ivMineStudentTeacher;
    this.ivReleaseTaskTeacher = ivReleaseTaskTeacher;
    this.llMineButtonsTeacher = llMineButtonsTeacher;
    this.pnlMineCollTeacher = pnlMineCollTeacher;
    this.pnlMineMsgTeacher = pnlMineMsgTeacher;
    this.pnlMineOfflineTeacher = pnlMineOfflineTeacher;
    this.pnlReleaseTaskTeacher = pnlReleaseTaskTeacher;
    this.rlMyStudentTeacher = rlMyStudentTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineButtonsTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineButtonsTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to produce suitable layout params, and attaching
    // happens below; when attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_mine_buttons_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineButtonsTeacherBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_mine_coll_teacher;
      // findChildViewById searches only within rootView; a null result jumps past the constructor
      // call to the throw.
      ImageView ivMineCollTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCollTeacher == null) {
        break missingId;
      }

      id = R.id.iv_mine_msg_teacher;
      ImageView ivMineMsgTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMsgTeacher == null) {
        break missingId;
      }

      id = R.id.iv_mine_offline_teacher;
      ImageView ivMineOfflineTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivMineOfflineTeacher == null) {
        break missingId;
      }

      id = R.id.iv_mine_student_teacher;
      ImageView ivMineStudentTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivMineStudentTeacher == null) {
        break missingId;
      }

      id = R.id.iv_release_task_teacher;
      ImageView ivReleaseTaskTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseTaskTeacher == null) {
        break missingId;
      }

      // The root is taken as is, with no ID check, so id is not updated here; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMineButtonsTeacher = (LinearLayout) rootView;

      id = R.id.pnl_mine_coll_teacher;
      RelativeLayout pnlMineCollTeacher = ViewBindings.findChildViewById(rootView, id);
      if (pnlMineCollTeacher == null) {
        break missingId;
      }

      id = R.id.pnl_mine_msg_teacher;
      RelativeLayout pnlMineMsgTeacher = ViewBindings.findChildViewById(rootView, id);
      if (pnlMineMsgTeacher == null) {
        break missingId;
      }

      id = R.id.pnl_mine_offline_teacher;
      RelativeLayout pnlMineOfflineTeacher = ViewBindings.findChildViewById(rootView, id);
      if (pnlMineOfflineTeacher == null) {
        break missingId;
      }

      id = R.id.pnl_release_task_teacher;
      RelativeLayout pnlReleaseTaskTeacher = ViewBindings.findChildViewById(rootView, id);
      if (pnlReleaseTaskTeacher == null) {
        break missingId;
      }

      id = R.id.rl_my_student_teacher;
      // If this final lookup fails, id holds R.id.rl_my_student_teacher and the message names it,
      // even though every earlier view was found.
      RelativeLayout rlMyStudentTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rlMyStudentTeacher == null) {
        break missingId;
      }

      return new LayoutMineButtonsTeacherBinding((LinearLayout) rootView, ivMineCollTeacher,
          ivMineMsgTeacher, ivMineOfflineTeacher, ivMineStudentTeacher, ivReleaseTaskTeacher,
          llMineButtonsTeacher, pnlMineCollTeacher, pnlMineMsgTeacher, pnlMineOfflineTeacher,
          pnlReleaseTaskTeacher, rlMyStudentTeacher);
    }
    // getResourceName maps the numeric ID back to a package:type/entry name. For example, if only
    // pnl_release_task_teacher is missing, the message ends in :id/pnl_release_task_teacher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
