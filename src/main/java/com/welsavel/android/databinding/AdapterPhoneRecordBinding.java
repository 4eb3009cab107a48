/*
 * Binds the adapter_phone_record layout and exposes four text views (tv_call_status, tv_call_time,
 * tv_phonenum, tv_time) as final fields. Every instance is built through bind, which looks up each
 * child once in a fixed order and reports the first absent one. The returned object then only
 * hands back those stored references and the root.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterPhoneRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvTime;

  private AdapterPhoneRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCallStatus, @NonNull TextView tvCallTime, @NonNull TextView tvPhonenum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCallStatus = tvCallStatus;
    this.tvCallTime = tvCallTime;
    this.tvPhonenum = tvPhonenum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhoneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhoneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the root gets the parent's layout
    // parameters either way; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_phone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhoneRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With four lookups, a layout missing both tv_call_time and tv_time reports only tv_call_time,
    // since the block exits at the second check.
    missingId: {
      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. All four are TextView, so a swap
      // would still compile but bind the wrong view to each field.
      return new AdapterPhoneRecordBinding((LinearLayout) rootView, tvCallStatus, tvCallTime,
          tvPhonenum, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching other exception types will not intercept
    // a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
