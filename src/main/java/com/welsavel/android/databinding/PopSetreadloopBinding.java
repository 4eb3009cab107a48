/*
 * Wraps the pop_setreadloop layout, holding the ImageView img_drop and the TextView tv_readloop
 * under a LinearLayout root. The single-argument inflate passes a null parent and no attach to the
 * three-argument inflate, which inflates and then hands the root to bind. bind is the only place
 * the private constructor is called.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopSetreadloopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final TextView tvReadloop;

  private PopSetreadloopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDrop,
      @NonNull TextView tvReadloop) {
    this.rootView = rootView;
    this.imgDrop = imgDrop;
    this.tvReadloop = tvReadloop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetreadloopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetreadloopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters with attachToParent false, and attachment happens
    // explicitly afterwards. This means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_setreadloop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetreadloopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search the views below rootView in the order img_drop, then tv_readloop. The first
    // failure skips straight to the throw below.
    missingId: {
      id = R.id.img_drop;
      ImageView imgDrop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.tv_readloop;
      TextView tvReadloop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadloop == null) {
        break missingId;
      }

      // The casts of rootView and of each found view assume the layout declares these exact types.
      // A mismatch throws ClassCastException rather than the NullPointerException below.
      return new PopSetreadloopBinding((LinearLayout) rootView, imgDrop, tvReadloop);
    }
    // If img_drop is absent, id is still R.id.img_drop, so the error names it even when
    // tv_readloop is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
