/*
 * Binds DeviceFamilyPhoneActivity's six view fields and routes clicks on tv_code, btn_bind and
 * tv_quit to its onClick. Each clickable view is also kept here so unbind can detach its listener.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

public class DeviceFamilyPhoneActivity_ViewBinding implements Unbinder {
  private DeviceFamilyPhoneActivity target;

  private View view2131297957;

  private View view2131297780;

  private View view2131296757;

  /**
   * For an activity, the search root is the window's decor view, so the layout must already be set
   * when this runs; the two-argument constructor accepts any root.
   */
  public DeviceFamilyPhoneActivity_ViewBinding(DeviceFamilyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceFamilyPhoneActivity_ViewBinding(final DeviceFamilyPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without a click binding are only looked up and cast; a missing id throws
    // IllegalStateException naming the quoted field.
    target.tv_phone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tv_phone1'", TextView.class);
    target.ed_phone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'ed_phone2'", EditText.class);
    target.ed_msgcode = Utils.findRequiredViewAsType(source, R.id.ed_msgcode, "field 'ed_msgcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", CountDownTextView.class);
    view2131297957 = view;
    // Each listener forwards to the one onClick, which switches on the view id. The debouncing
    // base drops a repeat tap that comes before its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onClick'");
    target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tv_quit' and method 'onClick'");
    target.tv_quit = Utils.castView(view, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFamilyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above reject any later call.
    this.target = null;

    target.tv_phone1 = null;
    target.ed_phone2 = null;
    target.ed_msgcode = null;
    target.tv_code = null;
    target.btn_bind = null;
    target.tv_quit = null;

    // Detaching listeners removes the anonymous classes that hold target, so the views stop
    // keeping the activity reachable.
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
