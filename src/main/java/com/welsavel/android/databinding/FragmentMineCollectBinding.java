/*
 * Binds the fragment_mine_collect layout, exposing a SmartRefreshLayout and a RecyclerView as
 * typed fields over a LinearLayout root. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves the two children in order and throws with the first missing id's name, so
 * every field of a built binding is non-null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMineCollect;

  /**
   * Private; reached only from bind after both children resolve.
   */
  private FragmentMineCollectBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMineCollect) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMineCollect = rvMineCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while the layout inflates detached, and attaching is done
   * through addView only when requested. attachToParent true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCollectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The last assigned id is the one reported. For example, if rv_mine_collect is missing,
    // refreshLayout resolves first and the message ends in id/rv_mine_collect.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mine_collect;
      RecyclerView rvMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvMineCollect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentMineCollectBinding((LinearLayout) rootView, refreshLayout, rvMineCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
