/*
 * Binds the activity_study_manage layout to a TabLayout, a TextView and the app's
 * NoScrollViewPager, under a LinearLayout root. inflate inflates the layout without attaching it,
 * optionally adds the root to a parent, then calls bind. bind finds the three children in order
 * and either returns the instance or throws naming the first one that is absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStudyManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlStudyManageTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the app's own NoScrollViewPager. If the view under vp_study_manage_content is of
   * another class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpStudyManageContent;

  private ActivityStudyManageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlStudyManageTitle, @NonNull TextView tvTime,
      @NonNull NoScrollViewPager vpStudyManageContent) {
    this.rootView = rootView;
    this.tlStudyManageTitle = tlStudyManageTitle;
    this.tvTime = tvTime;
    this.vpStudyManageContent = vpStudyManageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the returned view is the layout root. Attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_study_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break skips the return and reaches the throw. If tv_time is missing, the tab layout has
    // been found but the pager is never looked up.
    missingId: {
      id = R.id.tl_study_manage_title;
      TabLayout tlStudyManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlStudyManageTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp_study_manage_content;
      NoScrollViewPager vpStudyManageContent = ViewBindings.findChildViewById(rootView, id);
      if (vpStudyManageContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws here.
      return new ActivityStudyManageBinding((LinearLayout) rootView, tlStudyManageTitle, tvTime,
          vpStudyManageContent);
    }
    // The message carries the full resource name of the first missing view, for example one ending
    // in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
