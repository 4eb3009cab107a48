/*
 * Wraps one look-word list row: inflate builds it from its layout and hands the root to bind,
 * which finds the content and tip TextViews and stores them with the LinearLayout root. bind
 * throws, naming the absent ID, if either is missing, so a returned binding never has null fields.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterLookwordBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView tvContent;

  public final TextView tvTip;

  private AdapterLookwordBinding(LinearLayout rootView, TextView tvContent, TextView tvTip) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterLookwordBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so no container LayoutParams are created and the row stays unattached.
    return inflate(inflater, null, false);
  }

  public static AdapterLookwordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the row rather than the parent; attaching is done by hand,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lookword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterLookwordBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new AdapterLookwordBinding((LinearLayout) rootView, tvContent, tvTip);
    }
    // With tv_content present but tv_tip absent, id holds R.id.tv_tip and the message names
    // id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
