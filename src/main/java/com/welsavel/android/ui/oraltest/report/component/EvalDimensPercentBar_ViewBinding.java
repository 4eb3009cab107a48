/*
 * Assigns EvalDimensPercentBar's name label, progress bar and percentage label from views found by
 * ID, and nulls them on unbind.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class EvalDimensPercentBar_ViewBinding implements Unbinder {
  private EvalDimensPercentBar target;

  public EvalDimensPercentBar_ViewBinding(EvalDimensPercentBar target) {
    this(target, target);
  }

  public EvalDimensPercentBar_ViewBinding(EvalDimensPercentBar target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type raises an exception naming the field, so the
    // inflated layout must supply all three before binding.
    target.dimenNameTxt = Utils.findRequiredViewAsType(source, R.id.dim_name, "field 'dimenNameTxt'", TextView.class);
    target.percentBar = Utils.findRequiredViewAsType(source, R.id.percent_bar, "field 'percentBar'", ProgressBar.class);
    target.percentValueTxt = Utils.findRequiredViewAsType(source, R.id.percent_value, "field 'percentValueTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    EvalDimensPercentBar target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dimenNameTxt = null;
    target.percentBar = null;
    target.percentValueTxt = null;
  }
}
