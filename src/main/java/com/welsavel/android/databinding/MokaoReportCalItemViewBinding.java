/*
 * Holds the views of the mokao_report_cal_item_view layout: a LinearLayout root, a PlayAudioView,
 * three nested LinearLayouts and six TextViews. bind resolves all ten by id in a fixed order and
 * builds the holder only when each one is found. The inflate overloads only build the view tree
 * and hand it to bind. The holder stores references and does nothing else with them.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;

public final class MokaoReportCalItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PlayAudioView aplayview;

  public final LinearLayout choiceLayout;

  public final TextView itemScore;

  public final LinearLayout originalLayout;

  public final TextView originalTxt;

  public final TextView queIndex;

  public final LinearLayout queIndexLayout;

  public final TextView queTitle;

  public final TextView resultMineTxt;

  public final TextView resultTxt;

  /**
   * Takes the views in the same order bind looks them up; private, so it is reached only from
   * bind.
   */
  private MokaoReportCalItemViewBinding(LinearLayout rootView, PlayAudioView aplayview,
      LinearLayout choiceLayout, TextView itemScore, LinearLayout originalLayout,
      TextView originalTxt, TextView queIndex, LinearLayout queIndexLayout, TextView queTitle,
      TextView resultMineTxt, TextView resultTxt) {
    this.rootView = rootView;
    this.aplayview = aplayview;
    this.choiceLayout = choiceLayout;
    this.itemScore = itemScore;
    this.originalLayout = originalLayout;
    this.originalTxt = originalTxt;
    this.queIndex = queIndex;
    this.queIndexLayout = queIndexLayout;
    this.queTitle = queTitle;
    this.resultMineTxt = resultMineTxt;
    this.resultTxt = resultTxt;
  }

  /**
   * Gives callers the LinearLayout root without a cast from View.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, so nothing is attached and no
   * parent layout params apply.
   */
  public static MokaoReportCalItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MokaoReportCalItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from returning the parent instead of the inflated root. The root is
    // attached separately below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mokao_report_cal_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MokaoReportCalItemViewBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // id is assigned before each findChildViewById call, so when a check breaks out, id names the
    // view that was missing. With ten lookups in sequence, if que_index and result_txt are both
    // absent, only que_index is reported because the sixth check stops the block.
    missingId: {
      id = R.id.aplayview;
      PlayAudioView aplayview = ViewBindings.findChildViewById(rootView, id);
      if (aplayview == null) {
        break missingId;
      }

      id = R.id.choice_layout;
      LinearLayout choiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.item_score;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.original_layout;
      LinearLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.original_txt;
      TextView originalTxt = ViewBindings.findChildViewById(rootView, id);
      if (originalTxt == null) {
        break missingId;
      }

      id = R.id.que_index;
      TextView queIndex = ViewBindings.findChildViewById(rootView, id);
      if (queIndex == null) {
        break missingId;
      }

      id = R.id.que_index_layout;
      LinearLayout queIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (queIndexLayout == null) {
        break missingId;
      }

      id = R.id.que_title;
      TextView queTitle = ViewBindings.findChildViewById(rootView, id);
      if (queTitle == null) {
        break missingId;
      }

      id = R.id.result_mine_txt;
      TextView resultMineTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultMineTxt == null) {
        break missingId;
      }

      id = R.id.result_txt;
      TextView resultTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultTxt == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed to bind is not a LinearLayout.
      return new MokaoReportCalItemViewBinding((LinearLayout) rootView, aplayview, choiceLayout,
          itemScore, originalLayout, originalTxt, queIndex, queIndexLayout, queTitle, resultMineTxt,
          resultTxt);
    }
    // Reached only after a break; the resource name makes the exception message name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
