/*
 * Binds a QuestionAnalysisView's title, options container and answer text to views found by id
 * under a source view, and clears those fields again on unbind. Binding happens in the
 * constructor, so the views must already exist under the source view. unbind may run only once.
 */
package com.welsavel.android.ui.listentest.analysisview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuestionAnalysisView_ViewBinding implements Unbinder {
  private QuestionAnalysisView target;

  @UiThread
  public QuestionAnalysisView_ViewBinding(QuestionAnalysisView target) {
    this(target, target);
  }

  @UiThread
  public QuestionAnalysisView_ViewBinding(QuestionAnalysisView target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view with id recycler_view must be a LinearLayout, because the lookup casts it to that
    // type and fails on any other.
    target.optionsView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'optionsView'", LinearLayout.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnalysisView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.optionsView = null;
    target.tv_answer = null;
  }
}
