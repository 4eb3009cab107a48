/*
 * Wraps the view tree of the pop_quanxian_tips layout, whose LinearLayout root must contain text
 * views with the ids title, tv_cancel and tv_sure. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the ids in order and builds the instance only if all three
 * exist.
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

public final class PopQuanxianTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so every instance has passed bind's three non-null checks.
   */
  private PopQuanxianTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuanxianTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching happens in the branch below.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_quanxian_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuanxianTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes and leaves it unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuanxianTipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order is title, tv_cancel, tv_sure. With title absent, title is reported whatever else
      // is missing.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all children were
      // found.
      return new PopQuanxianTipsBinding((LinearLayout) rootView, title, tvCancel, tvSure);
    }
    // The message names the missing id in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
