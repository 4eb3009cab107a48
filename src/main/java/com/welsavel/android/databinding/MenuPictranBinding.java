/*
 * Holds a LinearLayout root plus two TextViews, tv_choose_album and tv_choose_camera, found by ID
 * when the layout is bound. Inflation always ends in bind, which returns an instance only when
 * both are present and otherwise throws naming the first missing ID. The instance then keeps the
 * same views in its final fields.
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

public final class MenuPictranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseAlbum;

  @NonNull
  public final TextView tvChooseCamera;

  /**
   * Private, so instances exist only after bind has found both text views.
   */
  private MenuPictranBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChooseAlbum,
      @NonNull TextView tvChooseCamera) {
    this.rootView = rootView;
    this.tvChooseAlbum = tvChooseAlbum;
    this.tvChooseCamera = tvChooseCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPictranBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPictranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pictran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPictranBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_choose_album;
      TextView tvChooseAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAlbum == null) {
        break missingId;
      }

      id = R.id.tv_choose_camera;
      TextView tvChooseCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCamera == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root class throws ClassCastException.
      return new MenuPictranBinding((LinearLayout) rootView, tvChooseAlbum, tvChooseCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
