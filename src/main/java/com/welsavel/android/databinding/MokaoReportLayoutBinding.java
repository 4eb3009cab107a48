/*
 * Binds the mokao_report_layout layout, a LinearLayout root containing two LinearLayouts and a
 * MyScrollView, to final fields. inflate creates the tree, and bind checks the three children by
 * id. So an instance exists only when all three are present.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.report.component.MyScrollView;

public final class MokaoReportLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout reportContainer;

  public final LinearLayout reportHead;

  public final MyScrollView scrollView;

  /**
   * Called only from bind once all three lookups succeed.
   */
  private MokaoReportLayoutBinding(LinearLayout rootView, LinearLayout reportContainer,
      LinearLayout reportHead, MyScrollView scrollView) {
    this.rootView = rootView;
    this.reportContainer = reportContainer;
    this.reportHead = reportHead;
    this.scrollView = scrollView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MokaoReportLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, so parent must be
   * non-null in that case.
   */
  public static MokaoReportLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mokao_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MokaoReportLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // report_container is checked first, then report_head, then scroll_view. The first missing one
    // leaves its id in id, and the rest are not looked up.
    missingId: {
      id = R.id.report_container;
      LinearLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContainer == null) {
        break missingId;
      }

      id = R.id.report_head;
      LinearLayout reportHead = ViewBindings.findChildViewById(rootView, id);
      if (reportHead == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new MokaoReportLayoutBinding((LinearLayout) rootView, reportContainer, reportHead,
          scrollView);
    }
    // Turns that id into its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
