/*
 * Connects a QuestionView to its layout by looking up the required title and options container by
 * id, failing at once if either is missing. unbind clears those fields again.
 */
package com.welsavel.android.ui.listentest.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuestionView_ViewBinding implements Unbinder {
  private QuestionView target;

  public QuestionView_ViewBinding(QuestionView target) {
    this(target, target);
  }

  public QuestionView_ViewBinding(QuestionView target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.optionsView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'optionsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionView target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.optionsView = null;
  }
}
