/*
 * Binds the five view fields of a ZuJuanReportHead and wires both the show-all button and the
 * arrow to its showAll method through debouncing click listeners. The two clickable views are kept
 * in fields so unbind can detach their listeners. Unbind clears everything and may run only once.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public class ZuJuanReportHead_ViewBinding implements Unbinder {
  private ZuJuanReportHead target;

  /**
   * Kept only so unbind can remove the show_all_btn listener.
   */
  private View view2131299296;

  /**
   * Kept only so unbind can remove the arrow listener.
   */
  private View view2131296471;

  public ZuJuanReportHead_ViewBinding(ZuJuanReportHead target) {
    this(target, target);
  }

  public ZuJuanReportHead_ViewBinding(final ZuJuanReportHead target, View source) {
    this.target = target;

    View view;
    target.fullScoreTV = Utils.findRequiredViewAsType(source, R.id.total_score_tv, "field 'fullScoreTV'", TextView.class);
    target.userScoreTV = Utils.findRequiredViewAsType(source, R.id.user_score_tv, "field 'userScoreTV'", TextView.class);
    target.sectionListView = Utils.findRequiredViewAsType(source, R.id.sectionlist, "field 'sectionListView'", LinearLayout.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentTV'", TextView.class);
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircularProgressView.class);
    // findRequiredView throws if the id is absent, and the description names showAll so the error
    // points at the bound method.
    view = Utils.findRequiredView(source, R.id.show_all_btn, "method 'showAll'");
    view2131299296 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap calls showAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "method 'showAll'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAll();
      }
    });
  }

  @Override
  public void unbind() {
    ZuJuanReportHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScoreTV = null;
    target.userScoreTV = null;
    target.sectionListView = null;
    target.commentTV = null;
    target.circle_progress = null;

    view2131299296.setOnClickListener(null);
    view2131299296 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
