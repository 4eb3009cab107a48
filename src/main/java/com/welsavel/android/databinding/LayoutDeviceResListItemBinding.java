/*
 * Inflates layout_device_res_list_item and holds its LinearLayout root plus seven child views,
 * four TextViews and three ImageViews. bind resolves them one id at a time in the order
 * alumb_desc, alumb_name, author, icon, img_playcount, iv_del, play_count. The first one not found
 * stops the search and is named in the thrown NullPointerException. The public fields are final
 * and set only in the private constructor, so a binding keeps pointing at the views it was built
 * with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class LayoutDeviceResListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alumbDesc;

  @NonNull
  public final TextView alumbName;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgPlaycount;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView playCount;

  private LayoutDeviceResListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull TextView author,
      @NonNull ImageView icon, @NonNull ImageView imgPlaycount, @NonNull ImageView ivDel,
      @NonNull TextView playCount) {
    this.rootView = rootView;
    this.alumbDesc = alumbDesc;
    this.alumbName = alumbName;
    this.author = author;
    this.icon = icon;
    this.imgPlaycount = imgPlaycount;
    this.ivDel = ivDel;
    this.playCount = playCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout attributes on the inflated root are not turned into layout
   * params, so the container that later holds the view must supply its own.
   */
  @NonNull
  public static LayoutDeviceResListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceResListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_res_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceResListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches only below rootView, so an id set on the root itself would not
    // match. A view with that id but of another type than the declared field type fails with
    // ClassCastException at the assignment, not with the exception below.
    missingId: {
      id = R.id.alumb_desc;
      TextView alumbDesc = ViewBindings.findChildViewById(rootView, id);
      if (alumbDesc == null) {
        break missingId;
      }

      id = R.id.alumb_name;
      TextView alumbName = ViewBindings.findChildViewById(rootView, id);
      if (alumbName == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_playcount;
      ImageView imgPlaycount = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaycount == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      return new LayoutDeviceResListItemBinding((LinearLayout) rootView, alumbDesc, alumbName,
          author, icon, imgPlaycount, ivDel, playCount);
    }
    // Reached only through a break, so id is the lookup that failed. For example, if iv_del is
    // missing, the first five lookups succeed, play_count is never checked, and the message
    // carries the resource name of iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
