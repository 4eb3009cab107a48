/*
 * Binds the tingli_analysis_question_view layout. The inflate overloads inflate that resource and
 * hand the root to bind. bind resolves a LinearLayout field named recyclerView and two TextViews,
 * tvAnswer and tvTitle, and stores them with the root. Any missing ID ends binding with a
 * NullPointerException.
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

public final class TingliAnalysisQuestionViewBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout during bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recyclerView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private TingliAnalysisQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recyclerView, @NonNull TextView tvAnswer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAnswer = tvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TingliAnalysisQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliAnalysisQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is detached at this point and
    // is added only by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tingli_analysis_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliAnalysisQuestionViewBinding bind(@NonNull View rootView) {
    // Tracks the last ID requested; a break out of the labeled block leaves it pointing at the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The order recycler_view, tv_answer, tv_title decides which ID is reported when more than
      // one is absent, because the first failure skips the rest.
      LinearLayout recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new TingliAnalysisQuestionViewBinding((LinearLayout) rootView, recyclerView, tvAnswer,
          tvTitle);
    }
    // The resource name has the form package:type/entry, for example ending in id/tv_title when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
