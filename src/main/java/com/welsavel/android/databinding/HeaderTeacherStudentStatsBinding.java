/*
 * Binds the header_teacher_student_stats layout, a LinearLayout root holding three TextViews, so
 * callers set their text through fields instead of id lookups. Both inflate overloads end in bind,
 * which returns a binding only when every view is found.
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

public final class HeaderTeacherStudentStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVip;

  private HeaderTeacherStudentStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindCount, @NonNull TextView tvTotal, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.tvBindCount = tvBindCount;
    this.tvTotal = tvTotal;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTeacherStudentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTeacherStudentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null from the one-argument overload, the root's layout attributes yield no
    // LayoutParams and nothing is attached.
    View root = inflater.inflate(R.layout.header_teacher_student_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTeacherStudentStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error: with tv_total and tv_vip both absent, id is left at
      // R.id.tv_total, and that name is reported.
      id = R.id.tv_bind_count;
      TextView tvBindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another class throws ClassCastException
      // only here, after all three lookups succeed.
      return new HeaderTeacherStudentStatsBinding((LinearLayout) rootView, tvBindCount, tvTotal,
          tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
