/*
 * Binds the mokao_select_section_item layout, whose root LinearLayout is also exposed as llBg, and
 * which holds one required TextView, name. bind casts the root, looks up name and throws if it is
 * absent, so getRoot and llBg return the same object.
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

public final class MokaoSelectSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView name;

  private MokaoSelectSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBg, @NonNull TextView name) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoSelectSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoSelectSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later through addView lets the inflater size the root
    // from it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mokao_select_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoSelectSectionItemBinding bind(@NonNull View rootView) {
    // The root view itself is the llBg layout.
    LinearLayout llBg = (LinearLayout) rootView;

    int id;
    missingId: {
      // Only name is searched for. llBg needs no null check since it comes from the cast above,
      // which throws ClassCastException if the root is not a LinearLayout.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new MokaoSelectSectionItemBinding((LinearLayout) rootView, llBg, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
