/*
 * Connects QuestionAnalysisLCMView's number, answer and user-answer TextViews to the views with
 * matching ids under a source view. unbind nulls them again.
 */
package com.welsavel.android.ui.listentest.analysisview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuestionAnalysisLCMView_ViewBinding implements Unbinder {
  private QuestionAnalysisLCMView target;

  /**
   * The target view itself is the search root, since its layout is inflated into it.
   */
  @UiThread
  public QuestionAnalysisLCMView_ViewBinding(QuestionAnalysisLCMView target) {
    this(target, target);
  }

  @UiThread
  public QuestionAnalysisLCMView_ViewBinding(QuestionAnalysisLCMView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not a TextView, with the field name in the
    // message.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_useranswer = Utils.findRequiredViewAsType(source, R.id.tv_useranswer, "field 'tv_useranswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnalysisLCMView target = this.target;
    // Nulling target first makes a repeated unbind throw here rather than succeed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_answer = null;
    target.tv_useranswer = null;
  }
}
