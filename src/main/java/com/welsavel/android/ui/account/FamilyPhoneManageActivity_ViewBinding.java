/*
 * Connects the activity's annotated view fields to views found by id under a root view, and sends
 * clicks on the add panel to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind clears each field and
 * the click listener, and may run only once.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FamilyPhoneManageActivity_ViewBinding implements Unbinder {
  private FamilyPhoneManageActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own field has been
   * cleared.
   */
  private View llAddFamilyPhoneView;

  public FamilyPhoneManageActivity_ViewBinding(FamilyPhoneManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyPhoneManageActivity_ViewBinding(FamilyPhoneManageActivity target, View source) {
    this.target = target;

    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_add_family_phone, "field 'll_add_family_phone' and method 'onClick'");
    target.ll_add_family_phone = Utils.castView(view, R.id.ll_add_family_phone, "field 'll_add_family_phone'", LinearLayout.class);
    llAddFamilyPhoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyPhoneManageActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nodata = null;
    target.ll_list = null;
    target.ll_add_family_phone = null;
    target.recyview = null;
    target.tv_tips = null;

    llAddFamilyPhoneView.setOnClickListener(null);
    llAddFamilyPhoneView = null;
  }
}
