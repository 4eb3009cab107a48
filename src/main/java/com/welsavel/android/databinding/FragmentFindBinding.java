/*
 * Wraps the inflated fragment_find layout and exposes its RecyclerView, SwipeRefreshLayout and
 * TextView as typed, final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which resolves each
 * child by id and throws on the first one absent, so a constructed instance holds a non-null
 * reference for every field.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvOralrecord;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyview,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvOralrecord) {
    this.rootView = rootView;
    this.recyview = recyview;
    this.swipe = swipe;
    this.tvOralrecord = tvOralrecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so it can still supply matching
   * layout params, and attaching is done by hand afterwards. With attachToParent true, a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried, so after a break it names the
    // first missing view. For example, if recyview is found but swipe is not, the message ends in
    // id/swipe.
    missingId: {
      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_oralrecord;
      TextView tvOralrecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOralrecord == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentFindBinding((LinearLayout) rootView, recyview, swipe, tvOralrecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
