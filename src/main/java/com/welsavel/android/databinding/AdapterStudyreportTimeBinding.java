/*
 * Binds the adapter_studyreport_time layout, a LinearLayout root with a RecyclerView and a
 * TextView, to final fields for direct access. Both inflate overloads end in bind, the single
 * place the private constructor runs, so every instance holds views found by id.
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

public final class AdapterStudyreportTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final TextView tvTime;

  private AdapterStudyreportTimeBinding(@NonNull LinearLayout rootView,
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
  public static AdapterStudyreportTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStudyreportTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_studyreport_time, parent, false);
    // Needs a non-null parent when attachToParent is true; addView keeps the layout params the
    // inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStudyreportTimeBinding bind(@NonNull View rootView) {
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

      return new AdapterStudyreportTimeBinding((LinearLayout) rootView, recyview, tvTime);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
