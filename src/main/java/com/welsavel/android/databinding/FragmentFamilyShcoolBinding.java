/*
 * Binds the fragment_family_shcool layout, a LinearLayout root with 21 identified children, to
 * typed fields. These cover the conversation_ views, the phone and sms containers, the tips views,
 * the title bar and several texts. inflate builds the tree and passes it to bind, which checks the
 * ids in alphabetical order and throws on the first missing one with its name. Only a full set
 * reaches the private constructor, so a returned binding has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class FragmentFamilyShcoolBinding implements ViewBinding {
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
  public final RelativeLayout rlTips;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvContact;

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
   * Declared as a plain View, so whatever widget sits under id view is accepted; unlike the other
   * fields, this one cannot fail its type cast in bind.
   */
  @NonNull
  public final View view;

  /**
   * The 21 arguments follow field order. Eleven are TextViews, so swapping two of them still
   * builds and binds the wrong text view to a field.
   */
  private FragmentFamilyShcoolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView conversationIcon, @NonNull TextView conversationSstitle,
      @NonNull TextView conversationTitle, @NonNull ImageView imgCall, @NonNull ImageView imgClose,
      @NonNull ImageView imgTips, @NonNull LinearLayout llFamilyPhone,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSms, @NonNull RelativeLayout rlTips,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tvCallStatus,
      @NonNull TextView tvContact, @NonNull TextView tvEdit, @NonNull TextView tvNewPhone,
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
    this.rlTips = rlTips;
    this.rlTitlebar = rlTitlebar;
    this.tvCallStatus = tvCallStatus;
    this.tvContact = tvContact;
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
  public static FragmentFamilyShcoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyShcoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's own root, which bind needs, instead of the parent.
    // Attaching is then done by addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_family_shcool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyShcoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves this labelled block and falls to the error path below; otherwise the block
    // ends only through the return.
    missingId: {
      id = R.id.conversation_icon;
      // The generic lookup casts its result to ImageView, so a view of another type under
      // conversation_icon throws ClassCastException instead of yielding null.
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

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      // Checked after rl_tips because the ids run alphabetically; if both are missing, the message
      // names rl_tips.
      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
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

      // tv_phone_time sorts before tv_phonenum since an underscore comes before n, which is why it
      // is checked first.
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

      // Last of the 21 lookups; any view at all with this id passes, given the field's View type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new FragmentFamilyShcoolBinding((LinearLayout) rootView, conversationIcon,
          conversationSstitle, conversationTitle, imgCall, imgClose, imgTips, llFamilyPhone,
          llPhone, llSms, rlTips, rlTitlebar, tvCallStatus, tvContact, tvEdit, tvNewPhone, tvNewSms,
          tvPhoneTime, tvPhonenum, tvTips, tvUnreadSms, view);
    }
    // For a missing tv_edit, id equals R.id.tv_edit and the message ends with its
    // package:id/tv_edit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
