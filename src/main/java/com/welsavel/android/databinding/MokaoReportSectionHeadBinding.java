/*
 * Binds an inflated LinearLayout with a CircularProgressView and two TextViews, exposing them as
 * final fields. Either inflate overload inflates the layout and passes its root to bind. bind
 * checks all three children before constructing, so a returned binding always has every child set.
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
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public final class MokaoReportSectionHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same CircularProgressView type as the three rings in MokaoReportRpgItemViewBinding; this
   * binding only stores it.
   */
  @NonNull
  public final CircularProgressView circleProgress;

  @NonNull
  public final TextView totalScoreTv;

  @NonNull
  public final TextView userScoreTv;

  private MokaoReportSectionHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView circleProgress, @NonNull TextView totalScoreTv,
      @NonNull TextView userScoreTv) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.totalScoreTv = totalScoreTv;
    this.userScoreTv = userScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoReportSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoReportSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied so root gets layout params from it, while the attach flag here stays
    // false and the addView below does the attaching.
    View root = inflater.inflate(R.layout.mokao_report_section_head, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoReportSectionHeadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups go circle_progress, total_score_tv, user_score_tv. If total_score_tv is missing, id
    // holds R.id.total_score_tv at the break, and the circleProgress already found is dropped.
    missingId: {
      id = R.id.circle_progress;
      CircularProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      id = R.id.user_score_tv;
      TextView userScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (userScoreTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new MokaoReportSectionHeadBinding((LinearLayout) rootView, circleProgress,
          totalScoreTv, userScoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
