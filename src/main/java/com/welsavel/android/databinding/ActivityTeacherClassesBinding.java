/*
 * Binds the activity_teacher_classes layout: a FrameLayout root holding a loading container and a
 * RecyclerView. bind finds both by id in that order and throws a NullPointerException naming the
 * first one absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityTeacherClassesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView rvClasses;

  private ActivityTeacherClassesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutLoading, @NonNull RecyclerView rvClasses) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.rvClasses = rvClasses;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView. Inflating unattached ensures bind
   * receives the FrameLayout root rather than the parent.
   */
  @NonNull
  public static ActivityTeacherClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so if layout_loading is found but rv_classes is not, the
    // message reports rv_classes.
    missingId: {
      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rv_classes;
      RecyclerView rvClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvClasses == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a root of another type,
      // even when both children exist.
      return new ActivityTeacherClassesBinding((FrameLayout) rootView, layoutLoading, rvClasses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
