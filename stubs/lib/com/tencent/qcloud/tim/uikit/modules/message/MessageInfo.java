// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.message.MessageInfo (not served here):
// one message of the in-process IM (InProcessIM). getTimMessage() gives the served IM SDK's
// V2TIMMessage, subclassed only so its text/custom element comes from memory instead of the SDK's
// native message store.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

public class MessageInfo {
    private final String fromUser;
    private final String peer;
    private final boolean self;
    private final String text;
    private final byte[] customData;
    private final long msgTime = System.currentTimeMillis() / 1000;
    private V2TIMMessage timMessage;

    public MessageInfo(String fromUser, String peer, boolean self, String text, byte[] customData) {
        this.fromUser = fromUser;
        this.peer = peer;
        this.self = self;
        this.text = text;
        this.customData = customData;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The text shown in the chat: the message text, or the custom data as text. */
    public Object getExtra() {
        return text != null ? text : customData == null ? "" : new String(customData);
    }

    public synchronized V2TIMMessage getTimMessage() {
        if (timMessage == null) timMessage = new MemoryMessage();
        return timMessage;
    }

    private final class MemoryMessage extends V2TIMMessage {
        @Override
        public int getElemType() {
            return text != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        }

        @Override
        public V2TIMTextElem getTextElem() {
            if (text == null) return null;
            V2TIMTextElem elem = new V2TIMTextElem();
            elem.setText(text);
            return elem;
        }

        @Override
        public V2TIMCustomElem getCustomElem() {
            if (customData == null) return null;
            V2TIMCustomElem elem = new V2TIMCustomElem();
            elem.setData(customData);
            return elem;
        }

        @Override
        public String getSender() {
            return fromUser;
        }

        @Override
        public String getUserID() {
            return peer;
        }

        @Override
        public boolean isSelf() {
            return self;
        }

        @Override
        public long getTimestamp() {
            return msgTime;
        }
    }
}
