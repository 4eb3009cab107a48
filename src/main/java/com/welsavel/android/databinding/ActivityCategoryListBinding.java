/*
 * Binds the views of the activity_category_list layout to typed public fields, so callers reach
 * them without their own id lookups. Either inflate overload inflates the layout and passes the
 * resulting view to bind, or a caller can call bind directly on a view tree it already holds. bind
 * resolves nine child views by id in a fixed order. It builds the object only when every one of
 * them is found, and otherwise throws an exception naming the first id that was absent. All fields
 * are final, so one binding stays tied to the single view tree it was built from.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView categoryTypeList;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final FrameLayout mFilterContentView;

  @NonNull
  public final RecyclerView recyviewTypetitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View view;

  private ActivityCategoryListBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull RecyclerView categoryTypeList,
      @NonNull LinearLayout llCategoryItem, @NonNull FrameLayout mFilterContentView,
      @NonNull RecyclerView recyviewTypetitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull View view) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.categoryTypeList = categoryTypeList;
    this.llCategoryItem = llCategoryItem;
    this.mFilterContentView = mFilterContentView;
    this.recyviewTypetitle = recyviewTypetitle;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it. attachToRoot
    // stays false so that the returned view is always the layout's own top view rather than the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break, id still holds the lookup that
    // failed. For example, if btn_ok is found but btn_reset is not, id is left at R.id.btn_reset
    // and that name is reported after the block.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.categoryType_list;
      RecyclerView categoryTypeList = ViewBindings.findChildViewById(rootView, id);
      if (categoryTypeList == null) {
        break missingId;
      }

      id = R.id.ll_category_item;
      LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryItem == null) {
        break missingId;
      }

      id = R.id.mFilterContentView;
      FrameLayout mFilterContentView = ViewBindings.findChildViewById(rootView, id);
      if (mFilterContentView == null) {
        break missingId;
      }

      id = R.id.recyview_typetitle;
      RecyclerView recyviewTypetitle = ViewBindings.findChildViewById(rootView, id);
      if (recyviewTypetitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCategoryListBinding((LinearLayout) rootView, btnOk, btnReset,
          categoryTypeList, llCategoryItem, mFilterContentView, recyviewTypetitle, refreshLayout,
          rvList, view);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
