/*
 * Wraps the view tree of the pop_nobind_device_tips layout: a LinearLayout root with one required
 * child, tvSure. The inflate overloads create the tree and pass it to bind. bind resolves tv_sure
 * and builds the instance through the private constructor only if it is found.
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

public final class PopNobindDeviceTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSure;

  private PopNobindDeviceTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNobindDeviceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and the branch below does any attaching.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_nobind_device_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNobindDeviceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, and the caller attaches
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNobindDeviceTipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a LinearLayout.
      return new PopNobindDeviceTipsBinding((LinearLayout) rootView, tvSure);
    }
    // Reached only when tv_sure is absent. The message carries the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
