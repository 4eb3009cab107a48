/*
 * Binds RPGItemView's annotated fields to the views in its layout, using the ButterKnife binding
 * pattern. The constructor looks up each field by its resource id under source and assigns it. A
 * missing id, or a view of the wrong type, fails with an exception that quotes the field
 * description string. unbind reverses this by nulling every field it set, and it can run only
 * once.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public class RPGItemView_ViewBinding implements Unbinder {
  private RPGItemView target;

  /**
   * Uses the target itself as the root to search, which fits RPGItemView because it inflates its
   * layout into itself.
   */
  public RPGItemView_ViewBinding(RPGItemView target) {
    this(target, target);
  }

  public RPGItemView_ViewBinding(RPGItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view to the field's type, so each id in the layout
    // must hold a compatible widget.
    target.indexLayout = Utils.findRequiredViewAsType(source, R.id.que_index_layout, "field 'indexLayout'", LinearLayout.class);
    target.indexTxt = Utils.findRequiredViewAsType(source, R.id.que_index, "field 'indexTxt'", TextView.class);
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'scoreTxt'", TextView.class);
    // Each dial and its text are bound to the ids of their own names, as in RPGItemView's @BindView annotations.
    target.fluencyPercentBar = Utils.findRequiredViewAsType(source, R.id.circle_fluency_bar, "field 'fluencyPercentBar'", CircularProgressView.class);
    target.integrityPercentBar = Utils.findRequiredViewAsType(source, R.id.circle_integrity_bar, "field 'integrityPercentBar'", CircularProgressView.class);
    target.accuracyPercentBar = Utils.findRequiredViewAsType(source, R.id.circle_accuracy_bar, "field 'accuracyPercentBar'", CircularProgressView.class);
    target.tv_fluencyPercentBar = Utils.findRequiredViewAsType(source, R.id.tv_fluency_bar, "field 'tv_fluencyPercentBar'", TextView.class);
    target.tv_integrityPercentBar = Utils.findRequiredViewAsType(source, R.id.tv_integrity_bar, "field 'tv_integrityPercentBar'", TextView.class);
    target.tv_accuracyPercentBar = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_bar, "field 'tv_accuracyPercentBar'", TextView.class);
    target.myAnswerTxtView = Utils.findRequiredViewAsType(source, R.id.queTxt, "field 'myAnswerTxtView'", TextView.class);
    // ansAudioView and solidView are plain View fields, so they need no cast and use
    // findRequiredView.
    target.ansAudioView = Utils.findRequiredView(source, R.id.playAns, "field 'ansAudioView'");
    target.ansAudioImage = Utils.findRequiredViewAsType(source, R.id.playAns_image, "field 'ansAudioImage'", ImageView.class);
    target.myAudioView = Utils.findRequiredViewAsType(source, R.id.playmy, "field 'myAudioView'", PlayAudioView.class);
    target.solidView = Utils.findRequiredView(source, R.id.item_solid, "field 'solidView'");
  }

  /**
   * target is cleared before the fields, so a second call finds null and throws. Nulling the
   * fields then releases the child views that the target held.
   */
  @Override
  public void unbind() {
    RPGItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexLayout = null;
    target.indexTxt = null;
    target.scoreTxt = null;
    target.fluencyPercentBar = null;
    target.integrityPercentBar = null;
    target.accuracyPercentBar = null;
    target.tv_fluencyPercentBar = null;
    target.tv_integrityPercentBar = null;
    target.tv_accuracyPercentBar = null;
    target.myAnswerTxtView = null;
    target.ansAudioView = null;
    target.ansAudioImage = null;
    target.myAudioView = null;
    target.solidView = null;
  }
}
