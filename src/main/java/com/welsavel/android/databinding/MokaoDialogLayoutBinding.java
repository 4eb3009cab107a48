/*
 * Wraps the mokao_dialog_layout layout: a LinearLayout root with the dialog_extra_layout
 * LinearLayout, the dialog_left and dialog_right TextViews and a title TextView. inflate builds
 * the layout and passes its root to bind. bind resolves the four children by id in a fixed order
 * and throws for the first one missing, so a binding never holds a null view.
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

public final class MokaoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogExtraLayout;

  @NonNull
  public final TextView dialogLeft;

  @NonNull
  public final TextView dialogRight;

  @NonNull
  public final TextView title;

  private MokaoDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogExtraLayout, @NonNull TextView dialogLeft,
      @NonNull TextView dialogRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogExtraLayout = dialogExtraLayout;
    this.dialogLeft = dialogLeft;
    this.dialogRight = dialogRight;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches and fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mokao_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dialog_extra_layout, dialog_left, dialog_right, title, and id is set before
    // each. So with only title absent the exception names title, and with several absent it names
    // the earliest in this order.
    missingId: {
      id = R.id.dialog_extra_layout;
      LinearLayout dialogExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogExtraLayout == null) {
        break missingId;
      }

      id = R.id.dialog_left;
      TextView dialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeft == null) {
        break missingId;
      }

      id = R.id.dialog_right;
      TextView dialogRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MokaoDialogLayoutBinding((LinearLayout) rootView, dialogExtraLayout, dialogLeft,
          dialogRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
