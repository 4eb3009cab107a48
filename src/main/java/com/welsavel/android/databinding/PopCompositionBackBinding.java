/*
 * Binds the pop_composition_back layout. inflate builds the view tree and passes its root to bind.
 * bind fetches the cancel, commit and tips text views by id and keeps them in final fields next to
 * the root. Callers read the views straight from the fields once an instance exists. A missing
 * child stops construction with a NullPointerException.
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

public final class PopCompositionBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTips;

  private PopCompositionBackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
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
  public static PopCompositionBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means layout_ attributes on the layout's root element get no LayoutParams
    // from a container and are dropped. The result is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCompositionBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs. Here parent only supplies LayoutParams. It must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.pop_composition_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCompositionBackBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id set to that child's id.
    int id;
    missingId: {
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

      return new PopCompositionBackBinding((LinearLayout) rootView, tvCancel, tvCommit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
