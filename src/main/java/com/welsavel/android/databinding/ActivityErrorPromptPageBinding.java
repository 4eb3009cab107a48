/*
 * Binds the activity_error_prompt_page layout, whose root is a RelativeLayout, and exposes its
 * single required LinearLayout child as myLayout. Both inflate overloads funnel into bind, so a
 * view tree inflated elsewhere can also be wrapped by calling bind directly.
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

public final class ActivityErrorPromptPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myLayout;

  private ActivityErrorPromptPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myLayout) {
    this.rootView = rootView;
    this.myLayout = myLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorPromptPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorPromptPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attachment is deferred. Calling with
    // attachToParent true and a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_error_prompt_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorPromptPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.myLayout;
      // findChildViewById searches the descendants of the root, so the root view itself is never
      // returned for this ID.
      LinearLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      return new ActivityErrorPromptPageBinding((RelativeLayout) rootView, myLayout);
    }
    // The message uses the resource name of the ID that failed, giving the package, type and entry
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
