/*
 * Binds the fragment_user_find layout: a RecyclerView, a SwipeRefreshLayout and a WebView, held in
 * final fields under a LinearLayout root. The inflate overloads produce the tree and pass its root
 * to bind. bind resolves the three ids in a fixed order and throws on the first one that is
 * missing, so callers that get a binding back can use every field without null checks.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class FragmentUserFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final WebView webview;

  private FragmentUserFindBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyview,
      @NonNull SwipeRefreshLayout swipe, @NonNull WebView webview) {
    this.rootView = rootView;
    this.recyview = recyview;
    this.swipe = swipe;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching even when a parent is given. Attaching happens only
    // through the explicit addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_user_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFindBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order here fixes which id is reported when several are missing: recyview first, then
      // swipe, then webview.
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

      id = R.id.webview;
      // A tree that holds recyview and swipe but no webview passes two checks and breaks out here,
      // leaving id as R.id.webview for the message.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All three views were found. Only now is the root cast to LinearLayout, which throws
      // ClassCastException if the root is of another type.
      return new FragmentUserFindBinding((LinearLayout) rootView, recyview, swipe, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
