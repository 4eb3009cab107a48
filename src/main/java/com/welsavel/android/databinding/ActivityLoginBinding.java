/*
 * Binds the activity_login layout: a RelativeLayout root with a SlidingTabLayout, a LinearLayout
 * and a NoScrollViewPager below it. One field, root, is not looked up by ID but taken from the
 * root view itself. Both inflate overloads end in bind. bind finds the three children in order and
 * throws, naming the missing ID, if any of them is absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot(). It is set by a cast, not by a search.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SlidingTabLayout top;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final NoScrollViewPager viewpagerLogin;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull SlidingTabLayout top, @NonNull LinearLayout topSection,
      @NonNull NoScrollViewPager viewpagerLogin) {
    this.rootView = rootView;
    this.root = root;
    this.top = top;
    this.topSection = topSection;
    this.viewpagerLogin = viewpagerLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "root" view; the other children are looked up in turn.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      RelativeLayout root = (RelativeLayout) rootView;

      // findChildViewById searches only the descendants of rootView, which is why the root above
      // is taken directly rather than looked up.
      id = R.id.top;
      SlidingTabLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_section;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.viewpager_login;
      NoScrollViewPager viewpagerLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLogin == null) {
        break missingId;
      }

      // The root view is passed twice, once as rootView and once as root.
      return new ActivityLoginBinding((RelativeLayout) rootView, root, top, topSection,
          viewpagerLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
