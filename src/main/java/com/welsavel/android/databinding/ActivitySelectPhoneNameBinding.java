/*
 * Binds the activity_select_phone_name layout, whose only looked-up child is the RecyclerView with
 * ID recyview, under a LinearLayout root. inflate creates the view tree, and bind resolves that
 * one ID, throwing a NullPointerException naming recyview if it is absent.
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

public final class ActivitySelectPhoneNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this view up through R.id.recyview, so renaming the field alone does not change
   * which view it finds.
   */
  @NonNull
  public final RecyclerView recyview;

  private ActivitySelectPhoneNameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyview) {
    this.rootView = rootView;
    this.recyview = recyview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPhoneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false, so the layout's root comes back for bind. If
    // attaching is asked for, it happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_select_phone_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhoneNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // With only one lookup, the block either returns a binding or breaks out with id still holding
    // R.id.recyview.
    missingId: {
      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      return new ActivitySelectPhoneNameBinding((LinearLayout) rootView, recyview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
