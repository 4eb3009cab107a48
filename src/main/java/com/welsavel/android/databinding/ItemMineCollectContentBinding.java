/*
 * Wraps the item_mine_collect_content layout, exposing three ImageViews and three TextViews that
 * are found by id. inflate builds the tree and calls bind. bind fetches each of the six children
 * in order and refuses to build the object if any of them is missing.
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

public final class ItemMineCollectContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineCollectBookCover;

  @NonNull
  public final ImageView ivOpenAmount;

  @NonNull
  public final TextView tvMineCollectBookname;

  /**
   * Declared as an ImageView despite its tv prefix, so the layout view with id
   * tv_mine_collect_cancel must be an ImageView.
   */
  @NonNull
  public final ImageView tvMineCollectCancel;

  @NonNull
  public final TextView tvMineCollectDesc;

  @NonNull
  public final TextView tvPlayAmount;

  private ItemMineCollectContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMineCollectBookCover, @NonNull ImageView ivOpenAmount,
      @NonNull TextView tvMineCollectBookname, @NonNull ImageView tvMineCollectCancel,
      @NonNull TextView tvMineCollectDesc, @NonNull TextView tvPlayAmount) {
    this.rootView = rootView;
    this.ivMineCollectBookCover = ivMineCollectBookCover;
    this.ivOpenAmount = ivOpenAmount;
    this.tvMineCollectBookname = tvMineCollectBookname;
    this.tvMineCollectCancel = tvMineCollectCancel;
    this.tvMineCollectDesc = tvMineCollectDesc;
    this.tvPlayAmount = tvPlayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCollectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCollectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, with the parent used only for layout params; addView then
    // attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_collect_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCollectContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives a single exit for every failed lookup: each miss stores its id and
    // breaks, and only a full pass reaches the return.
    missingId: {
      ImageView ivMineCollectBookCover = ViewBindings.findChildViewById(rootView, R.id.iv_mine_collect_book_cover);
      if (ivMineCollectBookCover == null) {
        id = R.id.iv_mine_collect_book_cover;
        break missingId;
      }

      ImageView ivOpenAmount = ViewBindings.findChildViewById(rootView, R.id.iv_open_amount);
      if (ivOpenAmount == null) {
        id = R.id.iv_open_amount;
        break missingId;
      }

      TextView tvMineCollectBookname = ViewBindings.findChildViewById(rootView, R.id.tv_mine_collect_bookname);
      if (tvMineCollectBookname == null) {
        id = R.id.tv_mine_collect_bookname;
        break missingId;
      }

      // findChildViewById is generic, so the assignment to ImageView casts the found view; a view
      // of another type under this id makes bind throw ClassCastException instead of the
      // missing-view exception.
      ImageView tvMineCollectCancel = ViewBindings.findChildViewById(rootView, R.id.tv_mine_collect_cancel);
      if (tvMineCollectCancel == null) {
        id = R.id.tv_mine_collect_cancel;
        break missingId;
      }

      TextView tvMineCollectDesc = ViewBindings.findChildViewById(rootView, R.id.tv_mine_collect_desc);
      if (tvMineCollectDesc == null) {
        id = R.id.tv_mine_collect_desc;
        break missingId;
      }

      TextView tvPlayAmount = ViewBindings.findChildViewById(rootView, R.id.tv_play_amount);
      if (tvPlayAmount == null) {
        id = R.id.tv_play_amount;
        break missingId;
      }

      // All six references are non-null at this point, which is what lets the fields be marked
      // NonNull.
      return new ItemMineCollectContentBinding((LinearLayout) rootView, ivMineCollectBookCover,
          ivOpenAmount, tvMineCollectBookname, tvMineCollectCancel, tvMineCollectDesc,
          tvPlayAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_play_amount is the only view missing, the five earlier lookups succeed
    // and the message ends with the resource name of tv_play_amount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
