/*
 * Binds the activity_oral_study_record layout. inflate builds it from that resource, and bind
 * finds the content panel, tab layout and view pager under the root by id; the private constructor
 * keeps them with the root in final fields. A missing id makes bind throw a NullPointerException
 * naming it, and the root has to be a LinearLayout for the cast before construction.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welsavel.android.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOralStudyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by bind before the tab layout and pager, so if it is absent, the error names
   * pnl_oral_record_content even when the others are missing too.
   */
  @NonNull
  public final LinearLayout pnlOralRecordContent;

  @NonNull
  public final TabLayout tlOralRecordTitle;

  @NonNull
  public final ViewPager vpOralRecordContent;

  private ActivityOralStudyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlOralRecordContent, @NonNull TabLayout tlOralRecordTitle,
      @NonNull ViewPager vpOralRecordContent) {
    this.rootView = rootView;
    this.pnlOralRecordContent = pnlOralRecordContent;
    this.tlOralRecordTitle = tlOralRecordTitle;
    this.vpOralRecordContent = vpOralRecordContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent, if given, only shapes the root's LayoutParams.
    // Attaching happens below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_oral_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralStudyRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below, with its id in "id".
    int id;
    missingId: {
      id = R.id.pnl_oral_record_content;
      LinearLayout pnlOralRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlOralRecordContent == null) {
        break missingId;
      }

      id = R.id.tl_oral_record_title;
      // TabLayout comes from the Material Components library; a view under this id of any other
      // class makes the assignment throw ClassCastException rather than reaching the missing-id
      // path.
      TabLayout tlOralRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlOralRecordTitle == null) {
        break missingId;
      }

      id = R.id.vp_oral_record_content;
      ViewPager vpOralRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (vpOralRecordContent == null) {
        break missingId;
      }

      return new ActivityOralStudyRecordBinding((LinearLayout) rootView, pnlOralRecordContent,
          tlOralRecordTitle, vpOralRecordContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
