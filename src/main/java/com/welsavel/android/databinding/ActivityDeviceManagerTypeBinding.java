/*
 * Wraps the activity_device_manager_type layout. The inflate overloads build the view tree and
 * hand it to bind. bind looks up the two required LinearLayouts by ID and either returns a holder
 * with direct references or throws, naming the first ID it could not find. Callers then use
 * getRoot as the content view and read llT1 and llT2 without further lookups.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityDeviceManagerTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llT1;

  @NonNull
  public final LinearLayout llT2;

  private ActivityDeviceManagerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llT1, @NonNull LinearLayout llT2) {
    this.rootView = rootView;
    this.llT1 = llT1;
    this.llT2 = llT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // the parent without adding the view to it. The view is added on the next line only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_manager_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagerTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_t1;
      LinearLayout llT1 = ViewBindings.findChildViewById(rootView, id);
      if (llT1 == null) {
        break missingId;
      }

      id = R.id.ll_t2;
      LinearLayout llT2 = ViewBindings.findChildViewById(rootView, id);
      if (llT2 == null) {
        break missingId;
      }

      return new ActivityDeviceManagerTypeBinding((LinearLayout) rootView, llT1, llT2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
