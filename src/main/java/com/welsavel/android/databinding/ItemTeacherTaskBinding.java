/*
 * Binds the item_teacher_task layout: a ConstraintLayout root holding two image views, a
 * LinearLayout, a FlowLayout from the app's own widget package and six text views. The inflate
 * methods produce the root and delegate to bind. bind finds the ten children in a fixed order and
 * builds the binding only when all of them exist, so the fields can be used without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.FlowLayout;

public final class ItemTeacherTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llScoreLimit;

  /**
   * Despite the ll prefix, this field is a FlowLayout, and bind assigns the lookup result to that
   * type. The view with id ll_tags must therefore be a FlowLayout or a subclass of it, or binding
   * throws ClassCastException.
   */
  @NonNull
  public final FlowLayout llTags;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvOtherTeacher;

  @NonNull
  public final TextView tvScoreLimitValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are positional and six of them are TextViews, so the call in bind must keep
   * this exact order for each text to land in its field.
   */
  private ItemTeacherTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCover, @NonNull LinearLayout llScoreLimit,
      @NonNull FlowLayout llTags, @NonNull TextView tvCreateTime, @NonNull TextView tvDeadline,
      @NonNull TextView tvMeta, @NonNull TextView tvOtherTeacher,
      @NonNull TextView tvScoreLimitValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.llScoreLimit = llScoreLimit;
    this.llTags = llTags;
    this.tvCreateTime = tvCreateTime;
    this.tvDeadline = tvDeadline;
    this.tvMeta = tvMeta;
    this.tvOtherTeacher = tvOtherTeacher;
    this.tvScoreLimitValue = tvScoreLimitValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, and parent only provides layout params. The explicit
    // addView follows when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherTaskBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every lookup, its value at a break is the first missing id in this
    // order: iv_check, iv_cover, ll_score_limit, ll_tags, then the six texts. Once one lookup
    // fails, later views are not looked up.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_score_limit;
      LinearLayout llScoreLimit = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLimit == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      FlowLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_meta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tv_other_teacher;
      TextView tvOtherTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeacher == null) {
        break missingId;
      }

      id = R.id.tv_score_limit_value;
      TextView tvScoreLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a ConstraintLayout fails
      // at this cast with ClassCastException, not with the missing-view error.
      return new ItemTeacherTaskBinding((ConstraintLayout) rootView, ivCheck, ivCover, llScoreLimit,
              llTags, tvCreateTime, tvDeadline, tvMeta, tvOtherTeacher, tvScoreLimitValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
