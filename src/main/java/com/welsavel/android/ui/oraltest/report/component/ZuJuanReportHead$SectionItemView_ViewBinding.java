/*
 * Binds the two TextViews of a ZuJuanReportHead.SectionItemView from its inflated hierarchy and
 * clears them again on unbind. The first constructor uses the item itself as the lookup root, and
 * unbind may run only once.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ZuJuanReportHead$SectionItemView_ViewBinding implements Unbinder {
  private ZuJuanReportHead.SectionItemView target;

  public ZuJuanReportHead$SectionItemView_ViewBinding(ZuJuanReportHead.SectionItemView target) {
    this(target, target);
  }

  public ZuJuanReportHead$SectionItemView_ViewBinding(ZuJuanReportHead.SectionItemView target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view found is
    // not a TextView.
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTV'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.section_title_tv, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    ZuJuanReportHead.SectionItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTV = null;
    target.titleView = null;
  }
}
