/*
 * Looks up the fragment's RecyclerView, SwipeRefreshLayout and WebView under one root view and
 * assigns them to its fields in that order. A failed lookup stops the constructor, so the fields
 * after it stay unset. unbind hands all three back as null.
 */
package com.welsavel.android.simplemode.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentUserDiscovery_ViewBinding implements Unbinder {
  private FragmentUserDiscovery target;

  public FragmentUserDiscovery_ViewBinding(FragmentUserDiscovery target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    FragmentUserDiscovery target = this.target;
    // A second unbind throws here, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.swipe = null;
    target.webview = null;
  }
}
