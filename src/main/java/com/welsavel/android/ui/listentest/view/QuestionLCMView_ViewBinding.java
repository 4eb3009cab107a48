/*
 * Fills QuestionLCMView's number and answer text fields from views found by id under a source
 * view, and throws if either is missing or is not a TextView. unbind clears both fields and may
 * run only once.
 */
package com.welsavel.android.ui.listentest.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuestionLCMView_ViewBinding implements Unbinder {
  private QuestionLCMView target;

  @UiThread
  public QuestionLCMView_ViewBinding(QuestionLCMView target) {
    this(target, target);
  }

  @UiThread
  public QuestionLCMView_ViewBinding(QuestionLCMView target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionLCMView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tv_num = null;
    target.tv_answer = null;
  }
}
