package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for the layout {@code mokao_zujuan_report_head_section_item.xml}.
 */
public final class MokaoZujuanReportHeadSectionItemBinding implements ViewBinding {
  /**
   * Set once from the view handed to bind; getRoot returns this same instance on every call.
   */
  private final LinearLayout rootView;

  public final TextView scoreTv;

  public final TextView sectionTitleTv;

  private MokaoZujuanReportHeadSectionItemBinding(
    LinearLayout rootView,
    TextView scoreTv,
    TextView sectionTitleTv
  ) {
    this.rootView = rootView;
    this.scoreTv = scoreTv;
    this.sectionTitleTv = sectionTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return MokaoZujuanReportHeadSectionItemBinding
   */
  public static MokaoZujuanReportHeadSectionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @param parent the parent view group
   * @param attachToParent
   *     Whether the inflated hierarchy should be attached to the
   *     parent parameter. If false, parent is only used to create
   *     the correct subclass of LayoutParams for the root view in the XML.
   * @return MokaoZujuanReportHeadSectionItemBinding
   */
  public static MokaoZujuanReportHeadSectionItemBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Always inflates unattached, because inflate with attach true returns the parent instead of
    // the layout root, and bind needs the root. The parent still supplies the matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.mokao_zujuan_report_head_section_item, parent,
        false);
    // Attaching needs a non-null parent. The one-argument overload passes null with false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return MokaoZujuanReportHeadSectionItemBinding
   */
  public static MokaoZujuanReportHeadSectionItemBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so the exception names the view that was really missing.
    // Checks stop at the first missing view.
    id = R.id.score_tv;

    // Searches only the descendants of rootView, not rootView itself, and yields null when no
    // child has this id.
    TextView scoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (scoreTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.section_title_tv;

    TextView sectionTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (sectionTitleTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new MokaoZujuanReportHeadSectionItemBinding((LinearLayout) rootView, scoreTv, sectionTitleTv
    );
  }
}
