/*
 * Binds the keyboard2 layout to a RelativeLayout root holding an EditText, a KeyboardView from
 * android.inputmethodservice and a LinearLayout. Callers reach bind either directly with an
 * existing root or through the inflate overloads, which inflate unattached and optionally add the
 * root to the parent. bind requires all three children and reports the first one it cannot find.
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

public final class Keyboard2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final LinearLayout rlKeyboard;

  /**
   * Private; only bind builds instances, after every child is found.
   */
  private Keyboard2Binding(@NonNull RelativeLayout rootView, @NonNull EditText etAmount,
      @NonNull KeyboardView keyboardView, @NonNull LinearLayout rlKeyboard) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.keyboardView = keyboardView;
    this.rlKeyboard = rlKeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Keyboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Keyboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root; addView then attaches it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Keyboard2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_amount;
      // Lookup order et_amount, keyboard_view, rl_keyboard decides the reported id: if et_amount
      // is present but both others are absent, the message names keyboard_view.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.rl_keyboard;
      LinearLayout rlKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboard == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new Keyboard2Binding((RelativeLayout) rootView, etAmount, keyboardView, rlKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
