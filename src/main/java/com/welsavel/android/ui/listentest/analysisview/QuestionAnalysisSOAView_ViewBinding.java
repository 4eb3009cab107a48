/*
 * Connects QuestionAnalysisSOAView's label, content, layout and card fields to the views with
 * matching ids under a source view. unbind clears those fields again.
 */
package com.welsavel.android.ui.listentest.analysisview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuestionAnalysisSOAView_ViewBinding implements Unbinder {
  private QuestionAnalysisSOAView target;

  /**
   * The target view itself is the search root, since its layout is inflated into it.
   */
  @UiThread
  public QuestionAnalysisSOAView_ViewBinding(QuestionAnalysisSOAView target) {
    this(target, target);
  }

  @UiThread
  public QuestionAnalysisSOAView_ViewBinding(QuestionAnalysisSOAView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of the wrong class. The message names the field
    // being bound.
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.option_id, "field 'tv_option'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'tv_content'", TextView.class);
    target.mChooseLayout = Utils.findRequiredViewAsType(source, R.id.txt_layout, "field 'mChooseLayout'", RelativeLayout.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnalysisSOAView target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_option = null;
    target.tv_content = null;
    target.mChooseLayout = null;
    target.card_view = null;
  }
}
