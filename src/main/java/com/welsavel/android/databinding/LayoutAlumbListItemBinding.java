/*
 * Binds the layout_alumb_list_item layout to a LinearLayout root holding five TextViews and three
 * ImageViews. The inflate overloads inflate the layout without attaching it, add it to the parent
 * on request, and call bind, which may also receive a root inflated elsewhere. bind looks up all
 * eight children by id in a fixed order and builds an instance only when every one is found. A
 * missing child makes it throw a NullPointerException that names the first absent id.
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

public final class LayoutAlumbListItemBinding implements ViewBinding {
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
  public final ImageView img;

  @NonNull
  public final ImageView imgPlaycount;

  @NonNull
  public final TextView periodNum;

  @NonNull
  public final TextView playCount;

  /**
   * Private, so every instance comes from bind with all eight views non-null.
   */
  private LayoutAlumbListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alumbDesc,
      @NonNull TextView alumbName, @NonNull TextView author, @NonNull ImageView icon,
      @NonNull ImageView img, @NonNull ImageView imgPlaycount, @NonNull TextView periodNum,
      @NonNull TextView playCount) {
    this.rootView = rootView;
    this.alumbDesc = alumbDesc;
    this.alumbName = alumbName;
    this.author = author;
    this.icon = icon;
    this.img = img;
    this.imgPlaycount = imgPlaycount;
    this.periodNum = periodNum;
    this.playCount = playCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlumbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlumbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while a non-null parent supplies
    // layout params; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_alumb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlumbListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // img and img_playcount are distinct lookups; if both are absent, the message names img
      // because it is checked first.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_playcount;
      ImageView imgPlaycount = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaycount == null) {
        break missingId;
      }

      id = R.id.period_num;
      TextView periodNum = ViewBindings.findChildViewById(rootView, id);
      if (periodNum == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups pass.
      return new LayoutAlumbListItemBinding((LinearLayout) rootView, alumbDesc, alumbName, author,
          icon, img, imgPlaycount, periodNum, playCount);
    }
    // Reached only by a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
