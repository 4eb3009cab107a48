/*
 * Wraps the view tree of the pop_report_task_commit layout: a LinearLayout root with text views
 * tvScore, tvScorelimit and tvSure. The inflate overloads inflate the layout and call bind. bind
 * resolves the three ids in order and calls the private constructor only when all are found, so no
 * field of a built instance is null.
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

public final class PopReportTaskCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScorelimit;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances exist only after bind's checks have passed.
   */
  private PopReportTaskCommitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore,
      @NonNull TextView tvScorelimit, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.tvScorelimit = tvScorelimit;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReportTaskCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params, and attaching happens below. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_report_task_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReportTaskCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReportTaskCommitBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked as score, scorelimit, sure. If tv_scorelimit and tv_sure are both absent,
      // tv_scorelimit is named.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_scorelimit;
      TextView tvScorelimit = ViewBindings.findChildViewById(rootView, id);
      if (tvScorelimit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException when bind receives a root that is not a LinearLayout.
      return new PopReportTaskCommitBinding((LinearLayout) rootView, tvScore, tvScorelimit, tvSure);
    }
    // Only a break reaches here. The id's package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
