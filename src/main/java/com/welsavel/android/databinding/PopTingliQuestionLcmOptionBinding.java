/*
 * Binds the pop_tingli_question_lcm_option layout, whose root is a RelativeLayout holding one
 * RecyclerView, recyview_option. inflate inflates the layout and passes the root to bind. bind
 * finds the RecyclerView or throws, so a binding is only returned with a non-null list view. The
 * class only holds the reference; no adapter or layout manager is set on it here.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopTingliQuestionLcmOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyviewOption;

  private PopTingliQuestionLcmOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyviewOption) {
    this.rootView = rootView;
    this.recyviewOption = recyviewOption;
  }

  /**
   * The override narrows the return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTingliQuestionLcmOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTingliQuestionLcmOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation rather than by the
    // inflater. parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_tingli_question_lcm_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTingliQuestionLcmOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one required view, so a failure here always reports recyview_option.
    missingId: {
      id = R.id.recyview_option;
      RecyclerView recyviewOption = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyviewOption == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout. Otherwise this
      // throws ClassCastException.
      return new PopTingliQuestionLcmOptionBinding((RelativeLayout) rootView, recyviewOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
