/*
 * Binder for FragmentUserDevice: finds the required RecyclerView and the add-device row by id and
 * assigns them to the fragment. unbind clears both fields. Click handling is set up in the
 * fragment itself, not here.
 */
package com.welsavel.android.simplemode.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentUserDevice_ViewBinding implements Unbinder {
  private FragmentUserDevice target;

  public FragmentUserDevice_ViewBinding(FragmentUserDevice target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.rl_add_device = Utils.findRequiredViewAsType(source, R.id.rl_add_device, "field 'rl_add_device'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentUserDevice target = this.target;
    // Calling unbind twice throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.rl_add_device = null;
  }
}
