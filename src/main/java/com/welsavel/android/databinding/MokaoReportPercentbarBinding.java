/*
 * Wraps an inflated LinearLayout row with two TextViews and a ProgressBar, giving typed final
 * references to those three children. Either inflate overload inflates the layout and hands its
 * root to bind. bind can also be called on a tree inflated elsewhere. bind resolves every child
 * before the constructor runs, so no instance exists with a child missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoReportPercentbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dimName;

  @NonNull
  public final ProgressBar percentBar;

  @NonNull
  public final TextView percentValue;

  private MokaoReportPercentbarBinding(@NonNull LinearLayout rootView, @NonNull TextView dimName,
      @NonNull ProgressBar percentBar, @NonNull TextView percentValue) {
    this.rootView = rootView;
    this.dimName = dimName;
    this.percentBar = percentBar;
    this.percentValue = percentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoReportPercentbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoReportPercentbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for root
    // from parent, and the explicit addView below then attaches it only once.
    View root = inflater.inflate(R.layout.mokao_report_percentbar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoReportPercentbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run dim_name, percent_bar, percent_value. If percent_bar is absent, id still holds
    // R.id.percent_bar at the break, so the message names that entry and the dimName already found
    // is dropped.
    missingId: {
      id = R.id.dim_name;
      TextView dimName = ViewBindings.findChildViewById(rootView, id);
      if (dimName == null) {
        break missingId;
      }

      id = R.id.percent_bar;
      ProgressBar percentBar = ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.percent_value;
      TextView percentValue = ViewBindings.findChildViewById(rootView, id);
      if (percentValue == null) {
        break missingId;
      }

      // The root of the bound tree must be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new MokaoReportPercentbarBinding((LinearLayout) rootView, dimName, percentBar,
          percentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
