/*
 * Binds the keyboard layout to a RelativeLayout root with an EditText, a KeyboardView and a
 * LinearLayout, and also exposes the root itself as rlContainer. The inflate overloads inflate
 * unattached, optionally add the root to the parent and call bind. bind finds each child by id,
 * throws a NullPointerException naming the first absent one, and otherwise builds an instance with
 * no null fields.
 */
package com.welsavel.android.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final KeyboardView keyboardView;

  /**
   * Same object as getRoot, taken from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout rlKeyboard;

  private KeyboardBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAmount,
      @NonNull KeyboardView keyboardView, @NonNull RelativeLayout rlContainer,
      @NonNull LinearLayout rlKeyboard) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.keyboardView = keyboardView;
    this.rlContainer = rlContainer;
    this.rlKeyboard = rlKeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // The root cast happens only after et_amount and keyboard_view are found, so a missing one
      // of those is reported before a wrong root type raises ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_keyboard;
      LinearLayout rlKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboard == null) {
        break missingId;
      }

      return new KeyboardBinding((RelativeLayout) rootView, etAmount, keyboardView, rlContainer,
          rlKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
