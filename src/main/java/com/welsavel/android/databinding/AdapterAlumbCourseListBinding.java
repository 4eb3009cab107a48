/*
 * Binds one row of the layout R.layout.adapter_alumb_course_list: a RelativeLayout root with a
 * divider View and the TextViews index, res_name, tv_followup_read and tv_read. inflate creates
 * the row and hands it to bind. bind looks up the five children in that order, throws a
 * NullPointerException naming the first missing one, and otherwise builds the binding around the
 * cast root. This row has the same children as the follow-up list row plus tv_followup_read, so
 * the two bindings are not interchangeable.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterAlumbCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view class with the id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView resName;

  @NonNull
  public final TextView tvFollowupRead;

  @NonNull
  public final TextView tvRead;

  private AdapterAlumbCourseListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView index, @NonNull TextView resName, @NonNull TextView tvFollowupRead,
      @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.divider = divider;
    this.index = index;
    this.resName = resName;
    this.tvFollowupRead = tvFollowupRead;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlumbCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlumbCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, and the inflater returns the
    // row root that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.adapter_alumb_course_list, parent, false);
    // A request to attach calls addView on parent directly, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlumbCourseListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of this block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.res_name;
      TextView resName = ViewBindings.findChildViewById(rootView, id);
      if (resName == null) {
        break missingId;
      }

      // If this layout lacks tv_followup_read, bind stops here with id set to
      // R.id.tv_followup_read, and tv_read is never looked up.
      id = R.id.tv_followup_read;
      TextView tvFollowupRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupRead == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all five lookups succeed. A root of another
      // type throws a ClassCastException here.
      return new AdapterAlumbCourseListBinding((RelativeLayout) rootView, divider, index, resName,
          tvFollowupRead, tvRead);
    }
    // The resource name of the last id tried goes into the message, so it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
