package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityTeacherSummaryBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnQuick1m;

  @NonNull
  public final Button btnQuick2m;

  @NonNull
  public final Button btnQuick3m;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llQuickDates;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so every instance comes from bind with all twelve views already confirmed non-null.
   */
  private ActivityTeacherSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEndDate, @NonNull Button btnQuery, @NonNull Button btnQuick1m,
      @NonNull Button btnQuick2m, @NonNull Button btnQuick3m, @NonNull Button btnStartDate,
      @NonNull LinearLayout llClass, @NonNull LinearLayout llQuickDates,
      @NonNull RecyclerView rvSummary, @NonNull TextView tvClass, @NonNull TextView tvDateRange,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnQuery = btnQuery;
    this.btnQuick1m = btnQuick1m;
    this.btnQuick2m = btnQuick2m;
    this.btnQuick3m = btnQuick3m;
    this.btnStartDate = btnStartDate;
    this.llClass = llClass;
    this.llQuickDates = llQuickDates;
    this.rvSummary = rvSummary;
    this.tvClass = tvClass;
    this.tvDateRange = tvDateRange;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not become params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root and parent only
    // supplies layout params. When attachToParent is true, addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups follow alphabetical ID order, btn_end_date through tv_empty, and the first null
    // ends the block. If the three quick buttons and tv_empty were all missing, only btn_quick_1m
    // would be reported.
    missingId: {
      id = R.id.btn_end_date;
      // findChildViewById's generic return is cast to the declared type, so a view with this ID of
      // the wrong class throws ClassCastException instead of returning null.
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btn_quick_1m;
      Button btnQuick1m = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick1m == null) {
        break missingId;
      }

      id = R.id.btn_quick_2m;
      Button btnQuick2m = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick2m == null) {
        break missingId;
      }

      id = R.id.btn_quick_3m;
      Button btnQuick3m = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick3m == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_quick_dates;
      LinearLayout llQuickDates = ViewBindings.findChildViewById(rootView, id);
      if (llQuickDates == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a LinearLayout for the
      // cast.
      return new ActivityTeacherSummaryBinding((LinearLayout) rootView, btnEndDate, btnQuery,
          btnQuick1m, btnQuick2m, btnQuick3m, btnStartDate, llClass, llQuickDates, rvSummary,
          tvClass, tvDateRange, tvEmpty);
    }
    // id holds the failed lookup, and getResourceName turns it into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
