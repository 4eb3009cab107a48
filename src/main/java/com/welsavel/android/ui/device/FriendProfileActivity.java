/*
 * Shows one friend's profile from the serializable "content" extra and reacts to the profile
 * layout's buttons. Starting a conversation builds a one-to-one ChatInfo named by remark, else
 * nickname, else id, then opens FamilyChatDetailActivity under "chatInfo" and finishes.
 * startConversation builds the same ChatInfo but sends it under "content" to a new
 * FriendProfileActivity. The layout field is set by FriendProfileActivity_ViewBinding.
 */
package com.welsavel.android.ui.device;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity extends BaseDbActivity {


    @BindView(R.id.friend_profile)
    FriendProfileLayout layout;

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        // The extra is handed over untyped, so FriendProfileLayout decides how to read it.
        // FamilyChatDetailActivity sends a ChatInfo here that holds only the sender id.
        layout.initData(getIntent().getSerializableExtra("content"));
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onStartConversationClick(ContactItemBean contact) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(contact.getId());
                // Same naming rule as in ContactsActivity. For example, remark "Mum" wins over
                // nickname "Ann", and two empty fields leave the id.
                String chatName = contact.getId();
                if (!TextUtils.isEmpty(contact.getRemark())) {
                    chatName = contact.getRemark();
                } else if (!TextUtils.isEmpty(contact.getNickname())) {
                    chatName = contact.getNickname();
                }
                chatInfo.setChatName(chatName);
                Intent intent = new Intent(FriendProfileActivity.this, FamilyChatDetailActivity.class);
                // FamilyChatDetailActivity reads this exact "chatInfo" key.
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                FriendProfileActivity.this.startActivity(intent);
                // Finishing removes the profile, so Back from the chat does not return to it.
                FriendProfileActivity.this.finish();
            }

            @Override
            public void onDeleteFriendClick(String userID) {
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_friend_profile_activity;
    }

    /**
     * This differs from the button handler in both target and key: the ChatInfo goes under
     * "content" to a fresh profile screen, and this one closes.
     */
    public void startConversation(ContactItemBean contact) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(contact.getId());
        String chatName = contact.getId();
        if (!TextUtils.isEmpty(contact.getRemark())) {
            chatName = contact.getRemark();
        } else if (!TextUtils.isEmpty(contact.getNickname())) {
            chatName = contact.getNickname();
        }
        chatInfo.setChatName(chatName);
        Intent contactDetailIntent = new Intent(this, FriendProfileActivity.class);
        contactDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contactDetailIntent.putExtra("content", chatInfo);
        startActivity(contactDetailIntent);
        finish();
    }
}
