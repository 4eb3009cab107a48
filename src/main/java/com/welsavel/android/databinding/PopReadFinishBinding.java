/*
 * Wraps the view tree of the pop_read_finish layout: a LinearLayout root with two required text
 * views, tvScore and tvSeeReport. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves both ids and builds the instance only if neither is missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopReadFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSeeReport;

  /**
   * Private, so both fields are set only after bind has found both views.
   */
  private PopReadFinishBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore,
      @NonNull TextView tvSeeReport) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.tvSeeReport = tvSeeReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReadFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching is done in the branch below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_read_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReadFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the caller attaches the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReadFinishBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      // tv_score is checked first, so it is the one named when both ids are absent.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_see_report;
      TextView tvSeeReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopReadFinishBinding((LinearLayout) rootView, tvScore, tvSeeReport);
    }
    // The message gets the package:type/entry name of the id found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
