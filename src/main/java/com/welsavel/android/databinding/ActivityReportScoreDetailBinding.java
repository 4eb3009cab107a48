/*
 * Binds the activity_report_score_detail layout: a LinearLayout root holding five required views,
 * among them a RecyclerView, recyviewTitle, and a MyScrollView, scrollView. The inflate overloads
 * build the tree and hand it to bind. bind resolves each child by ID in turn and returns a binding
 * only when all are present; otherwise it throws with the name of the first missing ID. rlTop is a
 * LinearLayout in this layout, unlike the RelativeLayout of the same name in the report detail
 * binding.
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
import com.welsavel.android.ui.oraltest.report.component.MyScrollView;

public final class ActivityReportScoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyviewTitle;

  @NonNull
  public final LinearLayout rlTop;

  /**
   * Typed as MyScrollView. The lookup in bind is generic, so the view with this ID must actually
   * be of that class, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final View view;

  private ActivityReportScoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyviewTitle,
      @NonNull LinearLayout rlTop, @NonNull MyScrollView scrollView, @NonNull View view) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.recyviewTitle = recyviewTitle;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportScoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so a break leaves id pointing at the missing
    // view. For example, if ll_content and recyview_title exist but rl_top does not, the message
    // reports rl_top.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyview_title;
      RecyclerView recyviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyviewTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityReportScoreDetailBinding((LinearLayout) rootView, llContent, recyviewTitle,
          rlTop, scrollView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
