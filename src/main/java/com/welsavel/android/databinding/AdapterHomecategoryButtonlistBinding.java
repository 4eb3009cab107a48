/*
 * Wraps one button in a home-category button list: inflate builds it from its layout and hands the
 * root to bind, which finds the ImageView and name TextView and stores them with the LinearLayout
 * root. A missing child makes bind throw with the absent ID instead of returning a binding with
 * null fields.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterHomecategoryButtonlistBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView img;

  public final TextView tvName;

  private AdapterHomecategoryButtonlistBinding(LinearLayout rootView, ImageView img,
      TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterHomecategoryButtonlistBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so no container LayoutParams are generated and the button is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static AdapterHomecategoryButtonlistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the button's root; attaching happens by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_homecategory_buttonlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterHomecategoryButtonlistBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      // Checked first, so if both img and tv_name are missing the error names img alone.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new AdapterHomecategoryButtonlistBinding((LinearLayout) rootView, img, tvName);
    }
    // getResourceName renders the int ID as package:id/name, giving a message such as one ending
    // in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
