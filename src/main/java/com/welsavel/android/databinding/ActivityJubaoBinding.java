/*
 * Gives typed access to the activity_jubao layout, a RelativeLayout root that must contain
 * btn_commit and ed_content. inflate creates the tree and delegates to bind, which resolves both
 * children by id and builds the binding only when both exist.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityJubaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edContent;

  private ActivityJubaoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText edContent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edContent = edContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent before bind runs. If a child is then
    // missing, the exception is thrown while the root stays attached.
    View root = inflater.inflate(R.layout.activity_jubao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJubaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_commit;
      // Assigning the generic result to Button is an unchecked cast. An element with this id but
      // of another class fails here with ClassCastException, not with the missing-view message.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      return new ActivityJubaoBinding((RelativeLayout) rootView, btnCommit, edContent);
    }
    // Example: if btn_commit is found but ed_content is not, id still holds R.id.ed_content when
    // the block is left, and the message ends in id/ed_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
