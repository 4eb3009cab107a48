/*
 * Binds the report activity's scroll view and content container by id and clears both on unbind.
 * The one-argument constructor searches the whole window's decor view. unbind may run only once,
 * because a second call throws.
 */
package com.welsavel.android.ui.oraltest.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.component.MyScrollView;

public class ReportSpecialDetailActivity_ViewBinding implements Unbinder {
  private ReportSpecialDetailActivity target;

  @UiThread
  public ReportSpecialDetailActivity_ViewBinding(ReportSpecialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportSpecialDetailActivity_ViewBinding(ReportSpecialDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found has a different
    // type.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSpecialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the check above.
    this.target = null;

    target.ll_content = null;
    target.mScrollView = null;
  }
}
