/*
 * Wraps pop_eval_loading, whose FrameLayout root contains a close image, a retry container and the
 * message, retry and slow-hint text views. inflate and bind share one path: the inflated root goes
 * to bind, which resolves the five children in order. The result holds non-null references to
 * each, or bind throws on the first child it cannot find.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopEvalLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSlowHint;

  private PopEvalLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llRetry, @NonNull TextView tvMsg, @NonNull TextView tvRetry,
      @NonNull TextView tvSlowHint) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llRetry = llRetry;
    this.tvMsg = tvMsg;
    this.tvRetry = tvRetry;
    this.tvSlowHint = tvSlowHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEvalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEvalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Passing parent with attachToRoot false still lets parent
    // generate LayoutParams for the root, and addView then applies them when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_eval_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEvalLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id set to that child's id.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      // llRetry and tvRetry are looked up separately, so the layout needs both ids: ll_retry for
      // the container and tv_retry for the text. Either one missing ends the lookup.
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_slow_hint;
      TextView tvSlowHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowHint == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's top element to be a FrameLayout.
      return new PopEvalLoadingBinding((FrameLayout) rootView, imgClose, llRetry, tvMsg, tvRetry,
          tvSlowHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
