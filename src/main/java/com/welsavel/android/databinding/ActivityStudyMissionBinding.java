/*
 * Binds the activity_study_mission layout to a FrameLayout, a plain slider View, three tab
 * TextViews and the app's NoScrollViewPager, under a LinearLayout root. inflate inflates the
 * layout unattached, adds it to a parent if asked, then hands it to bind. bind looks up the six
 * children in order and returns an instance only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.NoScrollViewPager;

public final class ActivityStudyMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llTabCapsule;

  /**
   * Typed as plain View, so it has only View methods unless cast.
   */
  @NonNull
  public final View tabSlider;

  /**
   * The three tab labels are separate fields and not a collection. Each one must be found on its
   * own for binding to succeed.
   */
  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final NoScrollViewPager vpStudyMissionContent;

  private ActivityStudyMissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llTabCapsule, @NonNull View tabSlider, @NonNull TextView tvTab0,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull NoScrollViewPager vpStudyMissionContent) {
    this.rootView = rootView;
    this.llTabCapsule = llTabCapsule;
    this.tabSlider = tabSlider;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.vpStudyMissionContent = vpStudyMissionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, and not parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_study_mission, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break from any check jumps to the throw below. For example, a missing tv_tab_1 stops the
    // search after three successful lookups, and tv_tab_2 and the pager are never looked up.
    missingId: {
      id = R.id.ll_tab_capsule;
      FrameLayout llTabCapsule = ViewBindings.findChildViewById(rootView, id);
      if (llTabCapsule == null) {
        break missingId;
      }

      id = R.id.tab_slider;
      View tabSlider = ViewBindings.findChildViewById(rootView, id);
      if (tabSlider == null) {
        break missingId;
      }

      id = R.id.tv_tab_0;
      TextView tvTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.vp_study_mission_content;
      NoScrollViewPager vpStudyMissionContent = ViewBindings.findChildViewById(rootView, id);
      if (vpStudyMissionContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStudyMissionBinding((LinearLayout) rootView, llTabCapsule, tabSlider,
          tvTab0, tvTab1, tvTab2, vpStudyMissionContent);
    }
    // Converts the failing ID into its package:id/entry name so the exception states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
