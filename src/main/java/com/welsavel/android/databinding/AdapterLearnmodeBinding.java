/*
 * Wraps one learn-mode list row whose root is a RelativeLayout: inflate builds the row from its
 * layout and hands the root to bind, which resolves a CardView, two ImageViews, a nested
 * RelativeLayout and two TextViews. Lookups run in field order and stop at the first miss, so a
 * returned binding always has all six fields set. The RelativeLayout return type of getRoot lets
 * callers use RelativeLayout methods on the row without a cast.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterLearnmodeBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final CardView cardView;

  public final ImageView imgEnd;

  public final ImageView imgStart;

  /**
   * A RelativeLayout child, distinct from the root, found by its own ID; a layout that places
   * rl_startend on the root element itself would fail the lookup, because the search covers only
   * the root's descendants.
   */
  public final RelativeLayout rlStartend;

  public final TextView tvCancelReadloop;

  public final TextView tvContent;

  private AdapterLearnmodeBinding(RelativeLayout rootView, CardView cardView, ImageView imgEnd,
      ImageView imgStart, RelativeLayout rlStartend, TextView tvCancelReadloop,
      TextView tvContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgEnd = imgEnd;
    this.imgStart = imgStart;
    this.rlStartend = rlStartend;
    this.tvCancelReadloop = tvCancelReadloop;
    this.tvContent = tvContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AdapterLearnmodeBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the row without container LayoutParams, so its XML width and height
    // apply only once it is added somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  public static AdapterLearnmodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the row itself; attachToParent true then adds it by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_learnmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterLearnmodeBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      // The first null ends the block; if both img_start and tv_content are missing, only
      // img_start is reported.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_end;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.rl_startend;
      RelativeLayout rlStartend = ViewBindings.findChildViewById(rootView, id);
      if (rlStartend == null) {
        break missingId;
      }

      id = R.id.tv_cancel_readloop;
      TextView tvCancelReadloop = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReadloop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a RelativeLayout root, so
      // changing the layout's root type breaks bind here.
      return new AdapterLearnmodeBinding((RelativeLayout) rootView, cardView, imgEnd, imgStart,
          rlStartend, tvCancelReadloop, tvContent);
    }
    // The int ID left by the failed lookup becomes a package:id/name string, so the message
    // identifies the element, such as id/tv_cancel_readloop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
