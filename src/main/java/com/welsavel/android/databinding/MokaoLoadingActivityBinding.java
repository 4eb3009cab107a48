/*
 * Holds typed references to the four required views of the mokao_loading_activity layout under a
 * RelativeLayout root. The inflate overloads build the layout and delegate to bind. bind returns
 * an instance only when close_img, talk_entrance_download_text, talk_entrance_progress_bar and
 * talkentrance_bg all resolve to views.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoLoadingActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView closeImg;

  public final TextView talkEntranceDownloadText;

  public final ProgressBar talkEntranceProgressBar;

  public final ImageView talkentranceBg;

  /**
   * Only bind calls this, so no field of an instance is ever null.
   */
  private MokaoLoadingActivityBinding(RelativeLayout rootView, ImageView closeImg,
      TextView talkEntranceDownloadText, ProgressBar talkEntranceProgressBar,
      ImageView talkentranceBg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.talkEntranceDownloadText = talkEntranceDownloadText;
    this.talkEntranceProgressBar = talkEntranceProgressBar;
    this.talkentranceBg = talkentranceBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MokaoLoadingActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null and is only passed to the inflater. When it
   * is true, parent must be non-null, since addView is called on it.
   */
  public static MokaoLoadingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mokao_loading_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MokaoLoadingActivityBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Lookups run in declaration order and stop at the first miss, and id still holds that id. So
    // a layout lacking both close_img and talkentrance_bg reports close_img.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.talk_entrance_download_text;
      TextView talkEntranceDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (talkEntranceDownloadText == null) {
        break missingId;
      }

      id = R.id.talk_entrance_progress_bar;
      ProgressBar talkEntranceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (talkEntranceProgressBar == null) {
        break missingId;
      }

      id = R.id.talkentrance_bg;
      ImageView talkentranceBg = ViewBindings.findChildViewById(rootView, id);
      if (talkentranceBg == null) {
        break missingId;
      }

      return new MokaoLoadingActivityBinding((RelativeLayout) rootView, closeImg,
          talkEntranceDownloadText, talkEntranceProgressBar, talkentranceBg);
    }
    // Converts the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
