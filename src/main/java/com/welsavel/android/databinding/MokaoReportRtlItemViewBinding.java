/*
 * Binds an inflated LinearLayout item with eight children, kept as final public fields: an
 * EvalDimensPercentBar, a PlayAudioView, three TextViews, a LinearLayout, an ImageView and a plain
 * View. The inflate overloads inflate the layout and hand the root to bind. bind resolves each
 * child in field order and builds the instance only when all eight are found, so its fields are
 * never null.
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
import com.welsavel.android.ui.oraltest.report.component.EvalDimensPercentBar;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;

public final class MokaoReportRtlItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view type the binding only stores; filling it with values is left to callers.
   */
  @NonNull
  public final EvalDimensPercentBar accuracyBar;

  @NonNull
  public final TextView itemScore;

  /**
   * Typed as View, so reaching any subclass method needs a cast.
   */
  @NonNull
  public final View itemSolid;

  @NonNull
  public final PlayAudioView playmy;

  @NonNull
  public final TextView queIndex;

  @NonNull
  public final LinearLayout queIndexLayout;

  @NonNull
  public final TextView retellAnswer;

  @NonNull
  public final ImageView retellImage;

  /**
   * Private, so the only way in is bind, which supplies each argument after a successful lookup.
   */
  private MokaoReportRtlItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull EvalDimensPercentBar accuracyBar, @NonNull TextView itemScore,
      @NonNull View itemSolid, @NonNull PlayAudioView playmy, @NonNull TextView queIndex,
      @NonNull LinearLayout queIndexLayout, @NonNull TextView retellAnswer,
      @NonNull ImageView retellImage) {
    this.rootView = rootView;
    this.accuracyBar = accuracyBar;
    this.itemScore = itemScore;
    this.itemSolid = itemSolid;
    this.playmy = playmy;
    this.queIndex = queIndex;
    this.queIndexLayout = queIndexLayout;
    this.retellAnswer = retellAnswer;
    this.retellImage = retellImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoReportRtlItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoReportRtlItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that layout params come from parent while the addView below controls
    // attachment, which happens at most once.
    View root = inflater.inflate(R.layout.mokao_report_rtl_item_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so that combination is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoReportRtlItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Eight lookups in field order stop at the first miss. If retell_answer is missing, id equals
    // R.id.retell_answer at the break, and the six views found before it are thrown away.
    missingId: {
      id = R.id.accuracy_bar;
      EvalDimensPercentBar accuracyBar = ViewBindings.findChildViewById(rootView, id);
      if (accuracyBar == null) {
        break missingId;
      }

      id = R.id.item_score;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.item_solid;
      View itemSolid = ViewBindings.findChildViewById(rootView, id);
      if (itemSolid == null) {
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

      id = R.id.retell_answer;
      TextView retellAnswer = ViewBindings.findChildViewById(rootView, id);
      if (retellAnswer == null) {
        break missingId;
      }

      id = R.id.retell_image;
      ImageView retellImage = ViewBindings.findChildViewById(rootView, id);
      if (retellImage == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new MokaoReportRtlItemViewBinding((LinearLayout) rootView, accuracyBar, itemScore,
          itemSolid, playmy, queIndex, queIndexLayout, retellAnswer, retellImage);
    }
    // The numeric id becomes its full resource name so the message identifies the missing child by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
