/*
 * Binds the activity_release_task layout, a LinearLayout root around a single WebView, so callers
 * reach both through typed fields. inflate inflates R.layout.activity_release_task and hands the
 * root to bind. bind looks up R.id.wv_release_task and either builds the binding or throws with
 * that id's resource name.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityReleaseTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the private constructor and never null, since bind returns only after finding it.
   */
  @NonNull
  public final WebView wvReleaseTask;

  private ActivityReleaseTaskBinding(@NonNull LinearLayout rootView,
      @NonNull WebView wvReleaseTask) {
    this.rootView = rootView;
    this.wvReleaseTask = wvReleaseTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the result passed to bind. A true attachToParent then adds it
    // through addView, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_release_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseTaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.wv_release_task;
      WebView wvReleaseTask = ViewBindings.findChildViewById(rootView, id);
      if (wvReleaseTask == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReleaseTaskBinding((LinearLayout) rootView, wvReleaseTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
