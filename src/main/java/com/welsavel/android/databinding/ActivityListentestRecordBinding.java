/*
 * Binds the activity_listentest_record layout, whose LinearLayout root contains an ImageView, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads lead to bind. bind looks the three
 * children up by ID in a fixed order and builds the binding only when all three are present.
 * Otherwise it throws, naming the resource of the first missing ID.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityListentestRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackBlack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityListentestRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackBlack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgBackBlack = imgBackBlack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListentestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no LayoutParams
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListentestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listentest_record, parent, false);
    // Attaching is kept out of inflate so that bind still receives the layout root. With
    // attachToParent true, a parent has to be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListentestRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.img_back_black;
      ImageView imgBackBlack = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBlack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same ID name appears in the study-record binding, but each binding searches only its
      // own rootView, so the two never mix.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The argument order must match the private constructor, which assigns each view to the
      // field of the same name.
      return new ActivityListentestRecordBinding((LinearLayout) rootView, imgBackBlack,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
