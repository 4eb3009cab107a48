/*
 * Binds the popup_sure_info layout, whose root is a LinearLayout, to seven required TextView
 * fields so callers reach each view without calling findViewById. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks the views up in a fixed order and either returns
 * a fully populated binding or throws, naming the first absent id. Every field is final and set
 * once in the private constructor, so a binding is only obtained through inflate or bind.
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

public final class PopupSureInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelInfo;

  @NonNull
  public final TextView tvInfoClazz;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoSchool;

  @NonNull
  public final TextView tvInfoTeacherName;

  @NonNull
  public final TextView tvInfoTeacherPhone;

  @NonNull
  public final TextView tvPopupSureInfo;

  /**
   * Private so every instance comes from bind, which has already checked that all seven views are
   * non-null.
   */
  private PopupSureInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancelInfo,
      @NonNull TextView tvInfoClazz, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoSchool, @NonNull TextView tvInfoTeacherName,
      @NonNull TextView tvInfoTeacherPhone, @NonNull TextView tvPopupSureInfo) {
    this.rootView = rootView;
    this.tvCancelInfo = tvCancelInfo;
    this.tvInfoClazz = tvInfoClazz;
    this.tvInfoName = tvInfoName;
    this.tvInfoSchool = tvInfoSchool;
    this.tvInfoTeacherName = tvInfoTeacherName;
    this.tvInfoTeacherPhone = tvInfoTeacherPhone;
    this.tvPopupSureInfo = tvPopupSureInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attach is false here; the addView
    // below does the attaching. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.popup_sure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSureInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel_info;
      TextView tvCancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_clazz;
      TextView tvInfoClazz = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoClazz == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_school;
      TextView tvInfoSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSchool == null) {
        break missingId;
      }

      id = R.id.tv_info_teacher_name;
      TextView tvInfoTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_info_teacher_phone;
      TextView tvInfoTeacherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTeacherPhone == null) {
        break missingId;
      }

      id = R.id.tv_popup_sure_info;
      TextView tvPopupSureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSureInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new PopupSureInfoBinding((LinearLayout) rootView, tvCancelInfo, tvInfoClazz,
          tvInfoName, tvInfoSchool, tvInfoTeacherName, tvInfoTeacherPhone, tvPopupSureInfo);
    }
    // Reached only by a break, so id still holds the first lookup that failed. For example, if
    // tv_info_clazz is absent, the chain stops there and the message names tv_info_clazz in
    // getResourceName's package:type/entry form, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
