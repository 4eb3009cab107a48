/*
 * Gives typed access to the img, que_no and recycler_view views of the mokao_choice_question_view
 * layout and to its LinearLayout root. inflate builds the layout and passes its root to bind,
 * which finds the three children by id in order and throws for the first one missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoChoiceQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView queNo;

  @NonNull
  public final LinearLayout recyclerView;

  private MokaoChoiceQuestionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView queNo, @NonNull LinearLayout recyclerView) {
    this.rootView = rootView;
    this.img = img;
    this.queNo = queNo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoChoiceQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoChoiceQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.mokao_choice_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoChoiceQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.que_no;
      TextView queNo = ViewBindings.findChildViewById(rootView, id);
      if (queNo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result is held as a LinearLayout, so a view of another class under recycler_view makes
      // this assignment throw ClassCastException instead of reaching the null check.
      LinearLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MokaoChoiceQuestionViewBinding((LinearLayout) rootView, img, queNo, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
