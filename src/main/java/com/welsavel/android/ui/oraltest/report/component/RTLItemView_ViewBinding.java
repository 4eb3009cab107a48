/*
 * Binds RTLItemView's eight annotated fields to the views in its layout, using the same
 * ButterKnife pattern as the other item views. Each field is looked up by id under source; a
 * missing or wrongly typed view fails at bind time with the field named. unbind nulls every field
 * and throws if it is called a second time.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class RTLItemView_ViewBinding implements Unbinder {
  private RTLItemView target;

  /**
   * The view itself is the root to search, since RTLItemView inflates its layout into itself.
   */
  public RTLItemView_ViewBinding(RTLItemView target) {
    this(target, target);
  }

  public RTLItemView_ViewBinding(RTLItemView target, View source) {
    this.target = target;

    target.indexLayout = Utils.findRequiredViewAsType(source, R.id.que_index_layout, "field 'indexLayout'", LinearLayout.class);
    target.indexTxt = Utils.findRequiredViewAsType(source, R.id.que_index, "field 'indexTxt'", TextView.class);
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'scoreTxt'", TextView.class);
    // The accuracy_bar id must hold an EvalDimensPercentBar, or the cast check fails.
    target.accuracyPercentBar = Utils.findRequiredViewAsType(source, R.id.accuracy_bar, "field 'accuracyPercentBar'", EvalDimensPercentBar.class);
    target.retellImgView = Utils.findRequiredViewAsType(source, R.id.retell_image, "field 'retellImgView'", ImageView.class);
    target.myAnswerTxtView = Utils.findRequiredViewAsType(source, R.id.retell_answer, "field 'myAnswerTxtView'", TextView.class);
    target.myAudioView = Utils.findRequiredViewAsType(source, R.id.playmy, "field 'myAudioView'", PlayAudioView.class);
    target.solidView = Utils.findRequiredView(source, R.id.item_solid, "field 'solidView'");
  }

  /**
   * Clearing target first makes a repeated unbind throw rather than silently do nothing.
   */
  @Override
  public void unbind() {
    RTLItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexLayout = null;
    target.indexTxt = null;
    target.scoreTxt = null;
    target.accuracyPercentBar = null;
    target.retellImgView = null;
    target.myAnswerTxtView = null;
    target.myAudioView = null;
    target.solidView = null;
  }
}
