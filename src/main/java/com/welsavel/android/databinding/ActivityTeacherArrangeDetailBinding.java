/*
 * Binds the activity_teacher_arrange_detail layout, whose root is a ScrollView, to seventeen typed
 * child references: text badges, counters, a cover image and several LinearLayout containers.
 * Callers inflate through one of the two overloads or pass an existing root to bind. Either way,
 * bind searches for each id in a fixed order and either returns a fully populated instance or
 * throws on the first id it cannot find. The class only stores references; it sets no text,
 * visibility or listeners.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityTeacherArrangeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ScrollView type stays visible to callers
   * without a second public field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as a TextView even though the name has a btn prefix, so only TextView and View
   * methods such as setOnClickListener are available on it.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnDetailList;

  /**
   * cardClose is a FrameLayout, separate from btnClose. Code that hides the close area may need to
   * act on both.
   */
  @NonNull
  public final FrameLayout cardClose;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final LinearLayout cardInfo;

  @NonNull
  public final LinearLayout cardProgress;

  /**
   * courseListContainer and infoGridContainer are plain LinearLayouts, not lists or grids, so any
   * rows placed inside must be added as child views by the caller.
   */
  @NonNull
  public final LinearLayout courseListContainer;

  @NonNull
  public final LinearLayout infoGridContainer;

  @NonNull
  public final ImageView ivCover;

  /**
   * llRoot is a LinearLayout found below the ScrollView root, not the root itself; getRoot still
   * returns the ScrollView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvOtherTeacherBadge;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatusBadge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeBadge;

  @NonNull
  public final TextView tvUncompleteCount;

  /**
   * Private, so instances come only from bind after all seventeen lookups have succeeded.
   */
  private ActivityTeacherArrangeDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnClose, @NonNull TextView btnDetailList, @NonNull FrameLayout cardClose,
      @NonNull LinearLayout cardContent, @NonNull LinearLayout cardInfo,
      @NonNull LinearLayout cardProgress, @NonNull LinearLayout courseListContainer,
      @NonNull LinearLayout infoGridContainer, @NonNull ImageView ivCover,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCompleteCount,
      @NonNull TextView tvOtherTeacherBadge, @NonNull TextView tvProgress,
      @NonNull TextView tvStatusBadge, @NonNull TextView tvTitle, @NonNull TextView tvTypeBadge,
      @NonNull TextView tvUncompleteCount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetailList = btnDetailList;
    this.cardClose = cardClose;
    this.cardContent = cardContent;
    this.cardInfo = cardInfo;
    this.cardProgress = cardProgress;
    this.courseListContainer = courseListContainer;
    this.infoGridContainer = infoGridContainer;
    this.ivCover = ivCover;
    this.llRoot = llRoot;
    this.tvCompleteCount = tvCompleteCount;
    this.tvOtherTeacherBadge = tvOtherTeacherBadge;
    this.tvProgress = tvProgress;
    this.tvStatusBadge = tvStatusBadge;
    this.tvTitle = tvTitle;
    this.tvTypeBadge = tvTypeBadge;
    this.tvUncompleteCount = tvUncompleteCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherArrangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherArrangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the ScrollView root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_teacher_arrange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherArrangeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id being searched. For example, if card_info is missing, the lookups of
    // btn_close through card_content succeed, id becomes R.id.card_info, and the remaining eleven
    // ids are never searched.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_detail_list;
      TextView btnDetailList = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailList == null) {
        break missingId;
      }

      id = R.id.card_close;
      FrameLayout cardClose = ViewBindings.findChildViewById(rootView, id);
      if (cardClose == null) {
        break missingId;
      }

      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_info;
      LinearLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_progress;
      LinearLayout cardProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.course_list_container;
      LinearLayout courseListContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseListContainer == null) {
        break missingId;
      }

      id = R.id.info_grid_container;
      LinearLayout infoGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoGridContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_complete_count;
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_other_teacher_badge;
      TextView tvOtherTeacherBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeacherBadge == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_status_badge;
      TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_badge;
      TextView tvTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBadge == null) {
        break missingId;
      }

      id = R.id.tv_uncomplete_count;
      TextView tvUncompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUncompleteCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a ScrollView,
      // even when every child id is present.
      return new ActivityTeacherArrangeDetailBinding((ScrollView) rootView, btnClose, btnDetailList,
          cardClose, cardContent, cardInfo, cardProgress, courseListContainer, infoGridContainer,
          ivCover, llRoot, tvCompleteCount, tvOtherTeacherBadge, tvProgress, tvStatusBadge, tvTitle,
          tvTypeBadge, tvUncompleteCount);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // so that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
