/*
 * Binds the photo translation layout, rooted in a LinearLayout: a title bar, three image views, a
 * RecyclerView and three text views. The inflate overloads create the view tree and route it
 * through bind, which callers may also apply to a tree inflated elsewhere. bind looks up eight
 * children in a fixed order and constructs the binding only if none is missing. Fields are
 * therefore always non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityCameraTranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackPictran;

  @NonNull
  public final ImageView imgExchange;

  @NonNull
  public final ImageView imgPicTran;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPicTran;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, and it takes every view already resolved, so no field is ever assigned null.
   */
  private ActivityCameraTranBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackPictran, @NonNull ImageView imgExchange,
      @NonNull ImageView imgPicTran, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tvFrom, @NonNull TextView tvPicTran,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.imgBackPictran = imgBackPictran;
    this.imgExchange = imgExchange;
    this.imgPicTran = imgPicTran;
    this.recyclerView = recyclerView;
    this.rlTitlebar = rlTitlebar;
    this.tvFrom = tvFrom;
    this.tvPicTran = tvPicTran;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraTranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. The addView below runs only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_camera_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraTranBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in this order, each recording its ID in id first. The first null exits the
    // block, and the views after it are not searched.
    missingId: {
      id = R.id.img_back_pictran;
      ImageView imgBackPictran = ViewBindings.findChildViewById(rootView, id);
      if (imgBackPictran == null) {
        break missingId;
      }

      id = R.id.img_exchange;
      ImageView imgExchange = ViewBindings.findChildViewById(rootView, id);
      if (imgExchange == null) {
        break missingId;
      }

      id = R.id.img_pic_tran;
      ImageView imgPicTran = ViewBindings.findChildViewById(rootView, id);
      if (imgPicTran == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The ID is camelCase (recyclerView) while its neighbours use underscores. The lookup must
      // match the layout's ID exactly as written.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rl_titlebar is itself a child of the root, so findChildViewById finds it even though it
      // contains other views.
      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_pic_tran;
      TextView tvPicTran = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTran == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything but a LinearLayout.
      return new ActivityCameraTranBinding((LinearLayout) rootView, imgBackPictran, imgExchange,
          imgPicTran, recyclerView, rlTitlebar, tvFrom, tvPicTran, tvTo);
    }
    // If, say, tv_from were missing, the first five lookups would succeed and the message would
    // end in ":id/tv_from", with tv_pic_tran and tv_to never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
