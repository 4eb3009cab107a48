/*
 * Gives typed access to the activity_listen_record layout: a LinearLayout root holding a
 * SmartRefreshLayout and a RecyclerView. inflate delegates to bind, which resolves both by id and
 * throws a NullPointerException naming the first one missing.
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

public final class ActivityListenRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the com.scwang.smartrefresh.layout library, so the element with id refreshLayout
   * must be that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStudentRecord;

  private ActivityListenRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStudentRecord) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvStudentRecord = rvStudentRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_listen_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Example: if refreshLayout exists but rv_student_record does not, id now holds
      // R.id.rv_student_record. The block is left and the message ends in id/rv_student_record.
      id = R.id.rv_student_record;
      RecyclerView rvStudentRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentRecord == null) {
        break missingId;
      }

      return new ActivityListenRecordBinding((LinearLayout) rootView, refreshLayout,
          rvStudentRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
