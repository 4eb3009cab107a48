/*
 * Binds the tingli_question_sac_view layout, pairing an EditText, edAnswer, with a TextView,
 * tvNum, under a LinearLayout root. The inflate overloads produce the tree and hand it to bind.
 * bind resolves the two views by ID in order and throws on the first missing one.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class TingliQuestionSacViewBinding implements ViewBinding {
  /**
   * Root kept as a LinearLayout because bind casts the given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAnswer;

  @NonNull
  public final TextView tvNum;

  private TingliQuestionSacViewBinding(@NonNull LinearLayout rootView, @NonNull EditText edAnswer,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edAnswer = edAnswer;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TingliQuestionSacViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliQuestionSacViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the following addView performs attachment, which throws a
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.tingli_question_sac_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliQuestionSacViewBinding bind(@NonNull View rootView) {
    // Remembers which ID was requested last so the failure message can name it.
    int id;
    missingId: {
      id = R.id.ed_answer;
      // The edit field is resolved first; if it is absent, tv_num is not searched.
      EditText edAnswer = ViewBindings.findChildViewById(rootView, R.id.ed_answer);
      if (edAnswer == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a non-LinearLayout root raises
      // ClassCastException.
      return new TingliQuestionSacViewBinding((LinearLayout) rootView, edAnswer, tvNum);
    }
    // For a missing edit field, the message ends in id/ed_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
