/*
 * Binds the views of the fragment_alumb_category layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and bind can also take a root
 * view that was inflated elsewhere. bind finds eleven children in a fixed order and takes the root
 * itself. The private constructor runs only after every lookup has succeeded, so each public field
 * is non-null on any instance. A missing child stops construction with a NullPointerException
 * naming that child's resource.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAlumbCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView downloadAll;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView mp3Lv;

  @NonNull
  public final NestedScrollView netscrollview;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSort;

  /**
   * Same object as rootView, taken from the same cast in bind, so the two fields never differ.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView transToDevice;

  @NonNull
  public final TextView tvAssignTask;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so instances come only from bind after all lookups have succeeded. It stores the
   * references without checking them again.
   */
  private FragmentAlumbCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView downloadAll, @NonNull LinearLayout llMenu, @NonNull RecyclerView mp3Lv,
      @NonNull NestedScrollView netscrollview, @NonNull LinearLayout playAll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSort,
      @NonNull LinearLayout root, @NonNull TextView transToDevice, @NonNull TextView tvAssignTask,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.count = count;
    this.downloadAll = downloadAll;
    this.llMenu = llMenu;
    this.mp3Lv = mp3Lv;
    this.netscrollview = netscrollview;
    this.playAll = playAll;
    this.refreshLayout = refreshLayout;
    this.rlSort = rlSort;
    this.root = root;
    this.transToDevice = transToDevice;
    this.tvAssignTask = tvAssignTask;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlumbCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlumbCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, which is why false is passed here.
    View root = inflater.inflate(R.layout.fragment_alumb_category, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlumbCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed. Falling
    // past the block therefore always means a child is missing, while success returns from inside
    // it.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.download_all;
      TextView downloadAll = ViewBindings.findChildViewById(rootView, id);
      if (downloadAll == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.mp3_lv;
      RecyclerView mp3Lv = ViewBindings.findChildViewById(rootView, id);
      if (mp3Lv == null) {
        break missingId;
      }

      id = R.id.netscrollview;
      NestedScrollView netscrollview = ViewBindings.findChildViewById(rootView, id);
      if (netscrollview == null) {
        break missingId;
      }

      id = R.id.play_all;
      LinearLayout playAll = ViewBindings.findChildViewById(rootView, id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      // Cast from rootView rather than looked up, so a root of another type fails here with
      // ClassCastException, but only after the first eight children were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.trans_to_device;
      TextView transToDevice = ViewBindings.findChildViewById(rootView, id);
      if (transToDevice == null) {
        break missingId;
      }

      id = R.id.tv_assign_task;
      TextView tvAssignTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTask == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new FragmentAlumbCategoryBinding((LinearLayout) rootView, count, downloadAll, llMenu,
          mp3Lv, netscrollview, playAll, refreshLayout, rlSort, root, transToDevice, tvAssignTask,
          tvSort);
    }
    // getResourceName gives the package:type/entry form. For example, if count is found but
    // download_all is not, id holds R.id.download_all and the message ends in :id/download_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
