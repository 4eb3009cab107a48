/*
 * Binds the activity_edit_user_data layout, checking that its three required child views exist and
 * exposing them as final fields beside the LinearLayout root. Control runs from either inflate
 * overload into bind. There the views are looked up in a fixed order and handed to the private
 * constructor only when every lookup succeeds.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityEditUserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdituserdataAdd;

  @NonNull
  public final ImageView ivEdituserdataUserhead;

  @NonNull
  public final RecyclerView rvEdituserdata;

  private ActivityEditUserDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdituserdataAdd, @NonNull ImageView ivEdituserdataUserhead,
      @NonNull RecyclerView rvEdituserdata) {
    this.rootView = rootView;
    this.ivEdituserdataAdd = ivEdituserdataAdd;
    this.ivEdituserdataUserhead = ivEdituserdataUserhead;
    this.rvEdituserdata = rvEdituserdata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the layout params of parent.
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id still holds the
    // ID that failed, so with both image views present but the list absent, the message names
    // rv_edituserdata.
    missingId: {
      id = R.id.iv_edituserdata_add;
      ImageView ivEdituserdataAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivEdituserdataAdd == null) {
        break missingId;
      }

      id = R.id.iv_edituserdata_userhead;
      ImageView ivEdituserdataUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivEdituserdataUserhead == null) {
        break missingId;
      }

      id = R.id.rv_edituserdata;
      RecyclerView rvEdituserdata = ViewBindings.findChildViewById(rootView, id);
      if (rvEdituserdata == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityEditUserDataBinding((LinearLayout) rootView, ivEdituserdataAdd,
          ivEdituserdataUserhead, rvEdituserdata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
