/*
 * Binds the tingli_analysis_question_lcm_view layout, a LinearLayout root with three TextViews, to
 * final fields. inflate creates the tree and passes its root to bind. bind resolves tv_answer,
 * tv_num and tv_useranswer in that order, returning a binding with all three set or throwing for
 * the first one absent. The same three ids appear in TingliAnalysisQuestionSacViewBinding, but
 * each binding searches only under the root it is given.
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

public final class TingliAnalysisQuestionLcmViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUseranswer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private TingliAnalysisQuestionLcmViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswer, @NonNull TextView tvNum, @NonNull TextView tvUseranswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvNum = tvNum;
    this.tvUseranswer = tvUseranswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TingliAnalysisQuestionLcmViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached, so no layout params from a
    // container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliAnalysisQuestionLcmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tingli_analysis_question_lcm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliAnalysisQuestionLcmViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // tv_answer is checked first, so if it and tv_num are both absent, the exception names
      // tv_answer.
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_useranswer;
      TextView tvUseranswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUseranswer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // all three children were found.
      return new TingliAnalysisQuestionLcmViewBinding((LinearLayout) rootView, tvAnswer, tvNum,
          tvUseranswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
