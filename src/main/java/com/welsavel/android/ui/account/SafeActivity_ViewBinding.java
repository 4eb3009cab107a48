/*
 * Wires SafeActivity's two clickable rows to onViewClick in ButterKnife's generated style. The
 * activity has no bound fields, so the binder only attaches and later detaches listeners. Each row
 * view is kept in a field so that unbind() can remove its listener. unbind() may run only once.
 */
package com.welsavel.android.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  /**
   * These fields hold the two row views only so unbind() can clear their listeners later.
   */
  private View view7f090a0d;

  private View view7f090a1f;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming onViewClick if the layout does not contain this id.
    view = Utils.findRequiredView(source, R.id.pnl_modify_pwd, "method 'onViewClick'");
    view7f090a0d = view;
    // The debouncing wrapper ignores a click that comes before the previous one is handled, so a
    // quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnl_written_off, "method 'onViewClick'");
    view7f090a1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // A repeat call throws because target is already null; a caller must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    view7f090a0d.setOnClickListener(null);
    view7f090a0d = null;
    view7f090a1f.setOnClickListener(null);
    view7f090a1f = null;
  }
}
