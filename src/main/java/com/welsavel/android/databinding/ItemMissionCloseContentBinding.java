/*
 * Binds the item_mission_close_content layout, holding its cover ImageView and its book-name,
 * close-tag and create-time TextViews. inflate only creates the tree and bind does all the
 * checking. A tree built another way can therefore be bound, as long as its root is a LinearLayout
 * and it contains these four ids.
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

public final class ItemMissionCloseContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvCloseTag;

  @NonNull
  public final TextView tvCreateTime;

  private ItemMissionCloseContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvBookname, @NonNull TextView tvCloseTag,
      @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookname = tvBookname;
    this.tvCloseTag = tvCloseTag;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionCloseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned free-standing and gets
    // no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionCloseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mission_close_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionCloseContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups run in the order cover, name, close tag, create time; the id tv_createTime
    // keeps its mixed case in R, so renaming it in the layout changes this constant too.
    missingId: {
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, R.id.iv_book_cover);
      if (ivBookCover == null) {
        id = R.id.iv_book_cover;
        break missingId;
      }

      TextView tvBookname = ViewBindings.findChildViewById(rootView, R.id.tv_bookname);
      if (tvBookname == null) {
        id = R.id.tv_bookname;
        break missingId;
      }

      TextView tvCloseTag = ViewBindings.findChildViewById(rootView, R.id.tv_close_tag);
      if (tvCloseTag == null) {
        id = R.id.tv_close_tag;
        break missingId;
      }

      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, R.id.tv_createTime);
      if (tvCreateTime == null) {
        id = R.id.tv_createTime;
        break missingId;
      }

      return new ItemMissionCloseContentBinding((LinearLayout) rootView, ivBookCover, tvBookname,
          tvCloseTag, tvCreateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable resource name, for example ending in
    // id/tv_close_tag when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
