/*
 * Binds AdStartActivity's three view fields to views in the layout and clears them again on
 * unbind. Each lookup fails at once if the id is missing or the view has another type. Unbinding a
 * second time throws because the target reference has already been cleared.
 */
package com.welsavel.android.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class AdStartActivity_ViewBinding implements Unbinder {
  private AdStartActivity target;

  public AdStartActivity_ViewBinding(AdStartActivity target) {
    // Looks the views up under the window's decor view, which is the whole activity tree.
    this(target, target.getWindow().getDecorView());
  }

  public AdStartActivity_ViewBinding(AdStartActivity target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'img'", ImageView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
  }

  @Override
  public void unbind() {
    AdStartActivity target = this.target;
    // Unbinding a second time is treated as a misuse and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.img = null;
    target.tv_open = null;
  }
}
