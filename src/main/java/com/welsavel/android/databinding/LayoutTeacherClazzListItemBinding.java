/*
 * Binds a list-item layout whose root LinearLayout is exposed twice, as rootView and as cardView,
 * together with four children found by ID. Inflation goes through bind, which casts the root,
 * looks up the children in order and returns an instance only when all four are present. Otherwise
 * it throws with the resource name of the first absent ID.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class LayoutTeacherClazzListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView clazzName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView tvTeacherName;

  private LayoutTeacherClazzListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView clazzName, @NonNull TextView phone,
      @NonNull ImageView selected, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clazzName = clazzName;
    this.phone = phone;
    this.selected = selected;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherClazzListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherClazzListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_teacher_clazz_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherClazzListItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the card view.
    LinearLayout cardView = (LinearLayout) rootView;

    // Because the cast above runs first, a root that is not a LinearLayout fails with
    // ClassCastException before any ID is checked.
    int id;
    missingId: {
      // Lookups run in the order clazz_name, phone, selected, tv_teacher_name; if phone and
      // selected are both absent, the message names phone, since the block exits on the first
      // miss.
      id = R.id.clazz_name;
      TextView clazzName = ViewBindings.findChildViewById(rootView, id);
      if (clazzName == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new LayoutTeacherClazzListItemBinding((LinearLayout) rootView, cardView, clazzName,
          phone, selected, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
