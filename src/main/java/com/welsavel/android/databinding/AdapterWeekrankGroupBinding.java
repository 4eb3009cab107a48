/*
 * Wraps the adapter_weekrank_group layout, a LinearLayout root containing one RecyclerView with id
 * recyview_content, so callers reach that list through a final field. inflate creates the root and
 * passes it to bind. bind fails with a NullPointerException naming recyview_content when the list
 * is absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterWeekrankGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyviewContent;

  private AdapterWeekrankGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyviewContent) {
    this.rootView = rootView;
    this.recyviewContent = recyviewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeekrankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeekrankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching, when requested, happens through addView so
    // that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.adapter_weekrank_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeekrankGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyview_content;
      RecyclerView recyviewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyviewContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even though the child
      // was found.
      return new AdapterWeekrankGroupBinding((LinearLayout) rootView, recyviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
