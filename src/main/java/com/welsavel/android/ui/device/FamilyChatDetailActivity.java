/*
 * Opens a one-to-one chat described by the ChatInfo extra and configures the chat layout's message
 * list. A tap on a custom message is read as JSON for a ShoppingMallBean, and its value opens
 * ShoppingPayOrderActivity as "url". A long press shows the item pop-up menu, and an avatar tap
 * opens FriendProfileActivity for the sender. onDestroy leaves the chat.
 */
package com.welsavel.android.ui.device;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.mine.ShoppingPayOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ShoppingMallBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class FamilyChatDetailActivity extends BaseDbActivity {

    @BindView(R.id.chat_layout)
    ChatLayout chat_layout;
    ChatInfo mChatInfo;
    MessageLayout messageLayout;


    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        // ContactsActivity and FriendProfileActivity both send this under "chatInfo". Without it
        // the layout is never set up and no message listeners are attached.
        mChatInfo = (ChatInfo) getIntent().getExtras().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        chat_layout.setChatInfo(mChatInfo);
        chat_layout.initDefault();
        // The message layout is held in a field because the long-click handler below needs it.
        messageLayout = chat_layout.getMessageLayout();
        messageLayout.setAvatarRadius(5);
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                V2TIMMessage v2TIMMessage = messageInfo.getTimMessage();
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                // Custom messages carry a shopping item as JSON; open its order page
                if (customElem != null && customElem.getData() != null) {
                    // The custom element's bytes are decoded with the platform default charset
                    // before being parsed.
                    String data = new String(customElem.getData());
                    ShoppingMallBean shopMallBean;
                    try {
                        // Malformed JSON raises JsonParseException, and the click is then ignored,
                        // not crashing the screen.
                        shopMallBean = new Gson().fromJson(data, ShoppingMallBean.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    // fromJson can also return null, for example for blank data, so that case is
                    // dropped as well.
                    if (shopMallBean == null) {
                        return;
                    }
                    Intent webViewIntent = new Intent(FamilyChatDetailActivity.this, ShoppingPayOrderActivity.class);
                    // The bean's value is the only thing passed on, under the "url" key that
                    // ShoppingPayOrderActivity reads.
                    webViewIntent.putExtra("url", shopMallBean.getValue());
                    FamilyChatDetailActivity.this.startActivity(webViewIntent);
                }

            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                ChatInfo contact = new ChatInfo();
                // Only the sender's id is filled in. FriendProfileActivity passes this ChatInfo,
                // as "content", straight to its profile layout.
                contact.setId(messageInfo.getFromUser());
                Intent intent = new Intent(FamilyChatDetailActivity.this, FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", contact);
                FamilyChatDetailActivity.this.startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_chat_detail;
    }

    String userId = "";
    int type = V2TIMConversation.V2TIM_C2C;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind sets chat_layout to null, so the check keeps exitChat from being
        // called on a missing layout.
        if (chat_layout != null) {
            chat_layout.exitChat();
        }
    }
}
