/*
 * Wraps the activity_composition_intro layout, whose only bound view is its ScrollView root; no
 * child views are looked up by id. inflate inflates the layout and passes the view to bind. bind
 * checks for null and casts the view.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsavel.android.R;

public final class ActivityCompositionIntroBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityCompositionIntroBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_composition_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositionIntroBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below. The cast
    // throws ClassCastException if the root is not a ScrollView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCompositionIntroBinding((ScrollView) rootView);
  }
}
