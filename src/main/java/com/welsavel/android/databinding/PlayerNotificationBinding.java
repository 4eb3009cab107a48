package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for the layout {@code player_notification.xml}.
 */
public final class PlayerNotificationBinding implements ViewBinding {
  /**
   * Same object as notificationContent, because bind fills both fields from the one root view.
   */
  private final LinearLayout rootView;

  public final LinearLayout notificationContent;

  public final ImageView notificationCover;

  public final ImageButton notificationFForward;

  public final ImageButton notificationPlayPause;

  private PlayerNotificationBinding(
    LinearLayout rootView,
    LinearLayout notificationContent,
    ImageView notificationCover,
    ImageButton notificationFForward,
    ImageButton notificationPlayPause
  ) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationCover = notificationCover;
    this.notificationFForward = notificationFForward;
    this.notificationPlayPause = notificationPlayPause;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@code InflateException} if there is an error.
   * @param inflater the inflater to use
   * @return PlayerNotificationBinding
   */
  public static PlayerNotificationBinding inflate(LayoutInflater inflater) {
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
   * @return PlayerNotificationBinding
   */
  public static PlayerNotificationBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
  ) {
    // Inflated unattached even when attaching, since inflate would otherwise return the parent
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.player_notification, parent, false);
    // A null parent is only valid when attachToParent is false, as in the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a view hierarchy starting from the specified root {@code View}. Throws
   * {@code NullPointerException} if a required view is missing.
   * @param rootView the root view
   * @return PlayerNotificationBinding
   */
  public static PlayerNotificationBinding bind(View rootView) {
    // The root layout doubles as the notification content view.
    LinearLayout notificationContent = (LinearLayout) rootView;

    int id;
    // Lookups run in this order and stop at the first missing id. id is reassigned each time so
    // the message names that view.
    id = R.id.notificationCover;

    // findChildViewById looks only below rootView, which is why the content view above is taken by
    // cast instead of by id. A root that is not a LinearLayout fails with ClassCastException
    // before any lookup.
    ImageView notificationCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (notificationCover == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notificationFForward;

    // Throws ClassCastException if this id belongs to a view that is not an ImageButton.
    ImageButton notificationFForward = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (notificationFForward == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notificationPlayPause;

    ImageButton notificationPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    if (notificationPlayPause == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView is passed twice: once as the root returned by getRoot and once as
    // notificationContent.
    return new PlayerNotificationBinding(notificationContent, notificationContent, notificationCover,
        notificationFForward, notificationPlayPause);
  }
}
