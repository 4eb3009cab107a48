/*
 * Assigns WrittenOffActivity's ImageView iv and its Button btn_written_off from one root view,
 * which is the decor view by default. unbind nulls both and can run only once.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

/**
 * Binds the views of WrittenOffActivity. A missing or mistyped view throws at bind time.
 */
public class WrittenOffActivity_ViewBinding implements Unbinder {
  private WrittenOffActivity target;

  @UiThread
  public WrittenOffActivity_ViewBinding(WrittenOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffActivity_ViewBinding(WrittenOffActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The field keeps its underscore name, matching the btn_written_off view id and the name in
    // the error message.
    target.btn_written_off = Utils.findRequiredViewAsType(source, R.id.btn_written_off, "field 'btn_written_off'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffActivity target = this.target;
    // This throws on a repeat unbind, since the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.btn_written_off = null;
  }
}
