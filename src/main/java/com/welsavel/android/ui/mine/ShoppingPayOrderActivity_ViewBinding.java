/*
 * Butter Knife binding for ShoppingPayOrderActivity: copies the back button, title bar, title text
 * and pay WebView from the source view, by default the window's decor view, into its fields, and
 * unbind nulls them again.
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

public class ShoppingPayOrderActivity_ViewBinding implements Unbinder {
  private ShoppingPayOrderActivity target;

  public ShoppingPayOrderActivity_ViewBinding(ShoppingPayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingPayOrderActivity_ViewBinding(ShoppingPayOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvPayOrder = Utils.findRequiredViewAsType(source, R.id.wv_pay_order, "field 'wvPayOrder'", WebView.class);
  }

  @Override
  public void unbind() {
    ShoppingPayOrderActivity target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.flLayout = null;
    target.tvTitle = null;
    target.wvPayOrder = null;
  }
}
