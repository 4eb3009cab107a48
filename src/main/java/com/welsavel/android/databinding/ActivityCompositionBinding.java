/*
 * Binds the views of the activity_composition layout to typed public fields. Callers get an
 * instance from an inflate overload, which inflates the layout and passes the view to bind, or
 * from bind on a view they already hold. bind looks up seven child views by id in a fixed order
 * and builds the binding only if all are present. Otherwise it throws with the resource name of
 * the first absent view.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityCompositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCaream;

  @NonNull
  public final RelativeLayout rlChooseGrade;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView tvChooseGrade;

  @NonNull
  public final TextView tvIntro;

  private ActivityCompositionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBg,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCaream,
      @NonNull RelativeLayout rlChooseGrade, @NonNull RelativeLayout rlInput,
      @NonNull TextView tvChooseGrade, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.recyclerView = recyclerView;
    this.rlCaream = rlCaream;
    this.rlChooseGrade = rlChooseGrade;
    this.rlInput = rlInput;
    this.tvChooseGrade = tvChooseGrade;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching getRoot() and for its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. With attachToRoot false, the inflater returns
    // the layout's root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_composition, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves the failing id in place. For example,
    // if ll_bg and recyclerView are found but rl_caream is not, id stays at R.id.rl_caream.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_caream;
      RelativeLayout rlCaream = ViewBindings.findChildViewById(rootView, id);
      if (rlCaream == null) {
        break missingId;
      }

      id = R.id.rl_choose_grade;
      RelativeLayout rlChooseGrade = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseGrade == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.tv_choose_grade;
      TextView tvChooseGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGrade == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // Only reached when all seven views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCompositionBinding((RelativeLayout) rootView, llBg, recyclerView, rlCaream,
          rlChooseGrade, rlInput, tvChooseGrade, tvIntro);
    }
    // Maps the numeric id left after the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
