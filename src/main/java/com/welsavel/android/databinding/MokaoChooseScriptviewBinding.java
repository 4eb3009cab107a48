/*
 * Wraps the mokao_choose_scriptview layout, whose root is a RelativeLayout, and exposes the
 * choice_parent LinearLayout and a SortSelectorView. inflate builds the layout and hands its root
 * to bind. bind resolves both children by id, choice_parent first, and throws for the first one
 * missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector.SortSelectorView;

public final class MokaoChooseScriptviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout choiceParent;

  @NonNull
  public final SortSelectorView sortSelector;

  private MokaoChooseScriptviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout choiceParent, @NonNull SortSelectorView sortSelector) {
    this.rootView = rootView;
    this.choiceParent = choiceParent;
    this.sortSelector = sortSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoChooseScriptviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoChooseScriptviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mokao_choose_scriptview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoChooseScriptviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the message after the block names the view that
    // caused the break: if choice_parent is present but sort_selector is not, it names
    // sort_selector.
    missingId: {
      id = R.id.choice_parent;
      LinearLayout choiceParent = ViewBindings.findChildViewById(rootView, id);
      if (choiceParent == null) {
        break missingId;
      }

      id = R.id.sort_selector;
      SortSelectorView sortSelector = ViewBindings.findChildViewById(rootView, id);
      if (sortSelector == null) {
        break missingId;
      }

      return new MokaoChooseScriptviewBinding((RelativeLayout) rootView, choiceParent,
          sortSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
