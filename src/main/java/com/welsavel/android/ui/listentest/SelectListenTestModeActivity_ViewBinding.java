/*
 * Routes taps on the exercise-mode and exam-mode buttons to SelectListenTestModeActivity's
 * onClick. Neither view is stored on the activity. The binding keeps both views itself so unbind
 * can detach their listeners, and unbind throws if it is called a second time.
 */
package com.welsavel.android.ui.listentest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SelectListenTestModeActivity_ViewBinding implements Unbinder {
  private SelectListenTestModeActivity target;

  /**
   * These views are only click sources, so this class is the one place that holds them until
   * unbind.
   */
  private View exerciseModeBtnView;

  private View examModeBtnView;

  public SelectListenTestModeActivity_ViewBinding(SelectListenTestModeActivity target) {
    // The views are found from the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public SelectListenTestModeActivity_ViewBinding(final SelectListenTestModeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing button id makes this lookup throw, and its message names the onClick method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.exercise_mode_btn, "method 'onClick'");
    exerciseModeBtnView = view;
    // Debouncing drops repeat taps until the main thread re-enables clicks, so a double tap does
    // not open ListenActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_mode_btn, "method 'onClick'");
    examModeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectListenTestModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    // Detaching the listeners stops the buttons from calling the activity after unbinding.
    exerciseModeBtnView.setOnClickListener(null);
    exerciseModeBtnView = null;
    examModeBtnView.setOnClickListener(null);
    examModeBtnView = null;
  }
}
