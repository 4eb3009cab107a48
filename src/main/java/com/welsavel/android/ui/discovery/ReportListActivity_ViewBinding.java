/*
 * Binds ReportListActivity's single RecyclerView from the layout and clears it in unbind(), which
 * throws if called a second time.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;


  @UiThread
  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    // Fails at bind time if recyview is absent or is not a RecyclerView.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
  }
}
