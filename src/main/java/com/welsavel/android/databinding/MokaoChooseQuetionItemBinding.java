/*
 * Wraps the mokao_choose_quetion_item layout, a LinearLayout root holding one
 * ChooseAnsOneOptionView found under choose_option. inflate builds the layout and passes the root
 * to bind, which returns the binding or throws when that single child is absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.ChooseAnsOneOptionView;

public final class MokaoChooseQuetionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChooseAnsOneOptionView chooseOption;

  private MokaoChooseQuetionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ChooseAnsOneOptionView chooseOption) {
    this.rootView = rootView;
    this.chooseOption = chooseOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received and cast, not a new view.
    return rootView;
  }

  @NonNull
  public static MokaoChooseQuetionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoChooseQuetionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mokao_choose_quetion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoChooseQuetionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_option;
      // Any NullPointerException thrown by this bind names choose_option, the only id checked.
      ChooseAnsOneOptionView chooseOption = ViewBindings.findChildViewById(rootView, id);
      if (chooseOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MokaoChooseQuetionItemBinding((LinearLayout) rootView, chooseOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
