/*
 * Inflates or wraps item_broswer_history_content and holds its LinearLayout root with two
 * ImageViews, iv_book_cover and iv_delete, and two TextViews, tv_bookname and tv_from. Both
 * inflate overloads reach bind. bind checks the four ids in that order and stops at the first one
 * absent. A returned binding therefore has all four fields set.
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

public final class ItemBroswerHistoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvFrom;

  private ItemBroswerHistoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivDelete, @NonNull TextView tvBookname,
      @NonNull TextView tvFrom) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivDelete = ivDelete;
    this.tvBookname = tvBookname;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroswerHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroswerHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater takes layout params from the parent yet returns the
    // item's own root. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_broswer_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroswerHistoryContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // these ids must sit below the root.
      id = R.id.iv_book_cover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. So a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ItemBroswerHistoryContentBinding((LinearLayout) rootView, ivBookCover, ivDelete,
          tvBookname, tvFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
