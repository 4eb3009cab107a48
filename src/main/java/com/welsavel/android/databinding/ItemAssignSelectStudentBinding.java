/*
 * Inflates or wraps the item_assign_select_student layout and exposes its LinearLayout root along
 * with an index TextView, a selected ImageView, and student_class and student_name TextViews.
 * Every inflate path ends in bind. There the four children are resolved in a fixed order, and the
 * first one absent aborts with an exception. The root is reused as cardView, so the two fields are
 * one object.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemAssignSelectStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView studentClass;

  @NonNull
  public final TextView studentName;

  private ItemAssignSelectStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView index, @NonNull ImageView selected,
      @NonNull TextView studentClass, @NonNull TextView studentName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.index = index;
    this.selected = selected;
    this.studentClass = studentClass;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignSelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is the item root. The
    // explicit addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_assign_select_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignSelectStudentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root becomes cardView through a cast, with no lookup, and throws ClassCastException if
      // the root is not a LinearLayout.
      final LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.student_class;
      TextView studentClass = ViewBindings.findChildViewById(rootView, id);
      if (studentClass == null) {
        break missingId;
      }

      // student_name is checked last, so when both it and student_class are absent, the exception
      // names student_class.
      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      return new ItemAssignSelectStudentBinding((LinearLayout) rootView, cardView, index,
          selected, studentClass, studentName);
    }
    // getResourceName turns the leftover int id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
