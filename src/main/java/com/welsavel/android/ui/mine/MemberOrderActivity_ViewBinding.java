/*
 * Looks up the member order WebView by id into the activity's field and nulls it on unbind;
 * unbinding twice throws IllegalStateException.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class MemberOrderActivity_ViewBinding implements Unbinder {
  private MemberOrderActivity target;

  @UiThread
  public MemberOrderActivity_ViewBinding(MemberOrderActivity target) {
    // Searches the whole window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOrderActivity_ViewBinding(MemberOrderActivity target, View source) {
    this.target = target;

    target.wv_member_order = Utils.findRequiredViewAsType(source, R.id.wv_member_order, "field 'wv_member_order'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_member_order = null;
  }
}
