/*
 * Gives typed access to the views of one row of the layout_special_alumb_list_item layout. It uses
 * the same IDs as LayoutOralAlumbListItemBinding and adds imgPlaycount and playCount, for six
 * TextViews and two ImageViews under a LinearLayout root. Both inflate overloads end in bind,
 * which finds every child or throws on the first that is absent, and only then calls the private
 * constructor.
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

public final class LayoutSpecialAlumbListItemBinding implements ViewBinding {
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
  public final TextView periodNum;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView tvSchoolImg;

  /**
   * Private so that every instance comes from bind, with all eight child views already found.
   */
  private LayoutSpecialAlumbListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull TextView author,
      @NonNull ImageView icon, @NonNull ImageView imgPlaycount, @NonNull TextView periodNum,
      @NonNull TextView playCount, @NonNull TextView tvSchoolImg) {
    this.rootView = rootView;
    this.alumbDesc = alumbDesc;
    this.alumbName = alumbName;
    this.author = author;
    this.icon = icon;
    this.imgPlaycount = imgPlaycount;
    this.periodNum = periodNum;
    this.playCount = playCount;
    this.tvSchoolImg = tvSchoolImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialAlumbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialAlumbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by hand; if attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_special_alumb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialAlumbListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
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

      id = R.id.img_playcount;
      // The lookups run in field order, so a layout that lacks both img_playcount and play_count
      // is reported only as missing img_playcount.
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

      id = R.id.tv_school_img;
      TextView tvSchoolImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolImg == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups succeed; a root of another
      // type throws ClassCastException here.
      return new LayoutSpecialAlumbListItemBinding((LinearLayout) rootView, alumbDesc, alumbName,
          author, icon, imgPlaycount, periodNum, playCount, tvSchoolImg);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. For example, if only
    // tv_school_img is missing, id holds R.id.tv_school_img and the message ends in
    // :id/tv_school_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
