/*
 * Connects HomeActivity's tab layout, bottom menu, pager, play button and message-count view to
 * views found by id, and routes clicks on the play button to target.onViewClicked. The play view
 * is also kept here so unbind can detach its click listener as well as null the target's fields.
 * Construction must happen after the layout is set, and unbind may run only once.
 */
package com.welsavel.android.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.flyco.tablayout.CommonTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Held only so unbind can remove the listener it attached to this view.
   */
  private View playView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tabLayout'", CommonTabLayout.class);
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu_layout, "field 'bottomMenuLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    // The view is fetched untyped first because it is needed both for the typed field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", CircleImageView.class);
    playView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so quick
    // double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_msgcount = Utils.findRequiredViewAsType(source, R.id.tv_msgcount, "field 'tv_msgcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.bottomMenuLayout = null;
    target.mViewPager = null;
    target.play = null;
    target.tv_msgcount = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // stored view.
    playView.setOnClickListener(null);
    playView = null;
  }
}
