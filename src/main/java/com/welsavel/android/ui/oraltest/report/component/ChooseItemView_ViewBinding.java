/*
 * Connects ChooseItemView's three annotated view fields to views found by ID under a source view,
 * and clears them again on unbind.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ChooseItemView_ViewBinding implements Unbinder {
  private ChooseItemView target;

  public ChooseItemView_ViewBinding(ChooseItemView target) {
    this(target, target);
  }

  public ChooseItemView_ViewBinding(ChooseItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view has another type, so
    // the layout must contain all three.
    target.option_id = Utils.findRequiredViewAsType(source, R.id.option_id, "field 'option_id'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.content_img = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'content_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseItemView target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option_id = null;
    target.content = null;
    target.content_img = null;
  }
}
