/*
 * Holds typed references to fifteen children of an inflated LinearLayout item: three
 * CircularProgressView rings, seven TextViews, two LinearLayouts, an ImageView, a PlayAudioView
 * and a plain View. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * each child up in field order and only then calls the private constructor, so every public field
 * is set and non-null once an instance exists. Callers reach the root through getRoot, while the
 * children are public final fields that never change after binding.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public final class MokaoReportRpgItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressView circleAccuracyBar;

  @NonNull
  public final CircularProgressView circleFluencyBar;

  @NonNull
  public final CircularProgressView circleIntegrityBar;

  @NonNull
  public final TextView itemScore;

  /**
   * Declared as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View itemSolid;

  /**
   * A LinearLayout container, separate from playAnsImage; the two are found under different ids.
   */
  @NonNull
  public final LinearLayout playAns;

  @NonNull
  public final ImageView playAnsImage;

  /**
   * The binding only stores this project view and calls nothing on it; setting it up is left to
   * callers.
   */
  @NonNull
  public final PlayAudioView playmy;

  @NonNull
  public final TextView queIndex;

  @NonNull
  public final LinearLayout queIndexLayout;

  @NonNull
  public final TextView queTxt;

  @NonNull
  public final TextView tvAccuracyBar;

  @NonNull
  public final TextView tvFluencyBar;

  @NonNull
  public final TextView tvIntegrityBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which passes each argument after its lookup has
   * succeeded.
   */
  private MokaoReportRpgItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView circleAccuracyBar,
      @NonNull CircularProgressView circleFluencyBar,
      @NonNull CircularProgressView circleIntegrityBar, @NonNull TextView itemScore,
      @NonNull View itemSolid, @NonNull LinearLayout playAns, @NonNull ImageView playAnsImage,
      @NonNull PlayAudioView playmy, @NonNull TextView queIndex,
      @NonNull LinearLayout queIndexLayout, @NonNull TextView queTxt,
      @NonNull TextView tvAccuracyBar, @NonNull TextView tvFluencyBar,
      @NonNull TextView tvIntegrityBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.circleAccuracyBar = circleAccuracyBar;
    this.circleFluencyBar = circleFluencyBar;
    this.circleIntegrityBar = circleIntegrityBar;
    this.itemScore = itemScore;
    this.itemSolid = itemSolid;
    this.playAns = playAns;
    this.playAnsImage = playAnsImage;
    this.playmy = playmy;
    this.queIndex = queIndex;
    this.queIndexLayout = queIndexLayout;
    this.queTxt = queTxt;
    this.tvAccuracyBar = tvAccuracyBar;
    this.tvFluencyBar = tvFluencyBar;
    this.tvIntegrityBar = tvIntegrityBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoReportRpgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoReportRpgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the inflater can still derive layout
    // params from parent while the single addView below decides attachment.
    View root = inflater.inflate(R.layout.mokao_report_rpg_item_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call, so the flag is only valid
      // with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoReportRpgItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Fifteen lookups run top to bottom and stop at the first miss. For example, if playAns_image
    // is absent, id holds R.id.playAns_image when the block exits, and the six views found before
    // it are discarded.
    missingId: {
      id = R.id.circle_accuracy_bar;
      CircularProgressView circleAccuracyBar = ViewBindings.findChildViewById(rootView, id);
      if (circleAccuracyBar == null) {
        break missingId;
      }

      id = R.id.circle_fluency_bar;
      CircularProgressView circleFluencyBar = ViewBindings.findChildViewById(rootView, id);
      if (circleFluencyBar == null) {
        break missingId;
      }

      id = R.id.circle_integrity_bar;
      CircularProgressView circleIntegrityBar = ViewBindings.findChildViewById(rootView, id);
      if (circleIntegrityBar == null) {
        break missingId;
      }

      id = R.id.item_score;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.item_solid;
      // Looked up as a plain View, so a view of any type carrying this id satisfies the check.
      View itemSolid = ViewBindings.findChildViewById(rootView, id);
      if (itemSolid == null) {
        break missingId;
      }

      id = R.id.playAns;
      LinearLayout playAns = ViewBindings.findChildViewById(rootView, id);
      if (playAns == null) {
        break missingId;
      }

      id = R.id.playAns_image;
      ImageView playAnsImage = ViewBindings.findChildViewById(rootView, id);
      if (playAnsImage == null) {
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

      id = R.id.que_index_layout;
      LinearLayout queIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (queIndexLayout == null) {
        break missingId;
      }

      id = R.id.queTxt;
      TextView queTxt = ViewBindings.findChildViewById(rootView, id);
      if (queTxt == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_bar;
      TextView tvAccuracyBar = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyBar == null) {
        break missingId;
      }

      id = R.id.tv_fluency_bar;
      TextView tvFluencyBar = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyBar == null) {
        break missingId;
      }

      id = R.id.tv_integrity_bar;
      TextView tvIntegrityBar = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrityBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout; another root type throws ClassCastException here
      // rather than the missing-view exception.
      return new MokaoReportRpgItemViewBinding((LinearLayout) rootView, circleAccuracyBar,
          circleFluencyBar, circleIntegrityBar, itemScore, itemSolid, playAns, playAnsImage, playmy,
          queIndex, queIndexLayout, queTxt, tvAccuracyBar, tvFluencyBar, tvIntegrityBar, tvTip);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
