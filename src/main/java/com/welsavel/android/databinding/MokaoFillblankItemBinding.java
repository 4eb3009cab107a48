/*
 * Wraps the mokao_fillblank_item layout: a LinearLayout root with the ques_index TextView, the
 * user_answer_input EditText and the user_answer_show TextView. inflate builds the layout and
 * passes its root to bind. bind finds those three in that order and throws for the first one
 * missing.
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

public final class MokaoFillblankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quesIndex;

  @NonNull
  public final EditText userAnswerInput;

  @NonNull
  public final TextView userAnswerShow;

  private MokaoFillblankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView quesIndex,
      @NonNull EditText userAnswerInput, @NonNull TextView userAnswerShow) {
    this.rootView = rootView;
    this.quesIndex = quesIndex;
    this.userAnswerInput = userAnswerInput;
    this.userAnswerShow = userAnswerShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoFillblankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoFillblankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mokao_fillblank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoFillblankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ques_index;
      TextView quesIndex = ViewBindings.findChildViewById(rootView, id);
      if (quesIndex == null) {
        break missingId;
      }

      id = R.id.user_answer_input;
      // EditText is checked at this assignment, so another view class under user_answer_input
      // throws ClassCastException rather than reaching the null check.
      EditText userAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerInput == null) {
        break missingId;
      }

      id = R.id.user_answer_show;
      TextView userAnswerShow = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerShow == null) {
        break missingId;
      }

      return new MokaoFillblankItemBinding((LinearLayout) rootView, quesIndex, userAnswerInput,
          userAnswerShow);
    }
    // Reached only by a break, so id is the first of the three that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
