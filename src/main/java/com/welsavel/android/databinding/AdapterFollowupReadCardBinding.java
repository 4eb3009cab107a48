/*
 * Wraps one follow-read card: inflate builds the card from its layout and hands the root to bind,
 * which resolves seven TextViews for content, feedback, page count, phoneme, score and two tip
 * lines. bind returns a binding only when all seven are found and otherwise throws, so callers can
 * use any public field without a null check and reach the card itself through getRoot.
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

public final class AdapterFollowupReadCardBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView tvContent;

  public final TextView tvFeedback;

  public final TextView tvPagecount;

  public final TextView tvPhoneme;

  public final TextView tvScore;

  public final TextView tvTipFollow;

  public final TextView tvTips;

  private AdapterFollowupReadCardBinding(LinearLayout rootView, TextView tvContent,
      TextView tvFeedback, TextView tvPagecount, TextView tvPhoneme, TextView tvScore,
      TextView tvTipFollow, TextView tvTips) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvFeedback = tvFeedback;
    this.tvPagecount = tvPagecount;
    this.tvPhoneme = tvPhoneme;
    this.tvScore = tvScore;
    this.tvTipFollow = tvTipFollow;
    this.tvTips = tvTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: passes a null parent, so no container LayoutParams are generated and the
   * card is left unattached for the caller to add.
   */
  public static AdapterFollowupReadCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterFollowupReadCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the card as the returned view even when a parent is given;
    // attachToParent true then adds it, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_followup_read_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterFollowupReadCardBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches beneath the root, not the root itself, and returns
      // null on a miss, which sends control past the block to the error path.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_pagecount;
      TextView tvPagecount = ViewBindings.findChildViewById(rootView, id);
      if (tvPagecount == null) {
        break missingId;
      }

      id = R.id.tv_phoneme;
      TextView tvPhoneme = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneme == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tip_follow;
      TextView tvTipFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFollow == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root element
      // to be a LinearLayout.
      return new AdapterFollowupReadCardBinding((LinearLayout) rootView, tvContent, tvFeedback,
          tvPagecount, tvPhoneme, tvScore, tvTipFollow, tvTips);
    }
    // If tv_tip_follow is absent but the earlier five are present, id holds R.id.tv_tip_follow
    // here and the message names that element; tv_tips is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
