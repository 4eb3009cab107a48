/*
 * Connects GroupAnalysisView's three view fields to the views with matching ids found under a
 * source view. unbind later nulls those fields again.
 */
package com.welsavel.android.ui.listentest.analysisview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class GroupAnalysisView_ViewBinding implements Unbinder {
  private GroupAnalysisView target;

  /**
   * Uses the target itself as the search root, which works because its layout is inflated into it.
   */
  @UiThread
  public GroupAnalysisView_ViewBinding(GroupAnalysisView target) {
    this(target, target);
  }

  @UiThread
  public GroupAnalysisView_ViewBinding(GroupAnalysisView target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class. A
    // missing id or wrong type throws, naming the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAnalysisView target = this.target;
    // The target reference is cleared before the fields, so a second unbind call fails here
    // instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tips = null;
    target.mRootView = null;
  }
}
