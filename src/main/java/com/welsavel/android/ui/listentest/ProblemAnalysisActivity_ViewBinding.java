/*
 * Binds the single answer-analysis list into ProblemAnalysisActivity's field and fails if the
 * layout lacks it. unbind nulls that field, and a second call throws.
 */
package com.welsavel.android.ui.listentest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ProblemAnalysisActivity_ViewBinding implements Unbinder {
  private ProblemAnalysisActivity target;

  public ProblemAnalysisActivity_ViewBinding(ProblemAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemAnalysisActivity_ViewBinding(ProblemAnalysisActivity target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProblemAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets a repeated unbind be caught by the check above.
    this.target = null;

    target.recyview = null;
  }
}
