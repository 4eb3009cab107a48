/*
 * Binds activity_message_record: a LinearLayout root with a RecyclerView and a SmartRefreshLayout,
 * both looked up by id in bind, which every inflate call reaches. A missing child ends in a
 * NullPointerException naming its id, so a returned binding always holds both views.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyviewMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMessageRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyviewMessage, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyviewMessage = recyviewMessage;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by addView only when requested; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_message_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so inflate throws the same exception when a required view is
    // absent.
    return bind(root);
  }

  @NonNull
  public static ActivityMessageRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is searched before the refresh layout here, so with both missing the error names
    // recyview_message.
    missingId: {
      id = R.id.recyview_message;
      RecyclerView recyviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyviewMessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a LinearLayout throws
      // ClassCastException after both lookups succeed.
      return new ActivityMessageRecordBinding((LinearLayout) rootView, recyviewMessage,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
