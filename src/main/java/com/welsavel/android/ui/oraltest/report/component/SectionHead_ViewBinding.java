/*
 * Binds SectionHead's three display fields to the views of its inflated layout, and unbind clears
 * them. There are no click bindings, so unbinding only resets fields.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public class SectionHead_ViewBinding implements Unbinder {
  private SectionHead target;

  public SectionHead_ViewBinding(SectionHead target) {
    this(target, target);
  }

  /**
   * Searches the given source, which is the head itself when the one-argument constructor is used,
   * and throws if any of the three ids is missing or has the wrong type.
   */
  public SectionHead_ViewBinding(SectionHead target, View source) {
    this.target = target;

    target.user_score_tv = Utils.findRequiredViewAsType(source, R.id.user_score_tv, "field 'user_score_tv'", TextView.class);
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircularProgressView.class);
    target.total_score_tv = Utils.findRequiredViewAsType(source, R.id.total_score_tv, "field 'total_score_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionHead target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_score_tv = null;
    target.circle_progress = null;
    target.total_score_tv = null;
  }
}
