// Stand-in for the Tencent IM service that TUIKit talks to (not an SDK class; TUIKit is not served
// here and the IM SDK needs its native library): friends and C2C conversations kept in memory in this
// process. Sending adds the message to the conversation and tells the conversation's listeners (on
// the main thread). The logged-in user is login(id), else the system property "stub.im.user";
// friends come from addFriend or the property "stub.im.friends" ("id:nickname[:remark],...").
// receiveText/receiveCustom let other in-process code (or a test) play the peer.
package com.tencent.qcloud.tim.uikit;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InProcessIM {
    private static final Map<String, List<MessageInfo>> conversations = new LinkedHashMap<>();
    private static final Map<String, List<Runnable>> listeners = new LinkedHashMap<>();
    private static Map<String, ContactItemBean> friends;
    private static String loginUser;

    private InProcessIM() {
    }

    public static synchronized void login(String userId) {
        loginUser = userId;
    }

    public static synchronized String getLoginUser() {
        if (loginUser == null) {
            loginUser = System.getProperty("stub.im.user",
                    "u" + Integer.toHexString(String.valueOf(Build.FINGERPRINT).hashCode()));
        }
        return loginUser;
    }

    private static Map<String, ContactItemBean> friends() {
        if (friends == null) {
            friends = new LinkedHashMap<>();
            String seed = System.getProperty("stub.im.friends", "");
            for (String entry : seed.split(",")) {
                String[] f = entry.trim().split(":");
                if (f[0].isEmpty()) continue;
                addFriend(f[0], f.length > 1 ? f[1] : null, f.length > 2 ? f[2] : null);
            }
        }
        return friends;
    }

    public static synchronized void addFriend(String id, String nickname, String remark) {
        ContactItemBean bean = new ContactItemBean(id);
        bean.setNickname(nickname);
        bean.setRemark(remark);
        friends().put(id, bean);
        notifyChanged("");
    }

    public static synchronized void deleteFriend(String id) {
        if (friends().remove(id) != null) notifyChanged("");
    }

    public static synchronized List<ContactItemBean> getFriends() {
        return new ArrayList<>(friends().values());
    }

    public static synchronized ContactItemBean getFriend(String id) {
        return friends().get(id);
    }

    public static synchronized List<MessageInfo> getMessages(String peer) {
        List<MessageInfo> list = conversations.get(peer);
        return list == null ? new ArrayList<MessageInfo>() : new ArrayList<>(list);
    }

    public static MessageInfo sendText(String peer, String text) {
        return add(peer, new MessageInfo(getLoginUser(), peer, true, text, null));
    }

    public static MessageInfo sendCustom(String peer, byte[] data) {
        return add(peer, new MessageInfo(getLoginUser(), peer, true, null, data));
    }

    public static MessageInfo receiveText(String peer, String text) {
        return add(peer, new MessageInfo(peer, peer, false, text, null));
    }

    public static MessageInfo receiveCustom(String peer, byte[] data) {
        return add(peer, new MessageInfo(peer, peer, false, null, data));
    }

    public static void deleteMessage(String peer, MessageInfo message) {
        synchronized (InProcessIM.class) {
            List<MessageInfo> list = conversations.get(peer);
            if (list == null || !list.remove(message)) return;
        }
        notifyChanged(peer);
    }

    private static MessageInfo add(String peer, MessageInfo message) {
        synchronized (InProcessIM.class) {
            List<MessageInfo> list = conversations.get(peer);
            if (list == null) conversations.put(peer, list = new ArrayList<>());
            list.add(message);
        }
        notifyChanged(peer);
        return message;
    }

    /** Listens to one conversation; the key "" is the friend list. */
    public static synchronized void addListener(String key, Runnable listener) {
        List<Runnable> list = listeners.get(key);
        if (list == null) listeners.put(key, list = new ArrayList<>());
        list.add(listener);
    }

    public static synchronized void removeListener(String key, Runnable listener) {
        List<Runnable> list = listeners.get(key);
        if (list != null) list.remove(listener);
    }

    private static void notifyChanged(String key) {
        final List<Runnable> copy;
        synchronized (InProcessIM.class) {
            List<Runnable> list = listeners.get(key);
            if (list == null || list.isEmpty()) return;
            copy = new ArrayList<>(list);
        }
        Runnable all = new Runnable() {
            @Override
            public void run() {
                for (Runnable r : copy) r.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) all.run();
        else new Handler(Looper.getMainLooper()).post(all);
    }
}
