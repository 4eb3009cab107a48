/*
 * Binds the teacher task detail layout, whose root is a ScrollView, to typed view fields. Both
 * inflate methods end in bind, and a caller can also pass an already inflated tree straight to
 * bind. bind resolves all fourteen child views by ID before it calls the private constructor. The
 * result is therefore either a binding with every field set or a NullPointerException naming the
 * first absent ID.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityTeacherTaskDetailBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, while the child views are public
   * final fields.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout barClass;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnStudents;

  @NonNull
  public final TextView btnSwitchClass;

  @NonNull
  public final LinearLayout containerQuestion;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCompleteLabel;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvQuestionEmpty;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityTeacherTaskDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout barClass, @NonNull TextView btnReport, @NonNull TextView btnStudents,
      @NonNull TextView btnSwitchClass, @NonNull LinearLayout containerQuestion,
      @NonNull LinearLayout header, @NonNull TextView tvClass, @NonNull TextView tvCompleteLabel,
      @NonNull TextView tvCompleteNum, @NonNull TextView tvCourseName,
      @NonNull TextView tvQuestionEmpty, @NonNull TextView tvScore, @NonNull TextView tvScoreLabel,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.barClass = barClass;
    this.btnReport = btnReport;
    this.btnStudents = btnStudents;
    this.btnSwitchClass = btnSwitchClass;
    this.containerQuestion = containerQuestion;
    this.header = header;
    this.tvClass = tvClass;
    this.tvCompleteLabel = tvCompleteLabel;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCourseName = tvCourseName;
    this.tvQuestionEmpty = tvQuestionEmpty;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvTaskTitle = tvTaskTitle;
  }

  /**
   * Returns the same view bind received, cast to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityTeacherTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * with parent.addView.
   */
  @NonNull
  public static ActivityTeacherTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done below, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_teacher_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityTeacherTaskDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup jumps to the error path while id still holds the failed ID. For example,
    // if everything up to tv_course_name is found but tv_question_empty is not, id equals
    // R.id.tv_question_empty at the break.
    missingId: {
      id = R.id.bar_class;
      LinearLayout barClass = ViewBindings.findChildViewById(rootView, id);
      if (barClass == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_students;
      TextView btnStudents = ViewBindings.findChildViewById(rootView, id);
      if (btnStudents == null) {
        break missingId;
      }

      id = R.id.btn_switch_class;
      TextView btnSwitchClass = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchClass == null) {
        break missingId;
      }

      id = R.id.container_question;
      LinearLayout containerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestion == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_question_empty;
      TextView tvQuestionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionEmpty == null) {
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

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityTeacherTaskDetailBinding((ScrollView) rootView, barClass, btnReport,
          btnStudents, btnSwitchClass, containerQuestion, header, tvClass, tvCompleteLabel,
          tvCompleteNum, tvCourseName, tvQuestionEmpty, tvScore, tvScoreLabel, tvTaskTitle);
    }
    // Turns the numeric ID into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
