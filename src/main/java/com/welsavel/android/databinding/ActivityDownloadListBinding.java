/*
 * Gives typed access to the eight views of activity_download_list under its LinearLayout root:
 * back and select-all images, title and download text, a RecyclerView, a refresh layout, a bottom
 * menu and a divider view. The inflate overloads produce the tree and pass it to bind. bind
 * resolves every ID in a fixed order and aborts on the first absent one, so a constructed instance
 * always has all fields set. Callers can use getRoot as the content view and these fields in place
 * of repeated findViewById calls.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDownloadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final RecyclerView dataList;

  /**
   * divier is held as a plain View, so only View methods are available on it without a cast, and
   * its lookup accepts any view type at that ID.
   */
  @NonNull
  public final View divier;

  @NonNull
  public final TextView download;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivityDownloadListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomMenu, @NonNull RecyclerView dataList, @NonNull View divier,
      @NonNull TextView download, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView selectAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bottomMenu = bottomMenu;
    this.dataList = dataList;
    this.divier = divier;
    this.download = download;
    this.refreshLayout = refreshLayout;
    this.selectAll = selectAll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, container, true) inflates with container supplying layout params,
    // adds the root to container, then binds. With false, the same tree is returned unattached.
    View root = inflater.inflate(R.layout.activity_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Reaching the
    // return at its end means all eight views were found.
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

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      return new ActivityDownloadListBinding((LinearLayout) rootView, back, bottomMenu, dataList,
          divier, download, refreshLayout, selectAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
