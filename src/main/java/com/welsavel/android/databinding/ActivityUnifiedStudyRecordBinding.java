/*
 * Binds the unified study record layout, a LinearLayout root holding one RecyclerView. Inflation
 * always goes through bind. bind returns a binding when the list is present and otherwise throws
 * naming rv_unified_study_record.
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

public final class ActivityUnifiedStudyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUnifiedStudyRecord;

  /**
   * Reached only from bind with a found RecyclerView.
   */
  private ActivityUnifiedStudyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUnifiedStudyRecord) {
    this.rootView = rootView;
    this.rvUnifiedStudyRecord = rvUnifiedStudyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params.
   */
  @NonNull
  public static ActivityUnifiedStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent because parent.addView is called on it.
   */
  @NonNull
  public static ActivityUnifiedStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_unified_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, the only possible error names rv_unified_study_record, and a
   * root that is not a LinearLayout fails the cast.
   */
  @NonNull
  public static ActivityUnifiedStudyRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_unified_study_record;
      RecyclerView rvUnifiedStudyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvUnifiedStudyRecord == null) {
        break missingId;
      }

      return new ActivityUnifiedStudyRecordBinding((LinearLayout) rootView, rvUnifiedStudyRecord);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
