/*
 * Binds the fragment_mission_complete layout. Besides a SmartRefreshLayout and a RecyclerView, it
 * holds two nested bindings, CommonLoadingBinding and ActivityNoTaskBinding, built from the views
 * found at the loading and nodata ids. Both inflate overloads pass their root to bind. bind looks
 * up the four ids in order and builds each nested binding right after its view is found. It throws
 * on the first id that is absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMissionCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; it is created by CommonLoadingBinding.bind on the view
   * found under R.id.loading.
   */
  @NonNull
  public final CommonLoadingBinding loading;

  @NonNull
  public final ActivityNoTaskBinding nodata;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMissionComplete;

  /**
   * Private; bind supplies the two nested bindings already built, not the raw views.
   */
  private FragmentMissionCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLoadingBinding loading, @NonNull ActivityNoTaskBinding nodata,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMissionComplete) {
    this.rootView = rootView;
    this.loading = loading;
    this.nodata = nodata;
    this.refreshLayout = refreshLayout;
    this.rvMissionComplete = rvMissionComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mission_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionCompleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id names whichever lookup failed. For example, with loading present and nodata absent, the
    // message ends in id/nodata.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs right after the view is found and before nodata is looked up, so any exception from
      // the nested bind propagates ahead of later missing-id checks.
      CommonLoadingBinding binding_loading = CommonLoadingBinding.bind(loading);

      id = R.id.nodata;
      View nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }
      // Same pattern as loading: the view is wrapped in its own binding before refreshLayout is
      // looked up.
      ActivityNoTaskBinding binding_nodata = ActivityNoTaskBinding.bind(nodata);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mission_complete;
      RecyclerView rvMissionComplete = ViewBindings.findChildViewById(rootView, id);
      if (rvMissionComplete == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException for any other root type.
      return new FragmentMissionCompleteBinding((LinearLayout) rootView, binding_loading,
          binding_nodata, refreshLayout, rvMissionComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
