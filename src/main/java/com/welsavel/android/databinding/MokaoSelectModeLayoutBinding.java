/*
 * Binds the mokao_select_mode_layout layout: its LinearLayout root plus examModeBtn and
 * exerciseModeBtn, both LinearLayouts. Inflation goes through bind, which finds the two children
 * by id and throws on the first one missing, so a returned instance always holds both.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoSelectModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examModeBtn;

  @NonNull
  public final LinearLayout exerciseModeBtn;

  private MokaoSelectModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examModeBtn, @NonNull LinearLayout exerciseModeBtn) {
    this.rootView = rootView;
    this.examModeBtn = examModeBtn;
    this.exerciseModeBtn = exerciseModeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoSelectModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoSelectModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mokao_select_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoSelectModeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // exam_mode_btn is checked before exercise_mode_btn, so if both are absent the message names
      // exam_mode_btn.
      id = R.id.exam_mode_btn;
      LinearLayout examModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (examModeBtn == null) {
        break missingId;
      }

      id = R.id.exercise_mode_btn;
      LinearLayout exerciseModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseModeBtn == null) {
        break missingId;
      }

      return new MokaoSelectModeLayoutBinding((LinearLayout) rootView, examModeBtn,
          exerciseModeBtn);
    }
    // getResourceName maps the id held at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
