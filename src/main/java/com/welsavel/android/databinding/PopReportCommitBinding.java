/*
 * Wraps the view tree of the pop_report_commit layout: a LinearLayout root with text views for
 * tv_cancel, tv_commit and tv_tips, the same ids PopOraltestBackBinding uses. The inflate
 * overloads build the tree and hand it to bind. bind looks up each id in order and constructs the
 * binding only when all three views exist.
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

public final class PopReportCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; only bind constructs instances, after all three lookups return non-null.
   */
  private PopReportCommitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReportCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only, and false leaves attaching to the branch
    // below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_report_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReportCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes go unused and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReportCommitBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order is cancel, commit, tips. If tv_cancel and tv_commit are both absent, tv_cancel is
      // reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, even though all lookups passed.
      return new PopReportCommitBinding((LinearLayout) rootView, tvCancel, tvCommit, tvTips);
    }
    // getResourceName maps the missing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
