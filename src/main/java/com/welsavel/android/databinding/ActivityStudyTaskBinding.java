/*
 * Binds the study task layout: a back ImageView, a Toolbar, a TabLayout and a NoScrollViewPager
 * under a LinearLayout root. inflate creates the tree and calls bind, which looks up the children
 * in order and throws a NullPointerException naming the first missing id. The root is also exposed
 * as the public field root, which is the same object getRoot returns.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStudyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it from rootView instead of
   * looking up a child id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TabLayout top;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityStudyTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout root, @NonNull Toolbar toolBar, @NonNull TabLayout top,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.root = root;
    this.toolBar = toolBar;
    this.top = top;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is taken by casting rootView rather than by lookup, so it has no id check. This
      // cast runs right after back is found, so a root that is not a LinearLayout throws
      // ClassCastException before tool_bar, top and viewpager are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Example: with back and tool_bar present but top missing, id is R.id.top when the block is
      // left, and viewpager is never looked up.
      id = R.id.top;
      TabLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityStudyTaskBinding((LinearLayout) rootView, back, root, toolBar, top,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
