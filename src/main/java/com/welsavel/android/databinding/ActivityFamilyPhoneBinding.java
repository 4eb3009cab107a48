/*
 * Binds the activity_family_phone layout, exposing twenty required child views as final fields
 * next to the LinearLayout root: image views, text views, linear layouts, a RelativeLayout, a
 * RecyclerView and a plain View. Either inflate overload builds the tree and passes it to bind.
 * bind looks up each ID in a fixed sequence and calls the private constructor only after every
 * lookup has succeeded. A returned instance therefore never has a null field, and a layout lacking
 * any of the IDs yields a NullPointerException naming the first one missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * Instances exist only through bind, since the constructor is private. The fields are final, so a
 * binding keeps the views it found at bind time even if the hierarchy later changes.
 */
public final class ActivityFamilyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView conversationIcon;

  @NonNull
  public final TextView conversationSstitle;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final LinearLayout llFamilyPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNewPhone;

  @NonNull
  public final TextView tvNewSms;

  @NonNull
  public final TextView tvPhoneTime;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnreadSms;

  /**
   * Typed as plain View, so the lookup for R.id.view accepts any view class, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Parameter order must match the argument list in bind exactly. Several neighbours share a type,
   * so swapping two TextView arguments would still compile but would wire fields to the wrong
   * views.
   */
  private ActivityFamilyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView conversationIcon, @NonNull TextView conversationSstitle,
      @NonNull TextView conversationTitle, @NonNull ImageView imgCall, @NonNull ImageView imgClose,
      @NonNull ImageView imgTips, @NonNull LinearLayout llFamilyPhone,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSms,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTips,
      @NonNull TextView tvCallStatus, @NonNull TextView tvEdit, @NonNull TextView tvNewPhone,
      @NonNull TextView tvNewSms, @NonNull TextView tvPhoneTime, @NonNull TextView tvPhonenum,
      @NonNull TextView tvTips, @NonNull TextView tvUnreadSms, @NonNull View view) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationSstitle = conversationSstitle;
    this.conversationTitle = conversationTitle;
    this.imgCall = imgCall;
    this.imgClose = imgClose;
    this.imgTips = imgTips;
    this.llFamilyPhone = llFamilyPhone;
    this.llPhone = llPhone;
    this.llSms = llSms;
    this.recyclerView = recyclerView;
    this.rlTips = rlTips;
    this.tvCallStatus = tvCallStatus;
    this.tvEdit = tvEdit;
    this.tvNewPhone = tvNewPhone;
    this.tvNewSms = tvNewSms;
    this.tvPhoneTime = tvPhoneTime;
    this.tvPhonenum = tvPhonenum;
    this.tvTips = tvTips;
    this.tvUnreadSms = tvUnreadSms;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create the layout params of the root. Attachment happens in
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so when a break leaves the block, id
    // identifies exactly the view that failed. For example, a root missing tv_edit but nothing
    // earlier reports tv_edit, even if later IDs are also absent.
    missingId: {
      id = R.id.conversation_icon;
      // findChildViewById searches the descendants of the root and returns the match typed by the
      // assignment target. A view with this ID but a different class therefore fails here with
      // ClassCastException rather than with the missing-ID error.
      ImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_sstitle;
      TextView conversationSstitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationSstitle == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.ll_family_phone;
      LinearLayout llFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (llFamilyPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_new_phone;
      TextView tvNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhone == null) {
        break missingId;
      }

      id = R.id.tv_new_sms;
      TextView tvNewSms = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSms == null) {
        break missingId;
      }

      id = R.id.tv_phone_time;
      TextView tvPhoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTime == null) {
        break missingId;
      }

      id = R.id.tv_phonenum;
      TextView tvPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unread_sms;
      TextView tvUnreadSms = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadSms == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view type satisfies this lookup, so only the absence of the ID can end the chain here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked earlier, so a root of another type passes all
      // twenty lookups and then throws ClassCastException at this call.
      return new ActivityFamilyPhoneBinding((LinearLayout) rootView, conversationIcon,
          conversationSstitle, conversationTitle, imgCall, imgClose, imgTips, llFamilyPhone, llPhone,
          llSms, recyclerView, rlTips, tvCallStatus, tvEdit, tvNewPhone, tvNewSms, tvPhoneTime,
          tvPhonenum, tvTips, tvUnreadSms, view);
    }
    // getResourceName turns the integer ID into its full package, type and entry name for the
    // message. It throws Resources.NotFoundException if the resources of the root do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
