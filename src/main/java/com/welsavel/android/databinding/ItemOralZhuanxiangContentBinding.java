/*
 * Binds the item_oral_zhuanxiang_content layout, exposing its RelativeLayout root and one
 * TextView; bind finds that TextView by id and throws with the id's resource name when it is
 * absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemOralZhuanxiangContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvZhuanxiangTitle;

  private ItemOralZhuanxiangContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvZhuanxiangTitle) {
    this.rootView = rootView;
    this.tvZhuanxiangTitle = tvZhuanxiangTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralZhuanxiangContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, no layout params are drawn from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralZhuanxiangContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_oral_zhuanxiang_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralZhuanxiangContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a null here is the only path to the throw below.
      id = R.id.tv_zhuanxiang_title;
      TextView tvZhuanxiangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanxiangTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemOralZhuanxiangContentBinding((RelativeLayout) rootView, tvZhuanxiangTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
