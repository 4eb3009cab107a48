/*
 * Wraps the activity_teacher_blocked layout: a ConstraintLayout root containing a CardView, a
 * message TextView and a confirm TextView. inflate creates the hierarchy and bind checks all three
 * ids, returning a complete instance or throwing for the first id not found.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityTeacherBlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, not a Button, so any click handling must be attached through the View
   * listener API.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView cardBlocked;

  @NonNull
  public final TextView tvMessage;

  private ActivityTeacherBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CardView cardBlocked, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardBlocked = cardBlocked;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is inflated unattached first so
   * that the inflated root, not the parent, reaches bind.
   */
  @NonNull
  public static ActivityTeacherBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherBlockedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_confirm, card_blocked, tv_message, and id always holds the current one.
    // If card_blocked is missing, the message names it and tv_message is not searched.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_blocked;
      CardView cardBlocked = ViewBindings.findChildViewById(rootView, id);
      if (cardBlocked == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityTeacherBlockedBinding((ConstraintLayout) rootView, btnConfirm, cardBlocked,
          tvMessage);
    }
    // Reaching here means a break occurred, so id is the first absent view and getResourceName
    // turns it into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
