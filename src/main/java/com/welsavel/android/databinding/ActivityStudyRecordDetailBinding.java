/*
 * Binds the study record detail layout, a LinearLayout root holding a refresh container and a
 * RecyclerView. inflate produces the view tree and passes it to bind. bind requires both children
 * and otherwise throws a NullPointerException naming the first missing id.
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

public final class ActivityStudyRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMineStudyRecordDetail;

  /**
   * Private, so instances come only from bind, after both children were found non-null.
   */
  private ActivityStudyRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMineStudyRecordDetail) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMineStudyRecordDetail = rvMineStudyRecordDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * refreshLayout is checked before rv_mine_study_record_detail. If both are absent, the message
   * names only refreshLayout.
   */
  @NonNull
  public static ActivityStudyRecordDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mine_study_record_detail;
      RecyclerView rvMineStudyRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMineStudyRecordDetail == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after both lookups succeed. A wrong root
      // type therefore surfaces as a ClassCastException rather than as the missing-view message.
      return new ActivityStudyRecordDetailBinding((LinearLayout) rootView, refreshLayout,
          rvMineStudyRecordDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
