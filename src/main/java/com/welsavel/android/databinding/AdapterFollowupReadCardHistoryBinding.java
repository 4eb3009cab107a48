/*
 * Wraps one history entry of a follow-read card: inflate builds it from its layout and hands the
 * root to bind, which finds the content and status TextViews and stores them with the
 * RelativeLayout root. A missing view makes bind throw rather than return a binding with null
 * fields.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterFollowupReadCardHistoryBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final TextView tvContent;

  public final TextView tvStatus;

  private AdapterFollowupReadCardHistoryBinding(RelativeLayout rootView, TextView tvContent,
      TextView tvStatus) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AdapterFollowupReadCardHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterFollowupReadCardHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate returning the entry's own root; attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_followup_read_card_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterFollowupReadCardHistoryBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new AdapterFollowupReadCardHistoryBinding((RelativeLayout) rootView, tvContent,
          tvStatus);
    }
    // The failed lookup's int ID becomes a package:id/name string; with tv_content present but
    // tv_status absent, the message names id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
