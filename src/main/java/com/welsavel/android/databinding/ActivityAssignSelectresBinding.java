/*
 * Gives typed access to seven child views of the activity_assign_selectres layout and to its
 * LinearLayout root. inflate creates the layout and calls bind. bind finds back, bottom_menu,
 * data_list, divier, select_all, title and tv_go_next in that order and stops with an exception at
 * the first missing one; otherwise the private constructor stores them all.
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

public final class ActivityAssignSelectresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGoNext;

  /**
   * Private, so every instance comes from bind with all seven arguments already checked for null.
   */
  private ActivityAssignSelectresBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomMenu, @NonNull RecyclerView dataList, @NonNull View divier,
      @NonNull ImageView selectAll, @NonNull TextView title, @NonNull TextView tvGoNext) {
    this.rootView = rootView;
    this.back = back;
    this.bottomMenu = bottomMenu;
    this.dataList = dataList;
    this.divier = divier;
    this.selectAll = selectAll;
    this.title = title;
    this.tvGoNext = tvGoNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignSelectresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignSelectresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind
    // searches. Attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_assign_selectres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignSelectresBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first failed lookup, with id still naming that view. For example,
    // if select_all is missing, back, bottom_menu, data_list and divier are found and dropped, and
    // title and tv_go_next are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.divier;
      View divier = ViewBindings.findChildViewById(rootView, id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.select_all;
      ImageView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_go_next;
      TextView tvGoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNext == null) {
        break missingId;
      }

      // Reached only when all seven lookups passed; the cast of the root to LinearLayout is
      // checked last and throws ClassCastException for any other root type.
      return new ActivityAssignSelectresBinding((LinearLayout) rootView, back, bottomMenu, dataList,
          divier, selectAll, title, tvGoNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
