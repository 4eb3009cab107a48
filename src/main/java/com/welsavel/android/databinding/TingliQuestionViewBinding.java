/*
 * Binds the tingli_question_view layout: a LinearLayout root holding a LinearLayout field named
 * recyclerView and a TextView, tvTitle. Inflation and binding are chained, so every instance comes
 * from bind having found both children.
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

public final class TingliQuestionViewBinding implements ViewBinding {
  /**
   * Root cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recyclerView;

  @NonNull
  public final TextView tvTitle;

  private TingliQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TingliQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; attachment happens only through the addView below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.tingli_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliQuestionViewBinding bind(@NonNull View rootView) {
    // The ID under lookup, which the error message reports once the labeled block is left by
    // break.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // recycler_view is looked up before tv_title, so it is the one reported when both are
      // absent.
      LinearLayout recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if the root is some other
      // ViewGroup.
      return new TingliQuestionViewBinding((LinearLayout) rootView, recyclerView, tvTitle);
    }
    // The reported name ends in the entry, for example id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
