/*
 * Gives typed access to the views of one row of the layout_oral_alumb_list_item layout: five
 * TextViews and one ImageView under a LinearLayout root. Both inflate overloads end in bind, which
 * looks up each child by ID and throws on the first one that is missing, so an instance is built
 * only when all six children exist.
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

public final class LayoutOralAlumbListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alumbDesc;

  @NonNull
  public final TextView alumbName;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView periodNum;

  @NonNull
  public final TextView tvSchoolImg;

  /**
   * Called only from bind, once every child has been found, so none of the fields can be null.
   */
  private LayoutOralAlumbListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull TextView author,
      @NonNull ImageView icon, @NonNull TextView periodNum, @NonNull TextView tvSchoolImg) {
    this.rootView = rootView;
    this.alumbDesc = alumbDesc;
    this.alumbName = alumbName;
    this.author = author;
    this.icon = icon;
    this.periodNum = periodNum;
    this.tvSchoolImg = tvSchoolImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOralAlumbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOralAlumbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params without attaching the view;
    // when attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_oral_alumb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOralAlumbListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.alumb_desc;
      // findChildViewById searches only within rootView; a null result stops the lookups at this
      // ID.
      TextView alumbDesc = ViewBindings.findChildViewById(rootView, id);
      if (alumbDesc == null) {
        break missingId;
      }

      id = R.id.alumb_name;
      TextView alumbName = ViewBindings.findChildViewById(rootView, id);
      if (alumbName == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.period_num;
      TextView periodNum = ViewBindings.findChildViewById(rootView, id);
      if (periodNum == null) {
        break missingId;
      }

      id = R.id.tv_school_img;
      TextView tvSchoolImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolImg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws
      // ClassCastException, and only after all six lookups have succeeded.
      return new LayoutOralAlumbListItemBinding((LinearLayout) rootView, alumbDesc, alumbName,
          author, icon, periodNum, tvSchoolImg);
    }
    // For example, if alumb_desc and alumb_name exist but author does not, id holds R.id.author
    // and the message ends in :id/author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
