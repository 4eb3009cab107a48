// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout (not served
// here): shows a user's id, nickname and remark (from the in-process IM's friends, InProcessIM) with
// 发送消息 and, for a friend, 删除好友, which removes the friend before telling the listener.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.InProcessIM;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class FriendProfileLayout extends LinearLayout {

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean contact);

        void onDeleteFriendClick(String userID);
    }

    private OnButtonClickListener listener;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void initData(Object data) {
        removeAllViews();
        String id = data instanceof ContactItemBean ? ((ContactItemBean) data).getId()
                : data instanceof ChatInfo ? ((ChatInfo) data).getId() : null;
        if (id == null) return;
        ContactItemBean friend = InProcessIM.getFriend(id);
        final ContactItemBean contact = friend != null ? friend
                : data instanceof ContactItemBean ? (ContactItemBean) data : new ContactItemBean(id);
        if (friend == null && data instanceof ChatInfo) contact.setNickname(((ChatInfo) data).getChatName());
        addLine("ID：" + id);
        addLine("昵称：" + (contact.getNickname() == null ? "" : contact.getNickname()));
        addLine("备注：" + (contact.getRemark() == null ? "" : contact.getRemark()));
        Button chat = new Button(getContext());
        chat.setText("发送消息");
        chat.setOnClickListener(v -> {
            if (listener != null) listener.onStartConversationClick(contact);
        });
        addView(chat, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (friend != null) {
            Button delete = new Button(getContext());
            delete.setText("删除好友");
            delete.setOnClickListener(v -> {
                InProcessIM.deleteFriend(contact.getId());
                if (listener != null) listener.onDeleteFriendClick(contact.getId());
            });
            addView(delete, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        line.setPadding(pad, pad / 2, pad, pad / 2);
        line.setText(text);
        addView(line, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
