/*
 * Gives typed access to five child views of the mokao_choice_oneoption_view layout and to its
 * LinearLayout root. Both inflate overloads build the layout and hand its root to bind. bind looks
 * the children up by id in a fixed order and returns a binding only when all five are found;
 * otherwise it throws for the first one absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoChoiceOneoptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView optionId;

  @NonNull
  public final RelativeLayout txtLayout;

  private MokaoChoiceOneoptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView content, @NonNull ImageView contentImg,
      @NonNull TextView optionId, @NonNull RelativeLayout txtLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.contentImg = contentImg;
    this.optionId = optionId;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoChoiceOneoptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoChoiceOneoptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the addView below does
    // the attaching; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mokao_choice_oneoption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoChoiceOneoptionViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view: with
    // card_view and content found but content_img absent, the exception names content_img.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.option_id;
      TextView optionId = ViewBindings.findChildViewById(rootView, id);
      if (optionId == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      RelativeLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new MokaoChoiceOneoptionViewBinding((LinearLayout) rootView, cardView, content,
          contentImg, optionId, txtLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
