/*
 * Gives typed access to the LinearLayout root of activity_select_listen_test_mode and to its two
 * LinearLayout entries, exam_mode_btn and exercise_mode_btn. inflate builds the layout and hands
 * its root to bind, which fetches both views by ID. If one cannot be found, bind throws a
 * NullPointerException that names it, so a binding that is returned never holds a null.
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

public final class ActivitySelectListenTestModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both button fields are declared as LinearLayout, not as a Button type, so the layout must use
   * LinearLayout, or a subclass of it, for these IDs.
   */
  @NonNull
  public final LinearLayout examModeBtn;

  @NonNull
  public final LinearLayout exerciseModeBtn;

  private ActivitySelectListenTestModeBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySelectListenTestModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectListenTestModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_listen_test_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectListenTestModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // exam_mode_btn is checked first. If both views are absent, only exam_mode_btn appears in the
    // error.
    missingId: {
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

      // Cast to LinearLayout, so the layout's top element must be a LinearLayout.
      return new ActivitySelectListenTestModeBinding((LinearLayout) rootView, examModeBtn,
          exerciseModeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
