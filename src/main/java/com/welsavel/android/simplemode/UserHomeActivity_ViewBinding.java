/*
 * Connects UserHomeActivity's view fields to the views in its layout, and sends taps on the play
 * view to that activity's onViewClicked. The one-argument constructor uses the window's decor view
 * as the root. unbind clears the bound fields and the click listener, and it fails if called
 * twice.
 */
package com.welsavel.android.simplemode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.flyco.tablayout.CommonTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  /**
   * Holds the play view so that unbind can remove its click listener.
   */
  private View view2131298772;

  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails at once if an id is absent from the layout or bound to a view of another
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tabLayout'", CommonTabLayout.class);
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu_layout, "field 'bottomMenuLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", CircleImageView.class);
    view2131298772 = view;
    // Debouncing collapses rapid repeated taps on the play view into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_msgcount = Utils.findRequiredViewAsType(source, R.id.tv_msgcount, "field 'tv_msgcount'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // Calling unbind after the bindings are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.bottomMenuLayout = null;
    target.mViewPager = null;
    target.play = null;
    target.tv_msgcount = null;

    view2131298772.setOnClickListener(null);
    view2131298772 = null;
  }
}
