/*
 * Wraps the view tree of the pop_open_location_sure layout. Its LinearLayout root must contain
 * text views with the ids tv_cancel, tv_ok and tv_tips, the same three ids PopOpenLocationBinding
 * looks up. The inflate overloads inflate the layout and call bind. bind resolves the ids in order
 * and builds the instance only when none is missing.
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

public final class PopOpenLocationSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind is the single caller, and it calls only after all three lookups succeed.
   */
  private PopOpenLocationSureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOpenLocationSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and false leaves attaching to the check below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_open_location_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOpenLocationSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container-based layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOpenLocationSureBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The fixed order decides which id is reported. If tv_cancel and tv_tips are both absent,
      // tv_cancel is named.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout, after all three children
      // were found.
      return new PopOpenLocationSureBinding((LinearLayout) rootView, tvCancel, tvOk, tvTips);
    }
    // The package:type/entry name of the id that triggered the break is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
