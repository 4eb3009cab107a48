/*
 * Butter Knife binding for ReleaseTaskActivity's WebView. The one-argument constructor searches
 * the window's decor view, and unbind nulls the field, throwing IllegalStateException if it is
 * called twice. @UiThread marks the constructors for the main thread, and @CallSuper requires any
 * override of unbind to call it.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ReleaseTaskActivity_ViewBinding implements Unbinder {
  private ReleaseTaskActivity target;

  @UiThread
  public ReleaseTaskActivity_ViewBinding(ReleaseTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTaskActivity_ViewBinding(ReleaseTaskActivity target, View source) {
    this.target = target;

    target.wv_release_task = Utils.findRequiredViewAsType(source, R.id.wv_release_task, "field 'wv_release_task'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_release_task = null;
  }
}
