/*
 * Binds the share_as_pic_almub layout, a RelativeLayout root holding three ImageViews and two
 * TextViews, to final fields. inflate creates the view tree and passes its root to bind. bind
 * resolves the five views in declaration order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ShareAsPicAlmubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAlmub;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ShareAsPicAlmubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAlmub,
      @NonNull ImageView imgBg, @NonNull ImageView ivCode, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAlmub = imgAlmub;
    this.imgBg = imgBg;
    this.ivCode = ivCode;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAsPicAlmubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAsPicAlmubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params on the
    // root either way. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.share_as_pic_almub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAsPicAlmubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: img_almub is checked first, so if both it
      // and tv_title are absent, the exception names img_almub.
      id = R.id.img_almub;
      ImageView imgAlmub = ViewBindings.findChildViewById(rootView, id);
      if (imgAlmub == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here is non-null, since each null result broke out of the block before this
      // point. The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ShareAsPicAlmubBinding((RelativeLayout) rootView, imgAlmub, imgBg, ivCode, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
