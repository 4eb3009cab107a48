/*
 * Wraps the mokao_dialog_extra_image_and_tittle layout: a LinearLayout root with an ImageView and
 * two TextViews. inflate builds the layout and passes its root to bind. bind looks up extra_image,
 * extra_text and title in that order and returns a binding only if all three are found.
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

public final class MokaoDialogExtraImageAndTittleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView title;

  private MokaoDialogExtraImageAndTittleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView extraImage, @NonNull TextView extraText, @NonNull TextView title) {
    this.rootView = rootView;
    this.extraImage = extraImage;
    this.extraText = extraText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoDialogExtraImageAndTittleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoDialogExtraImageAndTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mokao_dialog_extra_image_and_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoDialogExtraImageAndTittleBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so if extra_image and extra_text are found but title is not,
    // the break leaves id at title and the exception names it.
    missingId: {
      id = R.id.extra_image;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new MokaoDialogExtraImageAndTittleBinding((LinearLayout) rootView, extraImage,
          extraText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
