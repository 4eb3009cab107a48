/*
 * Butter Knife binding for SACReportView: the constructor looks up each of the nine annotated
 * views in the source view by id and assigns it to the matching field, and unbind sets those
 * fields back to null. The one-argument constructor uses the report view itself as the source, so
 * the layout must already be inflated into it and must contain every id listed here.
 */
package com.welsavel.android.ui.oraltest.report.sectionreportview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;

public class SACReportView_ViewBinding implements Unbinder {
  private SACReportView target;

  public SACReportView_ViewBinding(SACReportView target) {
    // The target view doubles as the root in which the ids are searched.
    this(target, target);
  }

  public SACReportView_ViewBinding(SACReportView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the expected type; the quoted field name is used
    // in the error if it does not.
    target.indexTxt = Utils.findRequiredViewAsType(source, R.id.que_index, "field 'indexTxt'", TextView.class);
    target. choiceLay = Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'choiceLay'", LinearLayout.class);
    target.resultTxt = Utils.findRequiredViewAsType(source, R.id.mul_select_result, "field 'resultTxt'", TextView.class);
    target. secondIndexTxt = Utils.findRequiredViewAsType(source, R.id.second_que_index, "field 'secondIndexTxt'", TextView.class);
    target.quesContainer = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'quesContainer'", LinearLayout.class);
    target.rl_noanswer = Utils.findRequiredViewAsType(source, R.id.rl_noanswer, "field 'rl_noanswer'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.retell_answer = Utils.findRequiredViewAsType(source, R.id.retell_answer, "field 'retell_answer'", TextView.class);
    target. playAudioView= Utils.findRequiredViewAsType(source, R.id.playmy, "field 'playAudioView'", PlayAudioView.class);

  }

  @Override
  public void unbind() {
    // The target is cleared before its fields are, so a second unbind call reaches the exception
    // instead of nulling fields again.
    SACReportView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTxt = null;
    target.choiceLay = null;
    target.resultTxt = null;
    target.secondIndexTxt = null;
    target.quesContainer = null;
    target.rl_noanswer = null;
    target.header = null;
    target.retell_answer = null;
    target.playAudioView = null;

  }
}
