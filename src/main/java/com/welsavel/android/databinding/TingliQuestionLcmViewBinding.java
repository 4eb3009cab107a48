/*
 * Binds the tingli_question_lcm_view layout, which holds two TextViews, tvAnswer and tvNum, under
 * a LinearLayout root. The inflate methods create the tree and call bind. bind looks each view up
 * by ID and fails on the first one it cannot find.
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

public final class TingliQuestionLcmViewBinding implements ViewBinding {
  /**
   * Root of the tree as a LinearLayout; bind performs the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNum;

  private TingliQuestionLcmViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TingliQuestionLcmViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliQuestionLcmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tingli_question_lcm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliQuestionLcmViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that returned null.
    int id;
    missingId: {
      id = R.id.tv_answer;
      // tv_answer is checked before tv_num; if both are absent, only tv_answer appears in the
      // error.
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // Both children exist; the cast fails with ClassCastException for a root of another type.
      return new TingliQuestionLcmViewBinding((LinearLayout) rootView, tvAnswer, tvNum);
    }
    // The full resource name, such as one ending in id/tv_num, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
