/*
 * Binds the views of the activity_teacher_album_list layout to public final fields. These are
 * horizontal scroll views with their linear rows, empty, error and loading containers, a
 * RecyclerView, a SwipeRefreshLayout and two text views. inflate creates the tree under an
 * optional parent, bind looks up each ID below the root, and the private constructor stores the
 * results. A failed lookup stops bind with an exception naming that ID, so a partly filled binding
 * never exists.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * 老师端专辑列表页的 ViewBinding，用来在代码里安全地拿到布局中的各个控件。
 */
public final class ActivityTeacherAlbumListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * hsvClassify, hsvSubClassify and hsvTags are each found as HorizontalScrollView, so the views
   * with those IDs must be that class or a subclass.
   */
  @NonNull
  public final HorizontalScrollView hsvClassify;

  @NonNull
  public final HorizontalScrollView hsvSubClassify;

  @NonNull
  public final HorizontalScrollView hsvTags;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llSubClassify;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Comes from the androidx RecyclerView library rather than the platform; its lookup goes through
   * the same null check and cast as the platform views.
   */
  @NonNull
  public final RecyclerView rvAlbumList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvRetry;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityTeacherAlbumListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvClassify, @NonNull HorizontalScrollView hsvSubClassify,
      @NonNull HorizontalScrollView hsvTags, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading,
      @NonNull LinearLayout llClassify, @NonNull LinearLayout llSubClassify,
      @NonNull LinearLayout llTags, @NonNull RecyclerView rvAlbumList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEmptyText,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.hsvClassify = hsvClassify;
    this.hsvSubClassify = hsvSubClassify;
    this.hsvTags = hsvTags;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.llClassify = llClassify;
    this.llSubClassify = llSubClassify;
    this.llTags = llTags;
    this.rvAlbumList = rvAlbumList;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyText = tvEmptyText;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and attaches below if asked, so the root has layout params from
    // parent either way; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_teacher_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from hsv_classify to tv_retry; the first null leaves the labelled
   * block with id still set to the failing ID.
   */
  @NonNull
  public static ActivityTeacherAlbumListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.hsv_classify;
      HorizontalScrollView hsvClassify = ViewBindings.findChildViewById(rootView, id);
      if (hsvClassify == null) {
        break missingId;
      }

      id = R.id.hsv_sub_classify;
      HorizontalScrollView hsvSubClassify = ViewBindings.findChildViewById(rootView, id);
      if (hsvSubClassify == null) {
        break missingId;
      }

      id = R.id.hsv_tags;
      HorizontalScrollView hsvTags = ViewBindings.findChildViewById(rootView, id);
      if (hsvTags == null) {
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

      id = R.id.ll_classify;
      LinearLayout llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.ll_sub_classify;
      LinearLayout llSubClassify = ViewBindings.findChildViewById(rootView, id);
      if (llSubClassify == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.rv_album_list;
      RecyclerView rvAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // tv_retry is checked last, so it is reported missing only when all twelve earlier views
      // exist.
      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass, so a root of another type
      // throws ClassCastException here instead of the missing-view message.
      return new ActivityTeacherAlbumListBinding((LinearLayout) rootView, hsvClassify,
          hsvSubClassify, hsvTags, layoutEmpty, layoutError, layoutLoading, llClassify,
          llSubClassify, llTags, rvAlbumList, swipeRefresh, tvEmptyText, tvRetry);
    }
    // Turns the failing numeric ID into a readable resource name; a missing swipe_refresh gives a
    // name ending in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
