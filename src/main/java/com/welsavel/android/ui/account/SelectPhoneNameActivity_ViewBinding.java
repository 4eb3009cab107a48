/*
 * Binds SelectPhoneNameActivity's RecyclerView field in ButterKnife's generated style. The
 * constructor fills the field that the activity's setup code uses, and unbind() clears it once.
 */
package com.welsavel.android.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SelectPhoneNameActivity_ViewBinding implements Unbinder {
  private SelectPhoneNameActivity target;

  @UiThread
  public SelectPhoneNameActivity_ViewBinding(SelectPhoneNameActivity target) {
    // Searches from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhoneNameActivity_ViewBinding(SelectPhoneNameActivity target, View source) {
    this.target = target;

    // Must run before initViewAndData, which sets a layout manager and adapter on this field; a
    // missing id throws here.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhoneNameActivity target = this.target;
    // Calling unbind() a second time throws, because the target reference was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
  }
}
