/*
 * Binds the back icon, the title bar layout, the title text and the purchase WebView for
 * BuyCardActivity. unbind() clears all four once.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class BuyCardActivity_ViewBinding implements Unbinder {
  private BuyCardActivity target;

  public BuyCardActivity_ViewBinding(BuyCardActivity target) {
    // Views are resolved under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCardActivity_ViewBinding(BuyCardActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // fl_layout is bound as a RelativeLayout; a different view type under that id makes the lookup
    // throw.
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvBuyCard = Utils.findRequiredViewAsType(source, R.id.wv_buy_card, "field 'wvBuyCard'", WebView.class);
  }

  @Override
  public void unbind() {
    BuyCardActivity target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.flLayout = null;
    target.tvTitle = null;
    target.wvBuyCard = null;
  }
}
