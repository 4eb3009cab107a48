/*
 * Gives typed access to the four TextViews of the item_message_list layout: tv_message_content,
 * tv_message_date, tv_message_type and tv_read. inflate produces the LinearLayout root and hands
 * it to bind, which verifies every child before the private constructor stores them.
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

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvRead;

  private ItemMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageType, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageType = tvMessageType;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here and the actual attach happens below, so the
    // returned binding's root is the same view whether or not it was added.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is content, date, type, read; if the layout lacks both tv_message_date and
    // tv_read, the message names tv_message_date because the block exits at the first miss.
    missingId: {
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, R.id.tv_message_content);
      if (tvMessageContent == null) {
        id = R.id.tv_message_content;
        break missingId;
      }

      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, R.id.tv_message_date);
      if (tvMessageDate == null) {
        id = R.id.tv_message_date;
        break missingId;
      }

      TextView tvMessageType = ViewBindings.findChildViewById(rootView, R.id.tv_message_type);
      if (tvMessageType == null) {
        id = R.id.tv_message_type;
        break missingId;
      }

      TextView tvRead = ViewBindings.findChildViewById(rootView, R.id.tv_read);
      if (tvRead == null) {
        id = R.id.tv_read;
        break missingId;
      }

      // The cast demands a LinearLayout root; bind can also be called on a tree inflated
      // elsewhere, so that tree's root type matters as much as its children.
      return new ItemMessageListBinding((LinearLayout) rootView, tvMessageContent, tvMessageDate,
          tvMessageType, tvRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
