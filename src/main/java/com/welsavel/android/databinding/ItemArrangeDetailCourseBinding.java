/*
 * Inflates or wraps the item_arrange_detail_course layout and holds typed references to its
 * LinearLayout root and to its two TextViews, tv_course_name and tv_course_rate. Both inflate
 * overloads end in bind, the one place where children are resolved by id. So a binding object
 * exists only when every required view was found.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemArrangeDetailCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseRate;

  private ItemArrangeDetailCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseRate) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCourseRate = tvCourseRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangeDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangeDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while still returning the item's own root. Attaching by hand below keeps root
    // pointing at the item rather than at the parent.
    View root = inflater.inflate(R.layout.item_arrange_detail_course, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangeDetailCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_rate;
      TextView tvCourseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRate == null) {
        break missingId;
      }

      return new ItemArrangeDetailCourseBinding((LinearLayout) rootView, tvCourseName,
          tvCourseRate);
    }
    // id still holds the value set just before the failed lookup. If tv_course_name was found but
    // tv_course_rate was not, the message ends in id/tv_course_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
