/*
 * Assigns LoginActivity's SlidingTabLayout and ViewPager from one root view, which defaults to the
 * window's decor view. unbind nulls both fields and throws on a second call.
 */
package com.welsavel.android.ui.common.auth;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welsavel.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", SlidingTabLayout.class);
    // The field is named viewpager but is bound to the view with id viewpager_login; changing
    // either name means updating this lookup.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_login, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Once the first unbind has cleared this.target, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.viewpager = null;
  }
}
