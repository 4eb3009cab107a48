/*
 * Assigns UserContractActivity's WebView with id wv_content, searching the decor view unless a
 * root view is given. unbind clears the field and can succeed only once.
 */
package com.welsavel.android.ui.common.auth;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class UserContractActivity_ViewBinding implements Unbinder {
  private UserContractActivity target;

  public UserContractActivity_ViewBinding(UserContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserContractActivity_ViewBinding(UserContractActivity target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    UserContractActivity target = this.target;
    // A repeat unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
