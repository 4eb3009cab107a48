/*
 * Binds the title, tips and exam layout views of a SectionsView by id, throwing if any is absent
 * from the inflated layout. unbind sets them back to null.
 */
package com.welsavel.android.ui.listentest.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SectionsView_ViewBinding implements Unbinder {
  private SectionsView target;

  public SectionsView_ViewBinding(SectionsView target) {
    this(target, target);
  }

  public SectionsView_ViewBinding(SectionsView target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // This is the container that SectionsView fills with group views.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SectionsView target = this.target;
    // A repeated unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tips = null;
    target.mRootView = null;
  }
}
