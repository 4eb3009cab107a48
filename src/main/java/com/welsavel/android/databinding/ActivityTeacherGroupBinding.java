/*
 * Exposes typed references to the activity_teacher_group layout: a LinearLayout root, an add
 * button, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads hand the new root to
 * bind, which resolves the three ids in order and throws on the first missing one, so callers
 * never see a null field.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityTeacherGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddGroup;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * swipeRefresh and rvGroup are looked up separately, so the refresh indicator must be stopped
   * through this field, not through the list.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityTeacherGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddGroup,
      @NonNull RecyclerView rvGroup, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
    this.rvGroup = rvGroup;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not the parent. parent must be non-null
    // whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_teacher_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherGroupBinding bind(@NonNull View rootView) {
    int id;
    // If btn_add_group and rv_group are found but swipe_refresh is not, id is left as
    // R.id.swipe_refresh and the message names it.
    missingId: {
      id = R.id.btn_add_group;
      Button btnAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a LinearLayout.
      return new ActivityTeacherGroupBinding((LinearLayout) rootView, btnAddGroup, rvGroup,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
