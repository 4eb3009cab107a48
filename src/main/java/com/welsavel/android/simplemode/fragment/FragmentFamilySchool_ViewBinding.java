/*
 * Wires FragmentFamilySchool to its layout for Butter Knife. The constructor looks up the required
 * views under source, assigns the five view fields on the fragment, and gives five clickable views
 * a debouncing listener that forwards to target.onClick. unbind undoes both, so it must follow the
 * constructor and may run only once.
 */
package com.welsavel.android.simplemode.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentFamilySchool_ViewBinding implements Unbinder {
  private FragmentFamilySchool target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener later.
   */
  private View view2131298279;

  private View view2131298293;

  private View view2131298317;

  private View view2131298301;

  private View view2131299106;

  public FragmentFamilySchool_ViewBinding(final FragmentFamilySchool target, View source) {
    this.target = target;

    View view;
    // rl_tips is both a field and a click target, so it is found once, cast for the field and also
    // given a listener; findRequiredView fails if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.rl_tips, "field 'rl_tips' and method 'onClick'");
    target.rl_tips = Utils.castView(view, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    view2131299106 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_new_sms = Utils.findRequiredViewAsType(source, R.id.tv_new_sms, "field 'tv_new_sms'", TextView.class);
    target.tv_new_phone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tv_new_phone'", TextView.class);
    target.tv_phone_time = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'tv_phone_time'", TextView.class);
    target.tv_call_status = Utils.findRequiredViewAsType(source, R.id.tv_call_status, "field 'tv_call_status'", TextView.class);
    // The remaining four views are click targets only, so they are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view2131298279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "method 'onClick'");
    view2131298317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view2131298293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFamilySchool target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tips = null;
    target.tv_new_sms = null;
    target.tv_new_phone = null;
    target.tv_phone_time = null;
    target.tv_call_status = null;

    // Removing the listeners drops their captured reference to the fragment.
    view2131299106.setOnClickListener(null);
    view2131299106 = null;
    view2131298279.setOnClickListener(null);
    view2131298279 = null;
    view2131298317.setOnClickListener(null);
    view2131298317 = null;
    view2131298293.setOnClickListener(null);
    view2131298293 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
  }
}
