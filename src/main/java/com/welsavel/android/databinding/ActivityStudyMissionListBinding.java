/*
 * Holds typed references to the views of the study mission list layout. A caller gets an instance
 * from inflate, which inflates R.layout.activity_study_mission_list and hands the result to bind,
 * or by calling bind directly on a view tree it already has. bind looks up the eight required
 * child views in a fixed order. It either passes all of them to the private constructor or throws
 * on the first one it cannot find, so a returned instance never holds a null view.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStudyMissionListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts it to LinearLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStudy;

  @NonNull
  public final LinearLayout llTeacherLeave;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlTips;

  @NonNull
  public final TextView tvLeaveClose;

  @NonNull
  public final TextView tvLeaveContent;

  @NonNull
  public final TextView tvScorelimit;

  private ActivityStudyMissionListBinding(@NonNull LinearLayout rootView, @NonNull Button btnStudy,
      @NonNull LinearLayout llTeacherLeave, @NonNull RecyclerView recyview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlTips,
      @NonNull TextView tvLeaveClose, @NonNull TextView tvLeaveContent,
      @NonNull TextView tvScorelimit) {
    this.rootView = rootView;
    this.btnStudy = btnStudy;
    this.llTeacherLeave = llTeacherLeave;
    this.recyview = recyview;
    this.refreshLayout = refreshLayout;
    this.rlTips = rlTips;
    this.tvLeaveClose = tvLeaveClose;
    this.tvLeaveContent = tvLeaveContent;
    this.tvScorelimit = tvScorelimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a standalone view: there is no parent and nothing is attached, so the caller must place
   * getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityStudyMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // explicitly afterwards, so parent must then be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_study_mission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: if btn_study and ll_teacher_leave are present but recyview is missing, the block
   * exits with id holding R.id.recyview. The exception then names recyview, and the views later in
   * the order are never checked.
   */
  @NonNull
  public static ActivityStudyMissionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_study;
      Button btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.ll_teacher_leave;
      LinearLayout llTeacherLeave = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherLeave == null) {
        break missingId;
      }

      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      LinearLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tv_leave_close;
      TextView tvLeaveClose = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveClose == null) {
        break missingId;
      }

      id = R.id.tv_leave_content;
      TextView tvLeaveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveContent == null) {
        break missingId;
      }

      id = R.id.tv_scorelimit;
      TextView tvScorelimit = ViewBindings.findChildViewById(rootView, id);
      if (tvScorelimit == null) {
        break missingId;
      }

      return new ActivityStudyMissionListBinding((LinearLayout) rootView, btnStudy, llTeacherLeave,
          recyview, refreshLayout, rlTips, tvLeaveClose, tvLeaveContent, tvScorelimit);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
