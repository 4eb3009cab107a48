/*
 * Wraps the item_teacher_student_card layout, whose MaterialCardView root holds four text views: a
 * name, a phone and two tags. The static inflate methods produce the root view and pass it to
 * bind. bind resolves the four children in a fixed order and returns a binding only when all of
 * them are present. The fields are final and set once in the private constructor, so a binding
 * always points at one view tree.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTeacherStudentCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvBindTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVipTag;

  private ItemTeacherStudentCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvBindTag, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvVipTag) {
    this.rootView = rootView;
    this.tvBindTag = tvBindTag;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVipTag = tvVipTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherStudentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, passing parent only for layout params. Because addView is called
    // explicitly afterwards, a null parent with attachToParent true fails here.
    View root = inflater.inflate(R.layout.item_teacher_student_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherStudentCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names that missing view. If both tv_name and tv_phone are absent, only tv_name is
    // reported, because the lookups stop at the first gap.
    missingId: {
      id = R.id.tv_bind_tag;
      TextView tvBindTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTag == null) {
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

      id = R.id.tv_vip_tag;
      TextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      return new ItemTeacherStudentCardBinding((MaterialCardView) rootView, tvBindTag, tvName,
              tvPhone, tvVipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
