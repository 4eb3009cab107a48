/*
 * Inflates layout_empty_group and wraps its LinearLayout root with no child view fields. Both
 * inflate overloads end in bind, which performs only a null check and a cast.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsavel.android.R;

public final class LayoutEmptyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns this layout's root rather than the
    // parent. The parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_empty_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout; any other type throws
    // ClassCastException.
    return new LayoutEmptyGroupBinding((LinearLayout) rootView);
  }
}
