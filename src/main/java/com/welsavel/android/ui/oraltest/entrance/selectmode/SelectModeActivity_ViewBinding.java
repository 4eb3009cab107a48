/*
 * Connects SelectModeActivity to its layout. Both mode buttons are looked up in the window's decor
 * view, or in a given root, and each gets a debouncing click listener that forwards to
 * onModeSelected. unbind undoes this once by clearing the listeners and references; a second call
 * throws IllegalStateException.
 */
package com.welsavel.android.ui.oraltest.entrance.selectmode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SelectModeActivity_ViewBinding implements Unbinder {
  private SelectModeActivity target;

  private View exerciseModeBtnView;
  private View examModeBtnView;

  public SelectModeActivity_ViewBinding(SelectModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectModeActivity_ViewBinding(final SelectModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, so the layout must contain
    // both buttons.
    view = Utils.findRequiredView(source, R.id.exercise_mode_btn, "method 'onModeSelected'");
    exerciseModeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_mode_btn, "method 'onModeSelected'");
    examModeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeSelected(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    exerciseModeBtnView.setOnClickListener(null);
    exerciseModeBtnView = null;
    examModeBtnView.setOnClickListener(null);
    examModeBtnView = null;
  }
}
