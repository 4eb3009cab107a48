package com.welsavel.android.account;

import android.view.View;

import com.welsavel.android.ui.account.ListenRecordActivity;
import com.welsavel.android.ui.account.MessageManageActivity;
import com.welsavel.android.ui.account.MineCollActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the Mine tab: A13 messages, A14 favourites, A15 listening records. */
public class MineTest extends AccountBase {
    @Test
    public void messagesReadDeleteAndBadge() throws Exception {
        mine("13900000009", "study123");
        assertEquals(View.VISIBLE, host.find("tv_message_dot").getVisibility());
        host.click("pnl_mine_msg");
        assertEquals(MessageManageActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("会员通知"));
        row("rv_message_list", 0).performClick();
        host.settle(1500);
        assertEquals(1, server.store.where("messages", m -> m.get("id").getAsInt() == 513 && m.get("status").getAsInt() == 2).size());
        row("rv_message_list", 1).performLongClick();
        host.settle(300);
        popup("tv_delete");
        assertTrue(!host.texts().contains("学习提醒"));
        host.click("全部已读");
        mine("13900000009", "study123");
        assertEquals(View.INVISIBLE, host.find("tv_message_dot").getVisibility());
    }

    @Test
    public void favouriteRemoved() throws Exception {
        mine("13900000009", "study123");
        host.click("pnl_mine_coll");
        assertEquals(MineCollActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("日常口语"));
        host.click("tv_mine_collect_cancel");
        host.settle(1500);
        assertTrue(!host.texts().contains("日常口语"));
        assertEquals(0, server.store.where("collections", c -> c.get("authorId").getAsInt() == 2009).size());
    }

    @Test
    public void teacherSeesStudentsListening() throws Exception {
        mine("13800000009", "teach123");
        host.click("pnl_listen");
        host.settle(2500);
        assertEquals(ListenRecordActivity.class, host.current().getClass());
        String row = "共计2本教材|详情|上一次听力时间：2026-01-03|李明    三年级一班";
        String t = waitFor(row);
        assertTrue(t, t.contains(row));
    }
}
