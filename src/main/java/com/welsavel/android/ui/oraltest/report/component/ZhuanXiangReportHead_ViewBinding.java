/*
 * Binds ZhuanXiangReportHead's display fields and sends clicks on two child views to its showAll
 * method. unbind clears the fields and removes both click listeners so the child views no longer
 * refer to the head.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public class ZhuanXiangReportHead_ViewBinding implements Unbinder {
  private ZhuanXiangReportHead target;

  /**
   * Kept as fields so unbind can detach the listeners it installed.
   */
  private View showAllBtnView;
  private View arrowView;

  public ZhuanXiangReportHead_ViewBinding(ZhuanXiangReportHead target) {
    this(target, target);
  }

  public ZhuanXiangReportHead_ViewBinding(final ZhuanXiangReportHead target, View source) {
    this.target = target;

    target.fullScoreTV = Utils.findRequiredViewAsType(source, R.id.total_score_tv, "field 'fullScoreTV'", TextView.class);
    target.userScoreTV = Utils.findRequiredViewAsType(source, R.id.user_score_tv, "field 'userScoreTV'", TextView.class);
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircularProgressView.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentTV'", TextView.class);
    showAllBtnView = Utils.findRequiredView(source, R.id.show_all_btn, "method 'showAll'");
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap calls showAll
    // only once.
    showAllBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAll();
      }
    });
    // The arrow is a second required view that leads to the same method, so either view opens the
    // full list.
    arrowView = Utils.findRequiredView(source, R.id.arrow, "method 'showAll'");
    arrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAll();
      }
    });
  }

  @Override
  public void unbind() {
    ZhuanXiangReportHead target = this.target;
    // The binding is single-use: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScoreTV = null;
    target.userScoreTV = null;
    target.circle_progress = null;
    target.commentTV = null;

    // Listeners are removed before the references are dropped, so a later tap cannot call showAll
    // on an unbound head.
    showAllBtnView.setOnClickListener(null);
    showAllBtnView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
