/*
 * Binds the activity_listen_study_record layout, a LinearLayout root holding a SmartRefreshLayout
 * and a RecyclerView. Inflation always ends in bind. bind finds both children by ID and only then
 * builds the binding, so both public fields stay non-null for the binding's whole life.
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

public final class ActivityListenStudyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMineListenStudyRecord;

  private ActivityListenStudyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMineListenStudyRecord) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMineListenStudyRecord = rvMineListenStudyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. Attaching, when
    // asked for, happens through addView before binding.
    View root = inflater.inflate(R.layout.activity_listen_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenStudyRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The refresh layout is checked first, so if both children are missing the exception names
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mine_listen_study_record;
      RecyclerView rvMineListenStudyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvMineListenStudyRecord == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityListenStudyRecordBinding((LinearLayout) rootView, refreshLayout,
          rvMineListenStudyRecord);
    }
    // When control leaves the labeled block through a break, id still holds the ID of the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
