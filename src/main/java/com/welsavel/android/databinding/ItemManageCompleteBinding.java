/*
 * Binds the item_manage_complete layout, exposing a cover ImageView and four TextViews as final
 * fields that are set once and never reassigned. The static inflate methods build the tree from
 * the layout and pass it to bind. bind looks up all five children in a fixed order and either
 * returns a complete binding or throws, so a caller never holds a binding with a null field.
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

public final class ItemManageCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvAddtime;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDesc;

  private ItemManageCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvAddtime, @NonNull TextView tvBookname,
      @NonNull TextView tvComplete, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvAddtime = tvAddtime;
    this.tvBookname = tvBookname;
    this.tvComplete = tvComplete;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params, while the add is
    // left to the explicit addView below; the one-argument inflate passes a null parent, so no
    // parent supplies those params.
    View root = inflater.inflate(R.layout.item_manage_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in declaration order and stop at the first miss, so with both tv_bookname and
    // tv_desc absent the exception names only tv_bookname.
    missingId: {
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, R.id.iv_book_cover);
      if (ivBookCover == null) {
        id = R.id.iv_book_cover;
        break missingId;
      }

      TextView tvAddtime = ViewBindings.findChildViewById(rootView, R.id.tv_addtime);
      if (tvAddtime == null) {
        id = R.id.tv_addtime;
        break missingId;
      }

      TextView tvBookname = ViewBindings.findChildViewById(rootView, R.id.tv_bookname);
      if (tvBookname == null) {
        id = R.id.tv_bookname;
        break missingId;
      }

      TextView tvComplete = ViewBindings.findChildViewById(rootView, R.id.tv_complete);
      if (tvComplete == null) {
        id = R.id.tv_complete;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      return new ItemManageCompleteBinding((LinearLayout) rootView, ivBookCover, tvAddtime,
          tvBookname, tvComplete, tvDesc);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
