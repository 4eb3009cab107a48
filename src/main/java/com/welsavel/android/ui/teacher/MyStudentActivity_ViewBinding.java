/*
 * Binds MyStudentActivity's WebView and back ImageView by id, throwing through
 * findRequiredViewAsType when either view is missing or of another type, and nulls both fields on
 * unbind.
 */
package com.welsavel.android.ui.teacher;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class MyStudentActivity_ViewBinding implements Unbinder {
  private MyStudentActivity target;

  public MyStudentActivity_ViewBinding(MyStudentActivity target) {
    // Uses the window's decor view as the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public MyStudentActivity_ViewBinding(MyStudentActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyStudentActivity target = this.target;
    // Unbinding is one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.back = null;
  }
}
