/*
 * Binds the pop_see_report layout to two TextViews, tv_score and tv_see_report, under a
 * LinearLayout root. The inflate overloads narrow to bind, which looks the views up in a fixed
 * order and builds the object only if both are present.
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

public final class PopSeeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSeeReport;

  /**
   * Arguments follow the lookup order in bind. Both text views share one type, so swapping them in
   * a call would still compile.
   */
  private PopSeeReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore,
      @NonNull TextView tvSeeReport) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.tvSeeReport = tvSeeReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSeeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSeeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than to the inflater. A null parent with
    // attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.pop_see_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSeeReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block before later lookups run. For example, if tv_score
    // is found but tv_see_report is not, id equals R.id.tv_see_report at the break.
    missingId: {
      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_see_report;
      TextView tvSeeReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeReport == null) {
        break missingId;
      }

      return new PopSeeReportBinding((LinearLayout) rootView, tvScore, tvSeeReport);
    }
    // The message names only the first view that could not be found; any later missing view is not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
