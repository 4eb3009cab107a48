/*
 * Binds the single RecyclerView of the activity_problem_analysis layout, which sits under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which finds the list by id and
 * throws naming R.id.recyview if it is absent.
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

/**
 * 题目分析
 */
public final class ActivityProblemAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound. It is set once by the constructor and is never null, since bind stops
   * before construction when it is missing.
   */
  @NonNull
  public final RecyclerView recyview;

  private ActivityProblemAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyview) {
    this.rootView = rootView;
    this.recyview = recyview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root for bind. Joining parent
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_problem_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemAnalysisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has already succeeded.
      return new ActivityProblemAnalysisBinding((LinearLayout) rootView, recyview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
