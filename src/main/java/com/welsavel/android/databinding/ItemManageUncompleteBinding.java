/*
 * Binds the item_manage_uncomplete layout, which carries the same cover, add-time, book-name,
 * complete and description views as the complete variant, plus a tv_uncomplete TextView. Callers
 * obtain an instance only through inflate or bind, because the constructor is private. inflate
 * builds the tree and delegates to bind, which resolves all six children before any object exists.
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

public final class ItemManageUncompleteBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvUncomplete;

  private ItemManageUncompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull TextView tvAddtime, @NonNull TextView tvBookname,
      @NonNull TextView tvComplete, @NonNull TextView tvDesc, @NonNull TextView tvUncomplete) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvAddtime = tvAddtime;
    this.tvBookname = tvBookname;
    this.tvComplete = tvComplete;
    this.tvDesc = tvDesc;
    this.tvUncomplete = tvUncomplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageUncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageUncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand only when asked; calling
    // this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_manage_uncomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageUncompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in a fixed order, and the first one that returns null records its id and
    // jumps past the return, so at most one missing view is reported per call even if several are
    // absent.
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

      TextView tvUncomplete = ViewBindings.findChildViewById(rootView, R.id.tv_uncomplete);
      if (tvUncomplete == null) {
        id = R.id.tv_uncomplete;
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemManageUncompleteBinding((LinearLayout) rootView, ivBookCover, tvAddtime,
          tvBookname, tvComplete, tvDesc, tvUncomplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; for a missing tv_uncomplete the
    // message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
