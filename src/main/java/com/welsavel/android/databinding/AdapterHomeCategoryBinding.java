/*
 * Wraps one home-page category block: inflate builds it from its layout and hands the root to
 * bind, which resolves the RecyclerView that lists the category's content and the two TextViews
 * beside it. bind either returns a binding with every field set or throws naming the first missing
 * ID, so callers never receive null fields.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterHomeCategoryBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Only the RecyclerView view is held here; its adapter and layout manager are not set by this
   * class.
   */
  public final RecyclerView recyviewContent;

  public final TextView tvAll;

  public final TextView tvName;

  private AdapterHomeCategoryBinding(LinearLayout rootView, RecyclerView recyviewContent,
      TextView tvAll, TextView tvName) {
    this.rootView = rootView;
    this.recyviewContent = recyviewContent;
    this.tvAll = tvAll;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterHomeCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterHomeCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach false makes inflate return the block's own root; a non-null parent still sizes it,
    // and attachToParent true adds it by hand, which needs that parent.
    View root = inflater.inflate(R.layout.adapter_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterHomeCategoryBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      // A null result from any lookup leaves the block and reaches the throw with id still set to
      // the ID just tried.
      id = R.id.recyview_content;
      RecyclerView recyviewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyviewContent == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new AdapterHomeCategoryBinding((LinearLayout) rootView, recyviewContent, tvAll,
          tvName);
    }
    // With recyview_content present but tv_all absent, id holds R.id.tv_all and the message names
    // id/tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
