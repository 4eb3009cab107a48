/*
 * Gives typed access to the pop_delete_loacl layout: the LinearLayout root plus three text views,
 * tvCancel, tvCommit and tvTips. inflate produces the views and bind resolves the children, so a
 * binding exists only once all three are present. Otherwise bind throws, naming the first absent
 * id.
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

public final class PopDeleteLoaclBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTips;

  private PopDeleteLoaclBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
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
  public static PopDeleteLoaclBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root stays detached, and its root-level
    // layout_ attributes have no parent to produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteLoaclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_delete_loacl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteLoaclBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id set to that child's id.
    int id;
    missingId: {
      // rootView itself is not matched; only the views beneath it are searched for tv_cancel,
      // tv_commit and tv_tips.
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

      // getRoot later returns this same LinearLayout. This cast is what lets getRoot be typed
      // narrower than View.
      return new PopDeleteLoaclBinding((LinearLayout) rootView, tvCancel, tvCommit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
