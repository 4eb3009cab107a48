/*
 * Binds MKReportActivity's three view fields: the constructors find each view by ID in the given
 * source, or in the window's decor view, and assign it; unbind clears them and throws
 * IllegalStateException if called again.
 */
package com.welsavel.android.ui.oraltest.report;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.component.MyScrollView;

public class MKReportActivity_ViewBinding implements Unbinder {
  private MKReportActivity target;

  public MKReportActivity_ViewBinding(MKReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MKReportActivity_ViewBinding(MKReportActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the view is missing or has
    // another type.
    target.mReportHeader = Utils.findRequiredViewAsType(source, R.id.report_head, "field 'mReportHeader'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    target.mReportListView = Utils.findRequiredViewAsType(source, R.id.report_container, "field 'mReportListView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MKReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportHeader = null;
    target.mScrollView = null;
    target.mReportListView = null;
  }
}
