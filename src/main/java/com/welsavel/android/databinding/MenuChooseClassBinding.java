/*
 * Wraps a layout whose LinearLayout root contains one RecyclerView, giving callers a typed
 * reference to both. Inflating through either overload ends in bind, which returns an instance
 * only when that RecyclerView is found.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MenuChooseClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChooseClass;

  private MenuChooseClassBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChooseClass) {
    this.rootView = rootView;
    this.rvChooseClass = rvChooseClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_choose_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChooseClassBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can name it when the
    // lookup fails.
    int id;
    missingId: {
      id = R.id.rv_choose_class;
      RecyclerView rvChooseClass = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseClass == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new MenuChooseClassBinding((LinearLayout) rootView, rvChooseClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
