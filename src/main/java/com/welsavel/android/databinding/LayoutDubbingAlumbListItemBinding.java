/*
 * Inflates layout_dubbing_alumb_list_item and holds its LinearLayout root plus six children: icon
 * as an ImageView and alumb_desc, alumb_name, author, period_num and tv_school_img as TextViews.
 * bind finds them in the order alumb_desc, alumb_name, author, icon, period_num, tv_school_img. It
 * builds the binding only if all six exist, otherwise it throws naming the first one absent.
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

public final class LayoutDubbingAlumbListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alumbDesc;

  @NonNull
  public final TextView alumbName;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView periodNum;

  @NonNull
  public final TextView tvSchoolImg;

  private LayoutDubbingAlumbListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull TextView author,
      @NonNull ImageView icon, @NonNull TextView periodNum, @NonNull TextView tvSchoolImg) {
    this.rootView = rootView;
    this.alumbDesc = alumbDesc;
    this.alumbName = alumbName;
    this.author = author;
    this.icon = icon;
    this.periodNum = periodNum;
    this.tvSchoolImg = tvSchoolImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDubbingAlumbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDubbingAlumbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is left to addView below. The
    // inflater therefore returns this layout's own root, which bind casts to LinearLayout; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dubbing_alumb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDubbingAlumbListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then searches, and the label lets any failed search jump to the shared
    // error code below with id still naming the failed view. Example: if only tv_school_img is
    // missing, five lookups succeed and the exception names tv_school_img.
    missingId: {
      id = R.id.alumb_desc;
      TextView alumbDesc = ViewBindings.findChildViewById(rootView, id);
      if (alumbDesc == null) {
        break missingId;
      }

      id = R.id.alumb_name;
      TextView alumbName = ViewBindings.findChildViewById(rootView, id);
      if (alumbName == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.period_num;
      TextView periodNum = ViewBindings.findChildViewById(rootView, id);
      if (periodNum == null) {
        break missingId;
      }

      id = R.id.tv_school_img;
      TextView tvSchoolImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolImg == null) {
        break missingId;
      }

      // The constructor is private and called only here, so no binding exists with any of these
      // six fields unset.
      return new LayoutDubbingAlumbListItemBinding((LinearLayout) rootView, alumbDesc, alumbName,
          author, icon, periodNum, tvSchoolImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
