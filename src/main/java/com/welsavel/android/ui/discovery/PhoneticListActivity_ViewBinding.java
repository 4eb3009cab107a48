/*
 * Connects the recyview field of a PhoneticListActivity to the view with id recyview and detaches
 * it again. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails when that view is missing or of another type. unbind clears the
 * field, and a second call throws IllegalStateException.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class PhoneticListActivity_ViewBinding implements Unbinder {
  private PhoneticListActivity target;

  @UiThread
  public PhoneticListActivity_ViewBinding(PhoneticListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneticListActivity_ViewBinding(PhoneticListActivity target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneticListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
  }
}
