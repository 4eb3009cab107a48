/*
 * Connects PhoneRecordActivity's two view fields to views looked up by id, and clears them again
 * in unbind. The one-argument constructor searches the activity's whole window decor view. A
 * missing view or a view of the wrong type makes the lookup throw, with a message naming the
 * field.
 */
package com.welsavel.android.ui.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhoneRecordActivity_ViewBinding implements Unbinder {
  private PhoneRecordActivity target;

  @UiThread
  public PhoneRecordActivity_ViewBinding(PhoneRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRecordActivity_ViewBinding(PhoneRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyview_phone = Utils.findRequiredViewAsType(source, R.id.recyview_phone, "field 'recyview_phone'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRecordActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyview_phone = null;
  }
}
