/*
 * Wraps the view tree inflated from the pop_modeset layout, whose root is a LinearLayout, and
 * exposes two buttons, two edit fields and six text views as final fields. Both inflate overloads
 * build the tree and hand it to bind. bind looks up every child by id and calls the private
 * constructor only after all ten are found, so a built instance never holds a null view. bind can
 * also be called directly on a tree inflated elsewhere, if its root is a LinearLayout and all ten
 * ids are present.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopModesetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edCount;

  @NonNull
  public final EditText edTime;

  @NonNull
  public final TextView tvAddCount;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvSubtractCount;

  @NonNull
  public final TextView tvSubtractTime;

  @NonNull
  public final TextView tvUnitcount;

  @NonNull
  public final TextView tvUnittime;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private PopModesetBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancle,
      @NonNull Button btnOk, @NonNull EditText edCount, @NonNull EditText edTime,
      @NonNull TextView tvAddCount, @NonNull TextView tvAddTime,
      @NonNull TextView tvSubtractCount, @NonNull TextView tvSubtractTime,
      @NonNull TextView tvUnitcount, @NonNull TextView tvUnittime) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.edCount = edCount;
    this.edTime = edTime;
    this.tvAddCount = tvAddCount;
    this.tvAddTime = tvAddTime;
    this.tvSubtractCount = tvSubtractCount;
    this.tvSubtractTime = tvSubtractTime;
    this.tvUnitcount = tvUnitcount;
    this.tvUnittime = tvUnittime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopModesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. false stops the
    // inflater from attaching, which leaves the branch below as the one place that attaches. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_modeset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopModesetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not resolved against any
    // container, and the caller has to add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopModesetBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the first absent id decides the message. If both btn_ok
      // and ed_time are absent, the error names btn_ok.
      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_count;
      EditText edCount = ViewBindings.findChildViewById(rootView, id);
      if (edCount == null) {
        break missingId;
      }

      id = R.id.ed_time;
      EditText edTime = ViewBindings.findChildViewById(rootView, id);
      if (edTime == null) {
        break missingId;
      }

      id = R.id.tv_add_count;
      TextView tvAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCount == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_subtract_count;
      TextView tvSubtractCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtractCount == null) {
        break missingId;
      }

      id = R.id.tv_subtract_time;
      TextView tvSubtractTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtractTime == null) {
        break missingId;
      }

      id = R.id.tv_unitcount;
      TextView tvUnitcount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitcount == null) {
        break missingId;
      }

      id = R.id.tv_unittime;
      TextView tvUnittime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnittime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all ten
      // children were found.
      return new PopModesetBinding((LinearLayout) rootView, btnCancle, btnOk, edCount, edTime,
          tvAddCount, tvAddTime, tvSubtractCount, tvSubtractTime, tvUnitcount, tvUnittime);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing tv_unittime gives a message ending in id/tv_unittime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
