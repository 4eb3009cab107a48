/*
 * Wraps the adapter_studymission_time layout, a LinearLayout root holding a RecyclerView and a
 * TextView, in an object with final references to both. inflate creates the root and delegates to
 * bind, which looks up recyview first and then tv_time. A missing view ends in a
 * NullPointerException naming its resource instead of a partly filled binding.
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

public final class AdapterStudymissionTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final TextView tvTime;

  private AdapterStudymissionTimeBinding(@NonNull LinearLayout rootView,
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
  public static AdapterStudymissionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStudymissionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_studymission_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStudymissionTimeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block; only reaching its return produces a binding.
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

      // Casting assumes the layout root is a LinearLayout, otherwise ClassCastException.
      return new AdapterStudymissionTimeBinding((LinearLayout) rootView, recyview, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
