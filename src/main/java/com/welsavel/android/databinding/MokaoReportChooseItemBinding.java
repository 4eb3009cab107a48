/*
 * Maps the mokao_report_choose_item layout, a LinearLayout root, onto four fields: two TextViews,
 * an ImageView and a RelativeLayout. inflate builds the tree, and bind checks every child before
 * constructing the holder. If a child is missing, bind fails with an exception that names the
 * first missing id.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoReportChooseItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView content;

  public final ImageView contentImg;

  public final TextView optionId;

  public final RelativeLayout txtLayout;

  /**
   * All arguments arrive non-null, since only bind calls this constructor.
   */
  private MokaoReportChooseItemBinding(LinearLayout rootView, TextView content,
      ImageView contentImg, TextView optionId, RelativeLayout txtLayout) {
    this.rootView = rootView;
    this.content = content;
    this.contentImg = contentImg;
    this.optionId = optionId;
    this.txtLayout = txtLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MokaoReportChooseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. The root is added to it only when
   * attachToParent is true, and then parent must not be null.
   */
  public static MokaoReportChooseItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mokao_report_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MokaoReportChooseItemBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // The lookups go content, content_img, option_id, txt_layout. The block exits at the first
    // null, so that is the id named in the exception, whatever follows it.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.option_id;
      TextView optionId = ViewBindings.findChildViewById(rootView, id);
      if (optionId == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      RelativeLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      return new MokaoReportChooseItemBinding((LinearLayout) rootView, content, contentImg,
          optionId, txtLayout);
    }
    // Resolves the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
