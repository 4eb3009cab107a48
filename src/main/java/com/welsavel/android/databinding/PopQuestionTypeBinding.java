/*
 * Wraps the view tree of the pop_question_type layout. Unlike a LinearLayout-rooted tree, its root
 * is a RelativeLayout, holding an ImageView img and a RecyclerView recyviewQuestionType. The
 * inflate overloads inflate the layout and call bind. bind finds both children by id and builds
 * the instance only when both are present.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView recyviewQuestionType;

  /**
   * Private; only bind calls it, once img and the RecyclerView are both found.
   */
  private PopQuestionTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RecyclerView recyviewQuestionType) {
    this.rootView = rootView;
    this.img = img;
    this.recyviewQuestionType = recyviewQuestionType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only, and false leaves attaching to the branch below. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pop_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuestionTypeBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recyview_question_type;
      // The generic lookup is assigned to RecyclerView, so a view of another type under this id
      // throws ClassCastException.
      RecyclerView recyviewQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (recyviewQuestionType == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new PopQuestionTypeBinding((RelativeLayout) rootView, img, recyviewQuestionType);
    }
    // getResourceName yields the package:type/entry name of whichever id broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
