/*
 * Gives typed access to the mokao_report_common_multiitem layout: a LinearLayout root holding
 * header and question_container LinearLayouts, an ImageView and a RelativeLayout. Instances come
 * only from bind, reached directly or through either inflate overload. They exist only when all
 * four children were found.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoReportCommonMultiitemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout header;

  public final ImageView imgTips;

  public final LinearLayout questionContainer;

  public final RelativeLayout rlNoanswer;

  /**
   * Private; only assigns the given references to the fields, with no further setup.
   */
  private MokaoReportCommonMultiitemBinding(LinearLayout rootView, LinearLayout header,
      ImageView imgTips, LinearLayout questionContainer, RelativeLayout rlNoanswer) {
    this.rootView = rootView;
    this.header = header;
    this.imgTips = imgTips;
    this.questionContainer = questionContainer;
    this.rlNoanswer = rlNoanswer;
  }

  /**
   * Returns the same LinearLayout that was passed to bind and cast there.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MokaoReportCommonMultiitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout without letting the inflater attach it, then adds it to parent itself when
   * asked; bind runs in both cases.
   */
  public static MokaoReportCommonMultiitemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mokao_report_common_multiitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MokaoReportCommonMultiitemBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Stops at the first null among header, img_tips, question_container and rl_noanswer, leaving
    // id set to that view. If header alone is missing, the message names header.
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

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new MokaoReportCommonMultiitemBinding((LinearLayout) rootView, header, imgTips,
          questionContainer, rlNoanswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
