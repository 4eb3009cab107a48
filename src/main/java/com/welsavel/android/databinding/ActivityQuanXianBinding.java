/*
 * Binds the views of the activity_quan_xian layout to public final fields: a LinearLayout root
 * holding four ImageViews, five layouts and four TextViews. inflate builds the tree from
 * R.layout.activity_quan_xian and passes its root to bind. bind looks up the 13 children in field
 * order and constructs the object only once all are found; otherwise it throws with the first
 * missing id. Callers then read the fields directly or take the root from getRoot.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityQuanXianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * img1 to img4 are ImageView references found by R.id.img1 to R.id.img4. Like every public field
   * here, each is non-null once construction completes.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  /**
   * Typed LinearLayout, unlike the four RelativeLayout fields after it. bind's local has the same
   * type, so the view under R.id.rl_qianxian must be a LinearLayout or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlQianxian;

  @NonNull
  public final RelativeLayout rlQuanxian1;

  @NonNull
  public final RelativeLayout rlQuanxian2;

  @NonNull
  public final RelativeLayout rlQuanxian3;

  @NonNull
  public final RelativeLayout rlQuanxian4;

  @NonNull
  public final TextView tvFilemanagerstatus;

  @NonNull
  public final TextView tvMictatus;

  @NonNull
  public final TextView tvSavetatus;

  @NonNull
  public final TextView tvXiangjistatus;

  /**
   * Only bind calls this, after all 13 lookups succeed. The ImageView, RelativeLayout and TextView
   * parameters come in groups of one type, so swapping two within a group would still compile and
   * bind the wrong view.
   */
  private ActivityQuanXianBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull LinearLayout rlQianxian, @NonNull RelativeLayout rlQuanxian1,
      @NonNull RelativeLayout rlQuanxian2, @NonNull RelativeLayout rlQuanxian3,
      @NonNull RelativeLayout rlQuanxian4, @NonNull TextView tvFilemanagerstatus,
      @NonNull TextView tvMictatus, @NonNull TextView tvSavetatus,
      @NonNull TextView tvXiangjistatus) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.rlQianxian = rlQianxian;
    this.rlQuanxian1 = rlQuanxian1;
    this.rlQuanxian2 = rlQuanxian2;
    this.rlQuanxian3 = rlQuanxian3;
    this.rlQuanxian4 = rlQuanxian4;
    this.tvFilemanagerstatus = tvFilemanagerstatus;
    this.tvMictatus = tvMictatus;
    this.tvSavetatus = tvSavetatus;
    this.tvXiangjistatus = tvXiangjistatus;
  }

  /**
   * Returns the root as a LinearLayout, narrowing ViewBinding's View, so no cast is needed to use
   * LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attaching; the root then gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityQuanXianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuanXianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, which bind casts to LinearLayout; with
    // true it would be parent. A true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_quan_xian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuanXianBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checks run in field order, so with both R.id.img3 and R.id.tv_mictatus missing, the
      // exception names img3.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.rl_qianxian;
      LinearLayout rlQianxian = ViewBindings.findChildViewById(rootView, id);
      if (rlQianxian == null) {
        break missingId;
      }

      id = R.id.rl_quanxian1;
      RelativeLayout rlQuanxian1 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuanxian1 == null) {
        break missingId;
      }

      id = R.id.rl_quanxian2;
      RelativeLayout rlQuanxian2 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuanxian2 == null) {
        break missingId;
      }

      id = R.id.rl_quanxian3;
      RelativeLayout rlQuanxian3 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuanxian3 == null) {
        break missingId;
      }

      id = R.id.rl_quanxian4;
      RelativeLayout rlQuanxian4 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuanxian4 == null) {
        break missingId;
      }

      id = R.id.tv_filemanagerstatus;
      TextView tvFilemanagerstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilemanagerstatus == null) {
        break missingId;
      }

      id = R.id.tv_mictatus;
      TextView tvMictatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMictatus == null) {
        break missingId;
      }

      id = R.id.tv_savetatus;
      TextView tvSavetatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSavetatus == null) {
        break missingId;
      }

      id = R.id.tv_xiangjistatus;
      TextView tvXiangjistatus = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangjistatus == null) {
        break missingId;
      }

      // Reached only when all 13 locals are non-null; the cast of rootView is the last step that
      // can still throw.
      return new ActivityQuanXianBinding((LinearLayout) rootView, img1, img2, img3, img4,
          rlQianxian, rlQuanxian1, rlQuanxian2, rlQuanxian3, rlQuanxian4, tvFilemanagerstatus,
          tvMictatus, tvSavetatus, tvXiangjistatus);
    }
    // The message carries the full resource name, for example
    // "com.welsavel.android:id/img1".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; it is raised whenever bind meets a tree that lacks
    // one of the 13 ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
