/*
 * Inflates layout_home_fine_list_item and holds its RelativeLayout root plus eight children. These
 * are ImageViews for img, img_playcount and iv_fine, a nested RelativeLayout for rl_card_view, and
 * TextViews for tv_fine_introduction, tv_fine_name, tv_fine_number and tv_fine_text_click. bind
 * resolves them in that order and throws on the first miss, so a binding exists only when all
 * eight were found.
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

public final class LayoutHomeFineListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgPlaycount;

  @NonNull
  public final ImageView ivFine;

  /**
   * A RelativeLayout found below the root by id, distinct from rootView, because the lookup in
   * bind never matches the root itself.
   */
  @NonNull
  public final RelativeLayout rlCardView;

  @NonNull
  public final TextView tvFineIntroduction;

  @NonNull
  public final TextView tvFineName;

  @NonNull
  public final TextView tvFineNumber;

  @NonNull
  public final TextView tvFineTextClick;

  private LayoutHomeFineListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgPlaycount, @NonNull ImageView ivFine,
      @NonNull RelativeLayout rlCardView, @NonNull TextView tvFineIntroduction,
      @NonNull TextView tvFineName, @NonNull TextView tvFineNumber,
      @NonNull TextView tvFineTextClick) {
    this.rootView = rootView;
    this.img = img;
    this.imgPlaycount = imgPlaycount;
    this.ivFine = ivFine;
    this.rlCardView = rlCardView;
    this.tvFineIntroduction = tvFineIntroduction;
    this.tvFineName = tvFineName;
    this.tvFineNumber = tvFineNumber;
    this.tvFineTextClick = tvFineTextClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes become matching layout params, and
    // false keeps the returned view the item root. Attaching happens on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_home_fine_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFineListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, after a break, it names the view not found. For
    // example, if tv_fine_number is missing, the first six lookups succeed, tv_fine_text_click is
    // never searched, and the message names tv_fine_number.
    missingId: {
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

      id = R.id.iv_fine;
      ImageView ivFine = ViewBindings.findChildViewById(rootView, id);
      if (ivFine == null) {
        break missingId;
      }

      id = R.id.rl_card_view;
      RelativeLayout rlCardView = ViewBindings.findChildViewById(rootView, id);
      if (rlCardView == null) {
        break missingId;
      }

      id = R.id.tv_fine_introduction;
      TextView tvFineIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvFineIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_fine_name;
      TextView tvFineName = ViewBindings.findChildViewById(rootView, id);
      if (tvFineName == null) {
        break missingId;
      }

      id = R.id.tv_fine_number;
      TextView tvFineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFineNumber == null) {
        break missingId;
      }

      id = R.id.tv_fine_text_click;
      TextView tvFineTextClick = ViewBindings.findChildViewById(rootView, id);
      if (tvFineTextClick == null) {
        break missingId;
      }

      // The views are passed in the same order as the constructor's parameters. The root cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutHomeFineListItemBinding((RelativeLayout) rootView, img, imgPlaycount, ivFine,
          rlCardView, tvFineIntroduction, tvFineName, tvFineNumber, tvFineTextClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
