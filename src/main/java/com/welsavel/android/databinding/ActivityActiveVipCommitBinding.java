/*
 * Wraps the activity_active_vip_commit layout: a LinearLayout root with two Buttons and the app's
 * SpaceEditText, each found by id. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the three children in order, then either builds the binding through the private
 * constructor or throws, naming the first id it failed to find.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.SpaceEditText;

public final class ActivityActiveVipCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnPaste;

  @NonNull
  public final SpaceEditText etVipCode;

  private ActivityActiveVipCommitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnPaste, @NonNull SpaceEditText etVipCode) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnPaste = btnPaste;
    this.etVipCode = etVipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveVipCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveVipCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent afterwards, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.activity_active_vip_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveVipCommitBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Example: if btn_commit and btn_paste resolve but et_vip_code does not, id still holds
    // et_vip_code at the break, so the exception names that resource.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      Button btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.et_vip_code;
      SpaceEditText etVipCode = ViewBindings.findChildViewById(rootView, id);
      if (etVipCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all three lookups have passed.
      return new ActivityActiveVipCommitBinding((LinearLayout) rootView, btnCommit, btnPaste,
          etVipCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
