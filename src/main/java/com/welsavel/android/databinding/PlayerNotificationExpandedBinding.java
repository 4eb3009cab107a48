package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for the layout {@code player_notification_expanded.xml}.
 */
public final class PlayerNotificationExpandedBinding implements ViewBinding {
  /**
   * Same object as notificationContent; both come from the single root view cast in bind.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout notificationContent;

  public final ImageView notificationCover;

  public final ImageButton notificationFForward;

  public final ImageButton notificationFRewind;

  public final ImageButton notificationPlayPause;

  private PlayerNotificationExpandedBinding(
    RelativeLayout rootView,
    RelativeLayout notificationContent,
    ImageView notificationCover,
    ImageButton notificationFForward,
    ImageButton notificationFRewind,
    ImageButton notificationPlayPause
  ) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationCover = notificationCover;
    this.notificationFForward = notificationFForward;
    this.notificationFRewind = notificationFRewind;
    this.notificationPlayPause = notificationPlayPause;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PlayerNotificationExpandedBinding
   */
  public static PlayerNotificationExpandedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @param parent the parent view group
   * @param attachToParent
   *     Whether the inflated hierarchy should be attached to the
   *     parent parameter. If false, parent is only used to create
   *     the correct subclass of LayoutParams for the root view in the XML.
   * @return PlayerNotificationExpandedBinding
   */
  public static PlayerNotificationExpandedBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Always inflated unattached so that bind receives the layout root, not the parent that
    // inflate returns when attaching. The parent is still used for LayoutParams.
    View root = inflater.inflate(R.layout.player_notification_expanded, parent, false);
    // When attachToParent is true, parent must not be null. The one-argument overload avoids this
    // by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PlayerNotificationExpandedBinding
   */
  public static PlayerNotificationExpandedBinding bind(View rootView) {
    // The root layout doubles as the notification content view.
    RelativeLayout notificationContent = (RelativeLayout) rootView;

    int id;
    // Each lookup reassigns id before the check, so the exception message names the view that was
    // missing. Binding stops at the first failure.
    id = R.id.notificationCover;

    // Matches only views below rootView; the root's own id is never found this way, hence the cast
    // above for the content view.
    ImageView notificationCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (notificationCover == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notificationFForward;

    ImageButton notificationFForward = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (notificationFForward == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Unlike PlayerNotificationBinding, this layout also requires notificationFRewind, so a layout
    // without it fails here.
    id = R.id.notificationFRewind;

    ImageButton notificationFRewind = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (notificationFRewind == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notificationPlayPause;

    ImageButton notificationPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (notificationPlayPause == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView fills both the root and notificationContent. A root that is not a RelativeLayout
    // has already failed at the cast above with ClassCastException.
    return new PlayerNotificationExpandedBinding(notificationContent, notificationContent, notificationCover,
        notificationFForward, notificationFRewind, notificationPlayPause);
  }
}
