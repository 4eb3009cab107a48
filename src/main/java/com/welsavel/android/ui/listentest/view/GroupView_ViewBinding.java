/*
 * Looks up GroupView's title, tips and container views by id under a source view and stores them
 * in its fields, and unbind sets those fields back to null. A view that is missing or of the wrong
 * type makes the lookup throw with a message naming the field.
 */
package com.welsavel.android.ui.listentest.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class GroupView_ViewBinding implements Unbinder {
  private GroupView target;

  @UiThread
  public GroupView_ViewBinding(GroupView target) {
    this(target, target);
  }

  @UiThread
  public GroupView_ViewBinding(GroupView target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tips = null;
    target.mRootView = null;
  }
}
