/*
 * Connects ChooseQuestionView's question text, picture and option container fields to views in its
 * layout, failing at bind time if an id is missing or has the wrong type. unbind nulls those
 * fields and throws if called a second time. No click handlers are bound here.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ChooseQuestionView_ViewBinding implements Unbinder {
  private ChooseQuestionView target;

  public ChooseQuestionView_ViewBinding(ChooseQuestionView target) {
    this(target, target);
  }

  public ChooseQuestionView_ViewBinding(ChooseQuestionView target, View source) {
    this.target = target;

    target.mQuesTxt = Utils.findRequiredViewAsType(source, R.id.que_no, "field 'mQuesTxt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.optionsView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'optionsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuesTxt = null;
    target.img = null;
    target.optionsView = null;
  }
}
