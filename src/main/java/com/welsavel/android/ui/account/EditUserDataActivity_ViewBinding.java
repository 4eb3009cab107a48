/*
 * Binds the activity's avatar image, add icon and recycler view by id, searching the window's
 * decor view unless another root is given, and routes clicks on the two images to onViewClick
 * through debouncing listeners that drop rapid repeat clicks. unbind clears those fields and
 * listeners; a second call throws because the target has already been cleared. Each required view
 * must be present in the layout, or the lookup fails.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class EditUserDataActivity_ViewBinding implements Unbinder {
  private EditUserDataActivity target;

  private View viewUserhead;

  private View viewAdd;

  public EditUserDataActivity_ViewBinding(EditUserDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserDataActivity_ViewBinding(final EditUserDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_edituserdata_userhead, "field 'ivEdituserdataUserhead' and method 'onViewClick'");
    target.ivEdituserdataUserhead = Utils.castView(view, R.id.iv_edituserdata_userhead, "field 'ivEdituserdataUserhead'", ImageView.class);
    // Kept so unbind can remove the listener later.
    viewUserhead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edituserdata_add, "field 'ivEdituserdataAdd' and method 'onViewClick'");
    target.ivEdituserdataAdd = Utils.castView(view, R.id.iv_edituserdata_add, "field 'ivEdituserdataAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rvEdituserdata = Utils.findRequiredViewAsType(source, R.id.rv_edituserdata, "field 'rvEdituserdata'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditUserDataActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdituserdataUserhead = null;
    target.ivEdituserdataAdd = null;
    target.rvEdituserdata = null;

    // Removing the listeners stops later clicks from reaching an activity whose bindings were
    // cleared.
    viewUserhead.setOnClickListener(null);
    viewUserhead = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
