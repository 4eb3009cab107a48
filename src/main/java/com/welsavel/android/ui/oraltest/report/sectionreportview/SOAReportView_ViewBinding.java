/*
 * Butter Knife binding for SOAReportView: the constructor finds the question container, no-answer
 * panel and header by id in the source view and assigns them to the target's fields, and unbind
 * nulls them. The layout must contain all three ids.
 */
package com.welsavel.android.ui.oraltest.report.sectionreportview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SOAReportView_ViewBinding implements Unbinder {
  private SOAReportView target;

  public SOAReportView_ViewBinding(SOAReportView target) {
    // Uses the report view itself as the view in which the ids are searched.
    this(target, target);
  }

  public SOAReportView_ViewBinding(SOAReportView target, View source) {
    this.target = target;

    target.quesContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'quesContainer'", LinearLayout.class);
    target.rl_noanswer = Utils.findRequiredViewAsType(source, R.id.rl_noanswer, "field 'rl_noanswer'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SOAReportView target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quesContainer = null;
    target.rl_noanswer = null;
    target.header = null;
  }
}
