/*
 * Wraps the mokao_dialog_extra_text layout, a LinearLayout root holding one TextView, extra_text.
 * inflate builds the layout and passes its root to bind, which returns the binding or throws when
 * extra_text is absent.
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

public final class MokaoDialogExtraTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraText;

  private MokaoDialogExtraTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoDialogExtraTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoDialogExtraTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the addView below attaches; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mokao_dialog_extra_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoDialogExtraTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra_text;
      // A view of another class under extra_text makes this assignment throw ClassCastException
      // rather than reach the null check.
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      return new MokaoDialogExtraTextBinding((LinearLayout) rootView, extraText);
    }
    // id can only be extra_text here, the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
