/*
 * Binds the activity_phone_detail layout: two text views btnDetele and btnSave, a RelativeLayout
 * rlSelectName, and the tvName and tvPhone text views. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up the five ids in order under the root, casts the
 * root to LinearLayout and stores everything in final fields. The first id not found stops the
 * lookup and is reported by name in a NullPointerException.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityPhoneDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind requires the btn_detele view to be a TextView or a subclass; a
   * Button qualifies, since it extends TextView.
   */
  @NonNull
  public final TextView btnDetele;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RelativeLayout rlSelectName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reachable only from bind, which has already null-checked every argument.
   */
  private ActivityPhoneDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDetele,
      @NonNull TextView btnSave, @NonNull RelativeLayout rlSelectName, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnDetele = btnDetele;
    this.btnSave = btnSave;
    this.rlSelectName = rlSelectName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_detail, parent, false);
    // parent.addView runs before bind, so an attached root stays in parent even when bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below, with its id in "id".
    int id;
    missingId: {
      id = R.id.btn_detele;
      TextView btnDetele = ViewBindings.findChildViewById(rootView, id);
      if (btnDetele == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rl_select_name;
      RelativeLayout rlSelectName = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectName == null) {
        break missingId;
      }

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

      return new ActivityPhoneDetailBinding((LinearLayout) rootView, btnDetele, btnSave,
          rlSelectName, tvName, tvPhone);
    }
    // Runs only after a break, with id holding the failing lookup, e.g. R.id.tv_phone when only
    // that view is absent; the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
