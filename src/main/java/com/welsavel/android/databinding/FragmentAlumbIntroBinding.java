/*
 * Wraps the fragment_alumb_intro layout, whose LinearLayout root must hold one ScrollWebView. Both
 * inflate methods end in bind, which casts the root, looks up the web view and only then builds
 * the instance, so both public fields are always non-null.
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
import com.welsavel.android.ui.oraltest.widget.ScrollWebView;

public final class FragmentAlumbIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollWebView wvIntroduce;

  private FragmentAlumbIntroBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ScrollWebView wvIntroduce) {
    this.rootView = rootView;
    this.root = root;
    this.wvIntroduce = wvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlumbIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlumbIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, but attaching waits for the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alumb_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlumbIntroBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type fails with ClassCastException
    // before a missing web view could be reported.
    LinearLayout root = (LinearLayout) rootView;

    ScrollWebView wvIntroduce = ViewBindings.findChildViewById(rootView, R.id.wv_introduce);
    if (wvIntroduce == null) {
      // With only one required child, the id is named directly instead of being tracked in a
      // variable.
      String missingId = rootView.getResources().getResourceName(R.id.wv_introduce);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentAlumbIntroBinding((LinearLayout) rootView, root, wvIntroduce);
  }
}
