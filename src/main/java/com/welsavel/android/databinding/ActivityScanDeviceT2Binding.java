/*
 * Binds the activity_scan_device_t2 layout: its LinearLayout root, the waiting animation image,
 * the search-waiting panel and the step-1 FrameLayout. inflate builds the layout and passes its
 * root to bind, which finds each view by ID and throws if one is absent, so a binding that is
 * returned has all three views set. It uses the IDs iv_waiting_anim, pnl_search_waiting and
 * pnl_step_1, which also appear in the scan-device binding, but each lookup here searches only
 * this layout's own view tree.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityScanDeviceT2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWaitingAnim;

  @NonNull
  public final LinearLayout pnlSearchWaiting;

  @NonNull
  public final FrameLayout pnlStep1;

  private ActivityScanDeviceT2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWaitingAnim, @NonNull LinearLayout pnlSearchWaiting,
      @NonNull FrameLayout pnlStep1) {
    this.rootView = rootView;
    this.ivWaitingAnim = ivWaitingAnim;
    this.pnlSearchWaiting = pnlSearchWaiting;
    this.pnlStep1 = pnlStep1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDeviceT2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDeviceT2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view returned is this layout's root, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.activity_scan_device_t2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDeviceT2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The order is ivWaitingAnim, then the search-waiting panel, then step 1. If the first two are
    // both missing, only iv_waiting_anim is reported.
    missingId: {
      id = R.id.iv_waiting_anim;
      ImageView ivWaitingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitingAnim == null) {
        break missingId;
      }

      id = R.id.pnl_search_waiting;
      LinearLayout pnlSearchWaiting = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearchWaiting == null) {
        break missingId;
      }

      id = R.id.pnl_step_1;
      FrameLayout pnlStep1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlStep1 == null) {
        break missingId;
      }

      return new ActivityScanDeviceT2Binding((LinearLayout) rootView, ivWaitingAnim,
          pnlSearchWaiting, pnlStep1);
    }
    // Turns the stored int back into its resource name, so that the message names the view instead
    // of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
