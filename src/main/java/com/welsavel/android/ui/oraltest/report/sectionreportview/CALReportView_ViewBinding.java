/*
 * Binds the question container, no-answer panel and header of a CALReportView, and clears them on
 * unbind. The one-argument constructor searches the view itself. A missing id or wrong type throws
 * during lookup, and a second unbind throws because target is already null.
 */
package com.welsavel.android.ui.oraltest.report.sectionreportview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class CALReportView_ViewBinding implements Unbinder {
  private CALReportView target;

  public CALReportView_ViewBinding(CALReportView target) {
    this(target, target);
  }

  public CALReportView_ViewBinding(CALReportView target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the lookup fails.
    target.quesContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'quesContainer'", LinearLayout.class);
    target.rl_noanswer = Utils.findRequiredViewAsType(source, R.id.rl_noanswer, "field 'rl_noanswer'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CALReportView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quesContainer = null;
    target.rl_noanswer = null;
    target.header = null;
  }
}
