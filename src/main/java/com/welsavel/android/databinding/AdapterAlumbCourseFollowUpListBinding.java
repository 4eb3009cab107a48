/*
 * Binds one row of the layout R.layout.adapter_alumb_course_follow_up_list: a RelativeLayout root
 * holding a divider View and the TextViews index, res_name and tv_read. inflate creates the row
 * and passes it to bind. bind looks up the four children in that order and throws a
 * NullPointerException naming the first missing one, so every field of a returned binding is
 * non-null. getRoot gives the row view.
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

public final class AdapterAlumbCourseFollowUpListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind only checks that some view with the id divider exists, whatever
   * its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView resName;

  @NonNull
  public final TextView tvRead;

  private AdapterAlumbCourseFollowUpListBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView index, @NonNull TextView resName,
      @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.divider = divider;
    this.index = index;
    this.resName = resName;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlumbCourseFollowUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlumbCourseFollowUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the row layout params from that
    // parent without adding it. The call also returns the row itself, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.adapter_alumb_course_follow_up_list, parent, false);
    // Adding happens only on request and calls addView on parent directly, so a null parent with
    // attachToParent true cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlumbCourseFollowUpListBinding bind(@NonNull View rootView) {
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

      // For example, if index and res_name exist but tv_read does not, id holds R.id.tv_read on
      // exit, and the message names tv_read.
      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      return new AdapterAlumbCourseFollowUpListBinding((RelativeLayout) rootView, divider, index,
          resName, tvRead);
    }
    // The numeric id is converted to its resource name so that the error states which view the row
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
