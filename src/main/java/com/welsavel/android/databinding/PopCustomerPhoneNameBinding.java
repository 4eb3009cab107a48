/*
 * Binds pop_customer_phone_name, whose LinearLayout root contains the name input edName and the
 * cancel, commit and tips text views. Callers get an instance from inflate or bind, then read or
 * wire the public views directly, for example edName's text. bind fixes the lookup order as
 * ed_name, tv_cancel, tv_commit, tv_tips and rejects a tree lacking any of them.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopCustomerPhoneNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTips;

  private PopCustomerPhoneNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edName,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.edName = edName;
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
  public static PopCustomerPhoneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomerPhoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives its root. addView then attaches it
    // when attachToParent is set; a null parent at that point gives a NullPointerException.
    View root = inflater.inflate(R.layout.pop_customer_phone_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomerPhoneNameBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id set to that child's id.
    int id;
    missingId: {
      id = R.id.ed_name;
      // The result is typed by the assignment target. A view found under ed_name that is not an
      // EditText raises ClassCastException rather than taking the missing-view path.
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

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

      return new PopCustomerPhoneNameBinding((LinearLayout) rootView, edName, tvCancel, tvCommit,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
