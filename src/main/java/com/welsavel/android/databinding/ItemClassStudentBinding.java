/*
 * Inflates or wraps item_class_student and exposes its LinearLayout root with six children. These
 * are the ImageView iv_select_all, the LinearLayout ll_select_all, and TextViews for the class
 * name, enter, the select-all label and the student count. bind checks them in that order and
 * throws on the first missing id. So a binding is built only when all six resolve.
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

public final class ItemClassStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvSelectAllLabel;

  @NonNull
  public final TextView tvStudentCount;

  private ItemClassStudentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llSelectAll, @NonNull TextView tvClassName, @NonNull TextView tvEnter,
      @NonNull TextView tvSelectAllLabel, @NonNull TextView tvStudentCount) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.tvClassName = tvClassName;
    this.tvEnter = tvEnter;
    this.tvSelectAllLabel = tvSelectAllLabel;
    this.tvStudentCount = tvStudentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the returned view is the item root. The explicit
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassStudentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each lookup searches the whole subtree below the root. So every id is found wherever it
      // sits, whether or not it is nested inside another bound view such as ll_select_all.
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      // The found view is assigned as a LinearLayout, so this line throws ClassCastException if
      // ll_select_all refers to another view type.
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_select_all_label;
      TextView tvSelectAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllLabel == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed.
      return new ItemClassStudentBinding((LinearLayout) rootView, ivSelectAll, llSelectAll,
          tvClassName, tvEnter, tvSelectAllLabel, tvStudentCount);
    }
    // Lookups stop at the first failure. If both tv_enter and tv_student_count are missing, the
    // message names tv_enter, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
