/*
 * Binds pop_eval_fail: a LinearLayout whose title and message text views describe the failure and
 * whose other three text views offer cancel, retry eval and retry read. inflate creates the tree
 * and hands it to bind. bind resolves all five views below the root in the order cancel, message,
 * title, retry eval, retry read, and returns them only when every one is present.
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

public final class PopEvalFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEvalFailMessage;

  @NonNull
  public final TextView tvEvalFailTitle;

  @NonNull
  public final TextView tvRetryEval;

  @NonNull
  public final TextView tvRetryRead;

  private PopEvalFailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvEvalFailMessage, @NonNull TextView tvEvalFailTitle,
      @NonNull TextView tvRetryEval, @NonNull TextView tvRetryRead) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEvalFailMessage = tvEvalFailMessage;
    this.tvEvalFailTitle = tvEvalFailTitle;
    this.tvRetryEval = tvRetryEval;
    this.tvRetryRead = tvRetryRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEvalFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The view returned by getRoot is not attached and
    // lacks parent-based LayoutParams until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEvalFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_eval_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEvalFailBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id set to that child's id.
    int id;
    // Example: a layout missing both tv_eval_fail_title and tv_retry_read exits after the third
    // lookup. The message names tv_eval_fail_title, and the missing retry view goes unreported
    // until that one is restored.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_eval_fail_message;
      TextView tvEvalFailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalFailMessage == null) {
        break missingId;
      }

      id = R.id.tv_eval_fail_title;
      TextView tvEvalFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalFailTitle == null) {
        break missingId;
      }

      id = R.id.tv_retry_eval;
      TextView tvRetryEval = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryEval == null) {
        break missingId;
      }

      id = R.id.tv_retry_read;
      TextView tvRetryRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryRead == null) {
        break missingId;
      }

      // Only reached after all five checks pass. The LinearLayout cast throws ClassCastException
      // if bind is given a root of another type.
      return new PopEvalFailBinding((LinearLayout) rootView, tvCancel, tvEvalFailMessage,
          tvEvalFailTitle, tvRetryEval, tvRetryRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
