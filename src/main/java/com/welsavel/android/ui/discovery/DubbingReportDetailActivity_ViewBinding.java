/*
 * Looks up the activity's four score labels and its list view in the inflated layout and stores
 * them in its fields; unbind clears them again.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DubbingReportDetailActivity_ViewBinding implements Unbinder {
  private DubbingReportDetailActivity target;

  public DubbingReportDetailActivity_ViewBinding(DubbingReportDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DubbingReportDetailActivity_ViewBinding(DubbingReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type; the quoted text names the
    // field in that error.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_accuracyScore = Utils.findRequiredViewAsType(source, R.id.tv_accuracyScore, "field 'tv_accuracyScore'", TextView.class);
    target.tv_doneScore = Utils.findRequiredViewAsType(source, R.id.tv_doneScore, "field 'tv_doneScore'", TextView.class);
    target.tv_fluentScore = Utils.findRequiredViewAsType(source, R.id.tv_fluentScore, "field 'tv_fluentScore'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DubbingReportDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_score = null;
    target.tv_accuracyScore = null;
    target.tv_doneScore = null;
    target.tv_fluentScore = null;
    target.recyview = null;
  }
}
