/*
 * Wraps one family-phone list row: inflate builds the row from its layout and passes the root to
 * bind, which finds the name and phone TextViews and stores them with the root in one object whose
 * fields never change. Callers then reach the two texts through the public fields and attach or
 * reuse the row through getRoot.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterFamilyPhoneManageBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView tvName;

  public final TextView tvPhone;

  private AdapterFamilyPhoneManageBinding(LinearLayout rootView, TextView tvName,
      TextView tvPhone) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterFamilyPhoneManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterFamilyPhoneManageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the row itself rather than the parent, while a
    // non-null parent still supplies matching layout params; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_family_phone_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterFamilyPhoneManageBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new AdapterFamilyPhoneManageBinding((LinearLayout) rootView, tvName, tvPhone);
    }
    // getResourceName turns the int ID into a readable package:id/name string, so a layout lacking
    // tv_phone fails with a message ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
