/*
 * Collects the views of the activity_assign_select_student layout into typed fields. inflate
 * builds the layout and passes its root to bind, which checks each required id in order and throws
 * at the first one absent, before calling the private constructor. The layout_empty_group child is
 * handed to LayoutEmptyGroupBinding.bind, so that field holds a nested binding rather than the raw
 * view.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * 选择学生页面布局绑定类
 */
public final class ActivityAssignSelectStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the nested binding that bind builds from the layout_empty_group view, so that part of
   * the screen is reached through the nested binding's own fields.
   */
  @NonNull
  public final LayoutEmptyGroupBinding layoutEmptyGroup;

  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTabClass;

  @NonNull
  public final TextView tvTabGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both tab lines are typed as plain View, so bind accepts any view class for these ids, and code
   * reading them gets only View methods unless it casts.
   */
  @NonNull
  public final View viewTabLineClass;

  @NonNull
  public final View viewTabLineGroup;

  private ActivityAssignSelectStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LayoutEmptyGroupBinding layoutEmptyGroup,
      @NonNull RecyclerView rvClassList, @NonNull TextView tvPublish,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvTabClass,
      @NonNull TextView tvTabGroup, @NonNull TextView tvTitle, @NonNull View viewTabLineClass,
      @NonNull View viewTabLineGroup) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutEmptyGroup = layoutEmptyGroup;
    this.rvClassList = rvClassList;
    this.tvPublish = tvPublish;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTabClass = tvTabClass;
    this.tvTabGroup = tvTabGroup;
    this.tvTitle = tvTitle;
    this.viewTabLineClass = viewTabLineClass;
    this.viewTabLineGroup = viewTabLineGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignSelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the layout's own root comes back for
    // bind. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_assign_select_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignSelectStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_empty_group;
      // The included layout's root must be found and non-null before it is wrapped. The nested
      // binding is built right away, so if LayoutEmptyGroupBinding.bind throws, that happens
      // before rv_class_list and the later views are looked up.
      View layoutEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyGroup == null) {
        break missingId;
      }
      LayoutEmptyGroupBinding binding_layoutEmptyGroup = LayoutEmptyGroupBinding.bind(layoutEmptyGroup);

      id = R.id.rv_class_list;
      RecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_class;
      TextView tvTabClass = ViewBindings.findChildViewById(rootView, id);
      if (tvTabClass == null) {
        break missingId;
      }

      id = R.id.tv_tab_group;
      TextView tvTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTabGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_line_class;
      View viewTabLineClass = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLineClass == null) {
        break missingId;
      }

      id = R.id.view_tab_line_group;
      View viewTabLineGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLineGroup == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw layout_empty_group view. The root is cast to
      // LinearLayout last, which throws ClassCastException if the layout's top element is another
      // type.
      return new ActivityAssignSelectStudentBinding((LinearLayout) rootView, ivBack,
          binding_layoutEmptyGroup, rvClassList, tvPublish, tvSelectedCount, tvTabClass, tvTabGroup,
          tvTitle, viewTabLineClass, viewTabLineGroup);
    }
    // Reached only through a break, with id still set to the first absent view. For example, a
    // layout without tv_publish ends here with id equal to R.id.tv_publish, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
