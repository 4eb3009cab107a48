/*
 * Binds ReportScoreDetailActivity's tab list, content container and scroll view by ID from the
 * given source or the window's decor view; unbind sets them back to null.
 */
package com.welsavel.android.ui.oraltest.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.component.MyScrollView;

public class ReportScoreDetailActivity_ViewBinding implements Unbinder {
  private ReportScoreDetailActivity target;

  public ReportScoreDetailActivity_ViewBinding(ReportScoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportScoreDetailActivity_ViewBinding(ReportScoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the view is missing or of another type.
    target.recyview_title = Utils.findRequiredViewAsType(source, R.id.recyview_title, "field 'recyview_title'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    ReportScoreDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_title = null;
    target.ll_content = null;
    target.mScrollView = null;
  }
}
