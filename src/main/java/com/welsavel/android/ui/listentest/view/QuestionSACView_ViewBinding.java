/*
 * Binds QuestionSACView's number label and answer EditText by id under a source view, and throws
 * if either is missing or of the wrong type. unbind clears both fields.
 */
package com.welsavel.android.ui.listentest.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuestionSACView_ViewBinding implements Unbinder {
  private QuestionSACView target;

  @UiThread
  public QuestionSACView_ViewBinding(QuestionSACView target) {
    this(target, target);
  }

  @UiThread
  public QuestionSACView_ViewBinding(QuestionSACView target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ed_answer = Utils.findRequiredViewAsType(source, R.id.ed_answer, "field 'ed_answer'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSACView target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.ed_answer = null;
  }
}
