/*
 * Gives typed access to the seven TextViews of the item_oral_moni_content layout under a
 * LinearLayout root. inflate builds the tree and hands its root to bind, which finds each TextView
 * by id in declaration order. bind stops at the first one missing and throws with its resource
 * name; otherwise it returns a binding whose fields are all set.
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

public final class ItemOralMoniContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoniAgain;

  @NonNull
  public final TextView tvMoniReport;

  @NonNull
  public final TextView tvMoniScore;

  @NonNull
  public final TextView tvMoniTime;

  @NonNull
  public final TextView tvMoniTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the caller, and it passes only views it has already checked for null.
   */
  private ItemOralMoniContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoniAgain, @NonNull TextView tvMoniReport, @NonNull TextView tvMoniScore,
      @NonNull TextView tvMoniTime, @NonNull TextView tvMoniTitle, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMoniAgain = tvMoniAgain;
    this.tvMoniReport = tvMoniReport;
    this.tvMoniScore = tvMoniScore;
    this.tvMoniTime = tvMoniTime;
    this.tvMoniTitle = tvMoniTitle;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralMoniContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralMoniContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_oral_moni_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, provided the root itself is a LinearLayout for
   * the final cast.
   */
  @NonNull
  public static ItemOralMoniContentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives early exits: any null lookup breaks to the throw below, and the
    // remaining lookups are not attempted.
    missingId: {
      id = R.id.tv_moni_again;
      TextView tvMoniAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvMoniAgain == null) {
        break missingId;
      }

      id = R.id.tv_moni_report;
      TextView tvMoniReport = ViewBindings.findChildViewById(rootView, id);
      if (tvMoniReport == null) {
        break missingId;
      }

      id = R.id.tv_moni_score;
      TextView tvMoniScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMoniScore == null) {
        break missingId;
      }

      id = R.id.tv_moni_time;
      TextView tvMoniTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoniTime == null) {
        break missingId;
      }

      id = R.id.tv_moni_title;
      TextView tvMoniTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoniTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_title is also used by other item layouts; only views under this root are searched, so a
      // tv_title outside it is never matched.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type shows up as ClassCastException
      // only once every child was found.
      return new ItemOralMoniContentBinding((LinearLayout) rootView, tvMoniAgain, tvMoniReport,
          tvMoniScore, tvMoniTime, tvMoniTitle, tvStatus, tvTitle);
    }
    // Example: with tv_moni_score absent, id equals R.id.tv_moni_score and the message is Missing
    // required view with ID: followed by a name of the form package:id/tv_moni_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
