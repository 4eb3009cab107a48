/*
 * Gives typed, non-null access to the views of the activity_teacher_group_student layout: the
 * manage button, the empty view, the tags RecyclerView and the SwipeRefreshLayout. Both inflate
 * overloads end in bind, which finds each view by ID and builds the instance through the private
 * constructor. getRoot returns the outer LinearLayout.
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

public final class ActivityTeacherGroupStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnManage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityTeacherGroupStudentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnManage, @NonNull LinearLayout emptyView, @NonNull RecyclerView rvTags,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.emptyView = emptyView;
    this.rvTags = rvTags;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherGroupStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherGroupStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. Passing parent still gives that root layout params that suit it. Attaching is done
    // by hand below, so a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_group_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherGroupStudentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. If
    // btn_manage exists but empty_view does not, the loop breaks with id equal to R.id.empty_view.
    missingId: {
      id = R.id.btn_manage;
      Button btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, and getRoot relies on that type.
      return new ActivityTeacherGroupStudentBinding((LinearLayout) rootView, btnManage, emptyView,
          rvTags, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
