/*
 * Binds an inflated LinearLayout with ten children exposed as final fields: three LinearLayouts,
 * four TextViews, an ImageView, a PlayAudioView and a RelativeLayout. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up every child before calling the
 * private constructor, so a returned instance never has a null field. Several ids (header,
 * img_tips, question_container, rl_noanswer, playmy, que_index, retell_answer) are the same R.id
 * names the other bindings use, so each lookup only searches this layout's own tree.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;

public final class MokaoReportSacBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final TextView mulSelectResult;

  @NonNull
  public final PlayAudioView playmy;

  /**
   * queIndex and secondQueIndex are separate TextViews under different ids, and each must be
   * present.
   */
  @NonNull
  public final TextView queIndex;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final TextView retellAnswer;

  @NonNull
  public final RelativeLayout rlNoanswer;

  @NonNull
  public final TextView secondQueIndex;

  private MokaoReportSacBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choiceLayout, @NonNull LinearLayout header, @NonNull ImageView imgTips,
      @NonNull TextView mulSelectResult, @NonNull PlayAudioView playmy, @NonNull TextView queIndex,
      @NonNull LinearLayout questionContainer, @NonNull TextView retellAnswer,
      @NonNull RelativeLayout rlNoanswer, @NonNull TextView secondQueIndex) {
    this.rootView = rootView;
    this.choiceLayout = choiceLayout;
    this.header = header;
    this.imgTips = imgTips;
    this.mulSelectResult = mulSelectResult;
    this.playmy = playmy;
    this.queIndex = queIndex;
    this.questionContainer = questionContainer;
    this.retellAnswer = retellAnswer;
    this.rlNoanswer = rlNoanswer;
    this.secondQueIndex = secondQueIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoReportSacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoReportSacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params for root, while
    // attachment is left to the addView below.
    View root = inflater.inflate(R.layout.mokao_report_sac, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoReportSacBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Ten lookups run in field order and stop at the first miss. For example, if second_que_index
    // is missing, the nine earlier views are found and discarded, and id holds
    // R.id.second_que_index for the message.
    missingId: {
      id = R.id.choice_layout;
      LinearLayout choiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.mul_select_result;
      TextView mulSelectResult = ViewBindings.findChildViewById(rootView, id);
      if (mulSelectResult == null) {
        break missingId;
      }

      id = R.id.playmy;
      PlayAudioView playmy = ViewBindings.findChildViewById(rootView, id);
      if (playmy == null) {
        break missingId;
      }

      id = R.id.que_index;
      TextView queIndex = ViewBindings.findChildViewById(rootView, id);
      if (queIndex == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.retell_answer;
      TextView retellAnswer = ViewBindings.findChildViewById(rootView, id);
      if (retellAnswer == null) {
        break missingId;
      }

      id = R.id.rl_noanswer;
      RelativeLayout rlNoanswer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoanswer == null) {
        break missingId;
      }

      id = R.id.second_que_index;
      TextView secondQueIndex = ViewBindings.findChildViewById(rootView, id);
      if (secondQueIndex == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before any
      // missing-view check can report.
      return new MokaoReportSacBinding((LinearLayout) rootView, choiceLayout, header, imgTips,
          mulSelectResult, playmy, queIndex, questionContainer, retellAnswer, rlNoanswer,
          secondQueIndex);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
