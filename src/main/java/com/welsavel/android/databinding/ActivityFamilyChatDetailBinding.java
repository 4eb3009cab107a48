/*
 * Wraps the activity_family_chat_detail layout with no ID lookups, so the binding holds only its
 * LinearLayout root. inflate produces the tree and bind casts it.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsavel.android.R;

public final class ActivityFamilyChatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFamilyChatDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyChatDetailBinding bind(@NonNull View rootView) {
    // With no child views to check, this explicit test is the only guard. It turns a null root
    // into a NullPointerException named rootView instead of a binding that wraps null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFamilyChatDetailBinding((LinearLayout) rootView);
  }
}
