/*
 * Binds the alumb_label_bg layout, whose LinearLayout root doubles as the bg field, together with
 * its TextView flowlayout_tv. inflate passes the inflated root to bind, which needs only one
 * lookup; bg and getRoot() therefore return the same object.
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

public final class AlumbLabelBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView flowlayoutTv;

  private AlumbLabelBgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull TextView flowlayoutTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.flowlayoutTv = flowlayoutTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlumbLabelBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumbLabelBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alumb_label_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumbLabelBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the "bg" view.
      LinearLayout bg = (LinearLayout) rootView;

      // Only flowlayout_tv is searched for. bg cannot be missing, though a non-LinearLayout root
      // would already have thrown ClassCastException in the cast above.
      id = R.id.flowlayout_tv;
      TextView flowlayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutTv == null) {
        break missingId;
      }

      return new AlumbLabelBgBinding((LinearLayout) rootView, bg, flowlayoutTv);
    }
    // Reached only when flowlayout_tv is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
