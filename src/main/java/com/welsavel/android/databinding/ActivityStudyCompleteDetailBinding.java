/*
 * Binds the activity_study_complete_detail layout to its LinearLayout root and the single
 * RecyclerView under it. inflate builds the tree and hands it to bind, which returns an instance
 * only when that RecyclerView is found.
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

/**
 * The constructor is private, so instances come only from bind, with both references final and
 * non-null.
 */
public final class ActivityStudyCompleteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCompleteDetail;

  private ActivityStudyCompleteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCompleteDetail) {
    this.rootView = rootView;
    this.rvCompleteDetail = rvCompleteDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyCompleteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyCompleteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root. Attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_study_complete_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyCompleteDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // With one required child this is the only lookup, and a null result goes straight to the
      // throw naming rv_complete_detail.
      id = R.id.rv_complete_detail;
      RecyclerView rvCompleteDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCompleteDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStudyCompleteDetailBinding((LinearLayout) rootView, rvCompleteDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
