/*
 * Wraps the view tree of the pop_open_vip layout: a LinearLayout root with three required
 * children. All three children are typed TextView, including the two whose names begin with img.
 * The inflate overloads inflate the layout and hand it to bind. bind resolves each id and builds
 * the instance only when all three are present.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so the view under img_close_open_vip must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView imgCloseOpenVip;

  @NonNull
  public final TextView imgOpenVip;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Private, so fields are set only after bind's lookups have all returned non-null views.
   */
  private PopOpenVipBinding(@NonNull LinearLayout rootView, @NonNull TextView imgCloseOpenVip,
      @NonNull TextView imgOpenVip, @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.imgCloseOpenVip = imgCloseOpenVip;
    this.imgOpenVip = imgOpenVip;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only, and the branch below handles attaching. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are dropped and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOpenVipBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img_close_open_vip;
      // findChildViewById returns a generic type. Assigning it to a TextView throws
      // ClassCastException if the view with this id has another type.
      TextView imgCloseOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseOpenVip == null) {
        break missingId;
      }

      id = R.id.img_open_vip;
      TextView imgOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root passed in is some other
      // view type.
      return new PopOpenVipBinding((LinearLayout) rootView, imgCloseOpenVip, imgOpenVip, tvVipTip);
    }
    // Only a missing id reaches this line. The message gets that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
