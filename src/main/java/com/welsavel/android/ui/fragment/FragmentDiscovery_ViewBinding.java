/*
 * Binds FragmentDiscovery's list, its swipe-refresh container and its record text view from a root
 * view passed in by the caller. unbind() clears the fields once.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentDiscovery_ViewBinding implements Unbinder {
  private FragmentDiscovery target;

  /**
   * There is only a source-view constructor; the views are looked up under the given root, and
   * each must exist with the declared type.
   */
  @UiThread
  public FragmentDiscovery_ViewBinding(FragmentDiscovery target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tv_oralrecord = Utils.findRequiredViewAsType(source, R.id.tv_oralrecord, "field 'tv_oralrecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDiscovery target = this.target;
    // Calling unbind() again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding these views after unbinding.
    target.recyview = null;
    target.swipe = null;
    target.tv_oralrecord = null;
  }
}
