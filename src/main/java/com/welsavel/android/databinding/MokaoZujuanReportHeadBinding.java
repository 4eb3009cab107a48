/*
 * Binds mokao_zujuan_report_head: a LinearLayout root with nine required views, namely arrow,
 * circleProgress, comment, rlTop, sectionlist, showAllBtn, totalScoreTv, userScoreTv and view.
 * bind looks each one up by id under the root in that order and leaves the labelled block at the
 * first miss. It then throws with that id's resource name, so a returned instance never has a null
 * field.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public final class MokaoZujuanReportHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircularProgressView circleProgress;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout rlTop;

  /**
   * Looked up between rlTop and showAllBtn; bind checks ids in alphabetical order, which decides
   * which id is reported when several are missing.
   */
  @NonNull
  public final LinearLayout sectionlist;

  @NonNull
  public final Button showAllBtn;

  @NonNull
  public final TextView totalScoreTv;

  @NonNull
  public final TextView userScoreTv;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, once all nine views are found.
   */
  private MokaoZujuanReportHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull CircularProgressView circleProgress, @NonNull TextView comment,
      @NonNull LinearLayout rlTop, @NonNull LinearLayout sectionlist, @NonNull Button showAllBtn,
      @NonNull TextView totalScoreTv, @NonNull TextView userScoreTv, @NonNull View view) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.circleProgress = circleProgress;
    this.comment = comment;
    this.rlTop = rlTop;
    this.sectionlist = sectionlist;
    this.showAllBtn = showAllBtn;
    this.totalScoreTv = totalScoreTv;
    this.userScoreTv = userScoreTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoZujuanReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoZujuanReportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a true attachToParent is honoured by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.mokao_zujuan_report_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoZujuanReportHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      // Assignment casts the result to CircularProgressView, so another widget type under
      // circle_progress throws ClassCastException instead of being reported as missing.
      CircularProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sectionlist;
      LinearLayout sectionlist = ViewBindings.findChildViewById(rootView, id);
      if (sectionlist == null) {
        break missingId;
      }

      id = R.id.show_all_btn;
      Button showAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAllBtn == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // even though every child was found.
      return new MokaoZujuanReportHeadBinding((LinearLayout) rootView, arrow, circleProgress,
          comment, rlTop, sectionlist, showAllBtn, totalScoreTv, userScoreTv, view);
    }
    // Example: if sectionlist is the only view absent, the four earlier lookups pass, id holds
    // R.id.sectionlist at the break, and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
