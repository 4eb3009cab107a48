/*
 * Looks up the single WebView of BuyVipWebViewActivity by id, under the window's decor view by
 * default, and nulls it on unbind. A missing view or a view of the wrong type makes construction
 * fail.
 */
package com.welsavel.android.ui.common.auth;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class BuyVipWebViewActivity_ViewBinding implements Unbinder {
  private BuyVipWebViewActivity target;

  public BuyVipWebViewActivity_ViewBinding(BuyVipWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipWebViewActivity_ViewBinding(BuyVipWebViewActivity target, View source) {
    this.target = target;

    target.wvContentAbout = Utils.findRequiredViewAsType(source, R.id.wv_content_about, "field 'wvContentAbout'", WebView.class);
  }

  @Override
  public void unbind() {
    BuyVipWebViewActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContentAbout = null;
  }
}
