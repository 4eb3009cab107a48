/*
 * Gives typed access to the RecyclerView and the TextView of the adapter_studyrecord_time layout,
 * whose root is cast to LinearLayout. Callers either inflate the layout here or bind an already
 * inflated root. Both routes check each required child in bind, recyview before tv_time, and fail
 * fast with the name of the first absent one.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterStudyrecordTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final TextView tvTime;

  private AdapterStudyrecordTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyview, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.recyview = recyview;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStudyrecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStudyrecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which would then return parent instead of the
    // new root; the root is added by hand below when asked.
    View root = inflater.inflate(R.layout.adapter_studyrecord_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStudyrecordTimeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path after the block can report the one
    // that failed.
    int id;
    missingId: {
      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterStudyrecordTimeBinding((LinearLayout) rootView, recyview, tvTime);
    }
    // For example, if recyview is present but tv_time is not, id still holds R.id.tv_time here and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
