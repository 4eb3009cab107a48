/*
 * Connects ListenReportDetailActivity to its layout. Four views are stored into the activity's
 * fields. Three more, back, problem analysis and learn again, are only click sources that all call
 * the activity's onClick. unbind clears the fields and detaches those listeners, and a second call
 * throws.
 */
package com.welsavel.android.ui.listentest;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ListenReportDetailActivity_ViewBinding implements Unbinder {
  private ListenReportDetailActivity target;

  /**
   * The three click-only views have no field on the activity, so they are held here to let unbind
   * remove their listeners.
   */
  private View rlProblemAnalysisView;

  private View imgBackWhiteView;

  private View tvLearnAgainView;

  public ListenReportDetailActivity_ViewBinding(ListenReportDetailActivity target) {
    // The decor view is the search root, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public ListenReportDetailActivity_ViewBinding(final ListenReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_scorestatus = Utils.findRequiredViewAsType(source, R.id.tv_scorestatus, "field 'tv_scorestatus'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_rightness = Utils.findRequiredViewAsType(source, R.id.tv_rightness, "field 'tv_rightness'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    // The error text names only the method because this view is required just as a click source
    // and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_problem_analysis, "method 'onClick'");
    rlProblemAnalysisView = view;
    // Debouncing ignores repeat taps until the main thread re-enables clicks, so one quick double
    // tap cannot start two requests or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_white, "method 'onClick'");
    imgBackWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn_again, "method 'onClick'");
    tvLearnAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListenReportDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_scorestatus = null;
    target.tv_score = null;
    target.tv_rightness = null;
    target.recyview = null;

    // Listeners are detached so the released views no longer call back into the activity.
    rlProblemAnalysisView.setOnClickListener(null);
    rlProblemAnalysisView = null;
    imgBackWhiteView.setOnClickListener(null);
    imgBackWhiteView = null;
    tvLearnAgainView.setOnClickListener(null);
    tvLearnAgainView = null;
  }
}
