/*
 * Binds the item_teacher_section_header layout, a LinearLayout root holding a header title text
 * and a plain View field named vDot. Either inflate method inflates the layout and hands the root
 * to bind. bind looks up both children by id and fails fast if one is absent, and it can also be
 * called directly on a view inflated elsewhere.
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

public final class ItemTeacherSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Because this field is typed as a plain View, bind accepts any widget that has this id.
   */
  @NonNull
  public final View vDot;

  private ItemTeacherSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeaderTitle, @NonNull View vDot) {
    this.rootView = rootView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout; the
      // missing-id path does not cover that case.
      return new ItemTeacherSectionHeaderBinding((LinearLayout) rootView, tvHeaderTitle, vDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
