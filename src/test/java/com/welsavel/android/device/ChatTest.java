package com.welsavel.android.device;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.qcloud.tim.uikit.InProcessIM;
import com.welsavel.android.ui.device.ContactsActivity;
import com.welsavel.android.ui.device.FamilyChatDetailActivity;
import com.welsavel.android.ui.device.FriendProfileActivity;
import com.welsavel.android.ui.device.ImHelpActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Contacts (a screen nothing opens: by Intent, after login) → chat with the T2's IM account → its profile; the family screen's help page. */
public class ChatTest extends DeviceTest {

    @Test
    public void chatsWithTheDevice() throws Exception {
        t2Screen();
        host.click("imageBtnRight");
        host.popup("tv_family_phone");
        host.click("rl_tips");
        assertEquals(ImHelpActivity.class, host.current().getClass());
        InProcessIM.addFriend("T2A0001", "小明的手表", null);
        host.open(new Intent(app(), ContactsActivity.class));
        clickRow("小明的手表");
        assertEquals(FamilyChatDetailActivity.class, host.current().getClass());
        ((EditText) byClass((android.view.ViewGroup) host.current().getWindow().getDecorView(), EditText.class)).setText("放学来接你");
        host.click("发送");
        assertEquals("放学来接你", InProcessIM.getMessages("T2A0001").get(0).getExtra());
        InProcessIM.receiveText("T2A0001", "好的，门口等");
        assertTrue(waitFor(() -> shows("放学来接你") && shows("好的，门口等"), 2000));
        // a custom message that is no shop item opens nothing when tapped
        InProcessIM.receiveCustom("T2A0001", "电量低".getBytes());
        assertTrue(waitFor(() -> shows("电量低"), 2000));
        host.click("电量低");
        assertEquals(FamilyChatDetailActivity.class, host.current().getClass());
        host.click("T");
        assertEquals(FriendProfileActivity.class, host.current().getClass());
        assertTrue(shows("发送消息"));
        // sending a message from the profile opens only the chat: back leads to the chat it came from
        host.click("发送消息");
        assertEquals(FamilyChatDetailActivity.class, host.current().getClass());
        host.back();
        assertEquals(FamilyChatDetailActivity.class, host.current().getClass());
    }
}
