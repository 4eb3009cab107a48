/*
 * Gives typed access to pop_family_phone_del: its LinearLayout root and the cancel, commit and
 * tips text views. Instances come from inflate, which builds the tree and then calls bind, or from
 * bind directly on an already inflated root. In both routes the three ids must resolve below the
 * root, or a NullPointerException names the first one absent.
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

public final class PopFamilyPhoneDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTips;

  private PopFamilyPhoneDelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFamilyPhoneDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies LayoutParams, and the root is returned unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFamilyPhoneDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_family_phone_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFamilyPhoneDelBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id set to that child's id.
    int id;
    missingId: {
      // Order matters only for the error. With every child missing, the reported id is tv_cancel
      // because it is checked first.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new PopFamilyPhoneDelBinding((LinearLayout) rootView, tvCancel, tvCommit, tvTips);
    }
    // The resource name is looked up only on the failure path. This gives a message such as one
    // ending in id/tv_tips rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
