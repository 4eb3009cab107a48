/*
 * Binds the tingli_question_soc_view layout. Each inflate overload inflates that resource and
 * calls bind on the root. bind finds a CardView, the content and optionId TextViews and a
 * RelativeLayout, then stores them with the root in final fields. The first ID that cannot be
 * found aborts binding with a NullPointerException naming it.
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

public final class TingliQuestionSocViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind and returned by getRoot.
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

  private TingliQuestionSocViewBinding(@NonNull LinearLayout rootView,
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
  public static TingliQuestionSocViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliQuestionSocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams shape the root while false defers attachment; the
    // addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.tingli_question_soc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliQuestionSocViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup; the error path reads it after the labeled block is exited.
    int id;
    missingId: {
      id = R.id.card_view;
      // Lookups run card_view, content, option_id, txt_layout; the first null stops the sequence,
      // so only that ID is reported.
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

      // All four children exist here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new TingliQuestionSocViewBinding((LinearLayout) rootView, cardView, content, optionId,
          txtLayout);
    }
    // For example, if only option_id is absent, the message ends in id/option_id after card_view
    // and content were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
