/*
 * Connects ContactsActivity to its views by id and routes clicks on ll_bottom to the activity's
 * onClick. The one-argument constructor searches the activity's window decor view. unbind clears
 * the field and the listener exactly once, and a second call throws.
 */
package com.welsavel.android.ui.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  private View llBottomView;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Binding against the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, and the quoted text
    // names the field in that error.
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
    // The view is kept so that unbind can detach its click listener later.
    llBottomView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A null target means unbind has already run, so calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactLayout = null;

    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
