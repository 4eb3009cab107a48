/*
 * Holds typed references to the eight child views of a list-item layout whose root is a
 * RelativeLayout, so callers can reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each child by ID in a fixed order and
 * either returns a filled instance or throws, naming the first ID it could not find. All fields
 * are final and set once, and getRoot returns the same RelativeLayout that bind received.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class LayoutSycResListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alumbDesc;

  @NonNull
  public final TextView alumbName;

  @NonNull
  public final TextView author;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgPlaycount;

  @NonNull
  public final TextView periodNum;

  @NonNull
  public final TextView playCount;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; no
   * argument is ever null here.
   */
  private LayoutSycResListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alumbDesc, @NonNull TextView alumbName, @NonNull TextView author,
      @NonNull Button delete, @NonNull ImageView icon, @NonNull ImageView imgPlaycount,
      @NonNull TextView periodNum, @NonNull TextView playCount) {
    this.rootView = rootView;
    this.alumbDesc = alumbDesc;
    this.alumbName = alumbName;
    this.author = author;
    this.delete = delete;
    this.icon = icon;
    this.imgPlaycount = imgPlaycount;
    this.periodNum = periodNum;
    this.playCount = playCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSycResListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSycResListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while leaving attachment to the check below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_syc_res_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSycResListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup stores its ID before searching, so a break leaves id set to the first view not
    // found; for example, if author is absent the checks stop there and delete through play_count
    // are never searched.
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

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_playcount;
      ImageView imgPlaycount = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaycount == null) {
        break missingId;
      }

      id = R.id.period_num;
      TextView periodNum = ViewBindings.findChildViewById(rootView, id);
      if (periodNum == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutSycResListItemBinding((RelativeLayout) rootView, alumbDesc, alumbName,
          author, delete, icon, imgPlaycount, periodNum, playCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
