/*
 * Puts the wv_content WebView into the activity's wvContentAbout field and clears it again on
 * unbind.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class LookUpActivity_ViewBinding implements Unbinder {
  private LookUpActivity target;

  public LookUpActivity_ViewBinding(LookUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookUpActivity_ViewBinding(LookUpActivity target, View source) {
    this.target = target;

    // Throws at bind time if no view has the id wv_content or that view is not a WebView, and the
    // message names the field.
    target.wvContentAbout = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContentAbout'", WebView.class);
  }

  @Override
  public void unbind() {
    LookUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later unbind call fails at once instead of running
    // twice.
    this.target = null;

    target.wvContentAbout = null;
  }
}
