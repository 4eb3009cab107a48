/*
 * Butter Knife binding for ShoppingMallActivity: fills the back button, title bar, title text and
 * mall WebView from the source view, by default the window's decor view, and unbind nulls them
 * again.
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

public class ShoppingMallActivity_ViewBinding implements Unbinder {
  private ShoppingMallActivity target;

  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target, View source) {
    this.target = target;

    // back, flLayout and tvTitle are fields inherited from ShoppingPayOrderActivity.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Binds wvShoppingMall and not the inherited wvPayOrder, which therefore stays null on this
    // screen.
    target.wvShoppingMall = Utils.findRequiredViewAsType(source, R.id.wv_shopping_mall, "field 'wvShoppingMall'", WebView.class);
  }

  @Override
  public void unbind() {
    ShoppingMallActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.flLayout = null;
    target.tvTitle = null;
    target.wvShoppingMall = null;
  }
}
