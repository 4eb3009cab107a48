// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (not served here): a
// title with the chat name, the conversation (MessageLayout) and an input row whose 发送 button sends
// the text through the in-process IM (InProcessIM) to the chat's id.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.InProcessIM;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class ChatLayout extends LinearLayout {
    private ChatInfo chatInfo;
    private MessageLayout messageLayout;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This only stores the info, because the title and the bound conversation are built in
     * initDefault. In this stub it must therefore be called before initDefault. In TUIKit, calling
     * setChatInfo after initDefault still sets the title and loads the messages.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void initDefault() {
        removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(17);
        title.setText(chatInfo == null ? "" : chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        messageLayout = new MessageLayout(getContext());
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout input = new LinearLayout(getContext());
        input.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        final EditText edit = new EditText(getContext());
        edit.setHint("请输入消息");
        input.addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = edit.getText().toString().trim();
            if (text.isEmpty() || chatInfo == null) return;
            InProcessIM.sendText(chatInfo.getId(), text);
            edit.setText("");
        });
        input.addView(send, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(input, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (chatInfo != null) messageLayout.bind(chatInfo.getId());
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public void exitChat() {
        if (messageLayout != null) messageLayout.unbind();
    }
}
