/*
 * Binds the views of a phone edit screen to fields of DeviceFamilyPhoneEditActivity and sends
 * clicks on four views to its single onClick method. The constructor looks up each view by id,
 * fills the typed fields and attaches debouncing listeners. unbind reverses this and may run only
 * once.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

/**
 * Keeps the activity and every view given a listener, so unbind can detach exactly what the
 * constructor attached.
 */
public class DeviceFamilyPhoneEditActivity_ViewBinding implements Unbinder {
  private DeviceFamilyPhoneEditActivity target;

  private View tvCodeView;

  private View imgEditView;

  private View btnOkView;

  private View btnCancleView;

  public DeviceFamilyPhoneEditActivity_ViewBinding(DeviceFamilyPhoneEditActivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceFamilyPhoneEditActivity_ViewBinding(final DeviceFamilyPhoneEditActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the member in that error.
    target.tv_phone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tv_phone1'", TextView.class);
    target.ed_phone2 = Utils.findRequiredViewAsType(source, R.id.ed_phone2, "field 'ed_phone2'", EditText.class);
    target.ed_msgcode = Utils.findRequiredViewAsType(source, R.id.ed_msgcode, "field 'ed_msgcode'", TextView.class);
    // tv_code is both a field and a click target, so it is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", CountDownTextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // img_edit, btn_ok and btn_cancle get listeners but no field; onClick tells all four apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onClick'");
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFamilyPhoneEditActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone1 = null;
    target.ed_phone2 = null;
    target.ed_msgcode = null;
    target.tv_code = null;
    target.rl_bottom = null;

    // Each listener holds the activity, so detaching it stops the views from keeping the activity
    // alive.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
  }
}
