/*
 * Inflates and binds the tingli_analysis_question_soc_view layout. Both inflate overloads build
 * the view tree from that resource and pass its root to bind. bind finds a CardView, two TextViews
 * and a RelativeLayout by ID and wraps them, with the root, in one immutable holder. Callers then
 * reach these views through the public final fields instead of searching by ID again.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class TingliAnalysisQuestionSocViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the given view to that class;
   * it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView optionId;

  @NonNull
  public final RelativeLayout txtLayout;

  private TingliAnalysisQuestionSocViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView content, @NonNull TextView optionId,
      @NonNull RelativeLayout txtLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.optionId = optionId;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TingliAnalysisQuestionSocViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliAnalysisQuestionSocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply to the root; attaching always happens in
    // the addView below, so attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.tingli_analysis_question_soc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliAnalysisQuestionSocViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that when the labeled block is left by break this
    // value names the absent view.
    int id;
    missingId: {
      id = R.id.card_view;
      // Lookups search the descendants of rootView in a fixed order and stop at the first absent
      // view, so if several are missing only the first is reported.
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.option_id;
      TextView optionId = ViewBindings.findChildViewById(rootView, R.id.option_id);
      if (optionId == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      RelativeLayout txtLayout = ViewBindings.findChildViewById(rootView, R.id.txt_layout);
      if (txtLayout == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TingliAnalysisQuestionSocViewBinding((LinearLayout) rootView, cardView, content,
          optionId, txtLayout);
    }
    // getResourceName returns the full name, so a failed content lookup gives a message ending in
    // package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
