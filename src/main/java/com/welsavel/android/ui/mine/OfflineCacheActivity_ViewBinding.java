/*
 * Assigns the tab bar and pager fields of OfflineCacheActivity from the window's views and sets
 * them back to null on unbind.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.google.android.material.tabs.TabLayout;

public class OfflineCacheActivity_ViewBinding implements Unbinder {
  private OfflineCacheActivity target;

  @UiThread
  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCacheActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;
  }
}
