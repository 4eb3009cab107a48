/*
 * Looks up the ChatLayout with id chat_layout and assigns it to FamilyChatDetailActivity's
 * chat_layout field. The one-argument form searches the window decor view. unbind sets the field
 * back to null and refuses a second call.
 */
package com.welsavel.android.ui.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class FamilyChatDetailActivity_ViewBinding implements Unbinder {
  private FamilyChatDetailActivity target;

  @UiThread
  public FamilyChatDetailActivity_ViewBinding(FamilyChatDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyChatDetailActivity_ViewBinding(FamilyChatDetailActivity target, View source) {
    this.target = target;

    // The call throws if chat_layout is missing or is not a ChatLayout, and the quoted field name
    // appears in the message.
    target.chat_layout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chat_layout'", ChatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyChatDetailActivity target = this.target;
    // A cleared target means bindings were already released, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_layout = null;
  }
}
