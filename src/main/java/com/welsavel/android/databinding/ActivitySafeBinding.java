/*
 * Binds the activity_safe layout, a LinearLayout root with two required RelativeLayout panels,
 * pnlModifyPwd and pnlWrittenOff. inflate builds the view tree and passes it to bind, which finds
 * both panels below the root. A binding is returned only if both are present; otherwise bind
 * throws.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivitySafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pnlModifyPwd;

  @NonNull
  public final RelativeLayout pnlWrittenOff;

  private ActivitySafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pnlModifyPwd, @NonNull RelativeLayout pnlWrittenOff) {
    this.rootView = rootView;
    this.pnlModifyPwd = pnlModifyPwd;
    this.pnlWrittenOff = pnlWrittenOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root rather than the parent reaches bind. When
    // attachToParent is set, the root is added to parent explicitly, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnl_modify_pwd;
      RelativeLayout pnlModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (pnlModifyPwd == null) {
        break missingId;
      }

      // Reached only if pnl_modify_pwd was found; if this lookup fails, id now holds
      // R.id.pnl_written_off and the thrown message names it.
      id = R.id.pnl_written_off;
      RelativeLayout pnlWrittenOff = ViewBindings.findChildViewById(rootView, id);
      if (pnlWrittenOff == null) {
        break missingId;
      }

      return new ActivitySafeBinding((LinearLayout) rootView, pnlModifyPwd, pnlWrittenOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
