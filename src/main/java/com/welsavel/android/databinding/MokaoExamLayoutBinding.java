/*
 * Wraps the mokao_exam_layout layout: a LinearLayout root with the exam_center and
 * exercise_mode_bottom LinearLayouts, three Buttons, an MKMediaView, the quit_ask TextView and the
 * submit_btn LinearLayout. inflate builds the layout and passes its root to bind. bind looks up
 * all eight children by id in a fixed order and throws for the first one missing. The binding then
 * holds every child as a final field for the life of that view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.MKMediaView;

public final class MokaoExamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examCenter;

  @NonNull
  public final Button examNextStep;

  @NonNull
  public final Button examPreStep;

  @NonNull
  public final MKMediaView examUcMedia;

  @NonNull
  public final LinearLayout exerciseModeBottom;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final TextView quitAsk;

  @NonNull
  public final LinearLayout submitBtn;

  private MokaoExamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examCenter, @NonNull Button examNextStep, @NonNull Button examPreStep,
      @NonNull MKMediaView examUcMedia, @NonNull LinearLayout exerciseModeBottom,
      @NonNull Button pauseBtn, @NonNull TextView quitAsk, @NonNull LinearLayout submitBtn) {
    this.rootView = rootView;
    this.examCenter = examCenter;
    this.examNextStep = examNextStep;
    this.examPreStep = examPreStep;
    this.examUcMedia = examUcMedia;
    this.exerciseModeBottom = exerciseModeBottom;
    this.pauseBtn = pauseBtn;
    this.quitAsk = quitAsk;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params and the addView below
    // attaches; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mokao_exam_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoExamLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eight lookups, so the break leaves it on the first missing
    // view. If exam_center through pause_btn are found but quit_ask is not, the exception names
    // quit_ask and submit_btn is never looked up.
    missingId: {
      id = R.id.exam_center;
      LinearLayout examCenter = ViewBindings.findChildViewById(rootView, id);
      if (examCenter == null) {
        break missingId;
      }

      id = R.id.exam_next_step;
      Button examNextStep = ViewBindings.findChildViewById(rootView, id);
      if (examNextStep == null) {
        break missingId;
      }

      id = R.id.exam_pre_step;
      Button examPreStep = ViewBindings.findChildViewById(rootView, id);
      if (examPreStep == null) {
        break missingId;
      }

      id = R.id.exam_uc_media;
      // The MKMediaView type is checked by this assignment, so a view of another class under
      // exam_uc_media throws ClassCastException instead of reaching the null check.
      MKMediaView examUcMedia = ViewBindings.findChildViewById(rootView, id);
      if (examUcMedia == null) {
        break missingId;
      }

      id = R.id.exercise_mode_bottom;
      LinearLayout exerciseModeBottom = ViewBindings.findChildViewById(rootView, id);
      if (exerciseModeBottom == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.quit_ask;
      TextView quitAsk = ViewBindings.findChildViewById(rootView, id);
      if (quitAsk == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, throwing ClassCastException for any other root type.
      return new MokaoExamLayoutBinding((LinearLayout) rootView, examCenter, examNextStep,
          examPreStep, examUcMedia, exerciseModeBottom, pauseBtn, quitAsk, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
