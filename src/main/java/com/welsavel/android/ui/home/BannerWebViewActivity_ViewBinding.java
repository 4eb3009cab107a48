/*
 * Finds the wv_question WebView in the activity's decor view, or in a given root view, and assigns
 * it to wvQuestion. unbind clears that field.
 */
package com.welsavel.android.ui.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class BannerWebViewActivity_ViewBinding implements Unbinder {
  private BannerWebViewActivity target;

  public BannerWebViewActivity_ViewBinding(BannerWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerWebViewActivity_ViewBinding(BannerWebViewActivity target, View source) {
    this.target = target;

    target.wvQuestion = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wvQuestion'", WebView.class);
  }

  @Override
  public void unbind() {
    BannerWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind call hits the IllegalStateException
    // above.
    this.target = null;

    target.wvQuestion = null;
  }
}
