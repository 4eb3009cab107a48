/*
 * Collects typed references to the views of the activity_teacher_arrange_list layout under a
 * LinearLayout root. These include a RecyclerView inside a SwipeRefreshLayout, three tab
 * TextViews, a check bar, a batch button and separate empty, error and loading containers. inflate
 * builds the hierarchy and delegates to bind, which resolves all fifteen ids in declaration order
 * and throws on the first one it cannot find. Which state container is visible is decided by the
 * caller; this class changes nothing on the views.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityTeacherArrangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBatchClose;

  /**
   * checkBar, ivCheckAll and tvCheckAll are three separate views. A select-all control must be
   * wired on whichever of them should respond to taps.
   */
  @NonNull
  public final LinearLayout checkBar;

  @NonNull
  public final ImageView ivCheckAll;

  /**
   * The empty, error and loading containers are all present in the hierarchy at once, so callers
   * must show and hide them consistently themselves.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RecyclerView rvTaskList;

  /**
   * swipeRefresh is resolved independently of rvTaskList, so refresh state and list content are
   * managed through different references.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * tab1, tab2 and tab3 are fixed single views, not generated from data, so the number of tabs is
   * set by the layout.
   */
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so an instance is only built by bind once every view has been found.
   */
  private ActivityTeacherArrangeListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBatchClose, @NonNull LinearLayout checkBar, @NonNull ImageView ivCheckAll,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutError,
      @NonNull LinearLayout layoutLoading, @NonNull RecyclerView rvTaskList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull TextView tab3, @NonNull LinearLayout tabContainer, @NonNull TextView tvCheckAll,
      @NonNull TextView tvEmptyText, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.btnBatchClose = btnBatchClose;
    this.checkBar = checkBar;
    this.ivCheckAll = ivCheckAll;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.rvTaskList = rvTaskList;
    this.swipeRefresh = swipeRefresh;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabContainer = tabContainer;
    this.tvCheckAll = tvCheckAll;
    this.tvEmptyText = tvEmptyText;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherArrangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left for the caller to place,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherArrangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root, not the parent; attaching happens
    // afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_arrange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherArrangeListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when the block is left early it identifies the
    // missing view. For example, a layout lacking only tab_3 passes the first ten checks and
    // reports tab_3, leaving tab_container and the rest unchecked.
    missingId: {
      id = R.id.btn_batch_close;
      Button btnBatchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchClose == null) {
        break missingId;
      }

      id = R.id.check_bar;
      LinearLayout checkBar = ViewBindings.findChildViewById(rootView, id);
      if (checkBar == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityTeacherArrangeListBinding((LinearLayout) rootView, btnBatchClose, checkBar,
          ivCheckAll, layoutEmpty, layoutError, layoutLoading, rvTaskList, swipeRefresh, tab1, tab2,
          tab3, tabContainer, tvCheckAll, tvEmptyText, tvRetry);
    }
    // The exception is unchecked, so a layout lacking any of these ids fails at bind time rather
    // than on first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
