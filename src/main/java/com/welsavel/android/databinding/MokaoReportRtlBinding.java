/*
 * Binds an inflated LinearLayout whose four children, a header LinearLayout, an ImageView, a
 * container LinearLayout and a RelativeLayout, are exposed as final fields. Either inflate
 * overload inflates the layout and delegates to bind. bind checks all four children before
 * constructing, so a bound instance has every field non-null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoReportRtlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgTips;

  /**
   * Only the reference is held here; adding or clearing its children is up to callers.
   */
  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout rlNoanswer;

  private MokaoReportRtlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull ImageView imgTips, @NonNull LinearLayout questionContainer,
      @NonNull RelativeLayout rlNoanswer) {
    this.rootView = rootView;
    this.header = header;
    this.imgTips = imgTips;
    this.questionContainer = questionContainer;
    this.rlNoanswer = rlNoanswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoReportRtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoReportRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for root; attaching is left to
    // the explicit addView.
    View root = inflater.inflate(R.layout.mokao_report_rtl, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoReportRtlBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Order is header, img_tips, question_container, rl_noanswer. With img_tips missing, id is
    // R.id.img_tips when the block exits, and the header already found is dropped.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.rl_noanswer;
      RelativeLayout rlNoanswer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoanswer == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new MokaoReportRtlBinding((LinearLayout) rootView, header, imgTips, questionContainer,
          rlNoanswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
