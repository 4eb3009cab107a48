package com.welsavel.android.account;

import android.view.View;

import com.welsavel.android.ui.account.ListenRecordActivity;
import com.welsavel.android.ui.account.MessageManageActivity;
import com.welsavel.android.ui.account.MineCollActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** From the Mine tab: messages, favourites, listening records. */
public class MineTest extends AccountBase {
    @Test
    public void messagesReadDeleteAndBadge() throws Exception {
        mine("13900000009", "study123");
        assertEquals(View.VISIBLE, host.find("tv_message_dot").getVisibility());
        host.click("pnl_mine_msg");
        assertEquals(MessageManageActivity.class, host.current().getClass());
        until("the list", () -> shows("会员通知"));
        row("rv_message_list", 1).performClick();
        until("the tapped row shown read", () -> row("rv_message_list", 1).findViewById(id("tv_read")).getVisibility() == View.VISIBLE);
        // Only row 1 was tapped, so row 0 must still hide its read marker as INVISIBLE.
        assertEquals(View.INVISIBLE, row("rv_message_list", 0).findViewById(id("tv_read")).getVisibility());
        row("rv_message_list", 0).performClick();
        // Read state is checked in the server store: message 513 must reach status 2.
        until("513 read", () -> server.store.where("messages", m -> m.get("id").getAsInt() == 513 && m.get("status").getAsInt() == 2).size() == 1);
        // A long press on row 1 opens the popup whose delete button removes that message.
        row("rv_message_list", 1).performLongClick();
        host.settle(300);
        popup("tv_delete");
        until("512 gone", () -> !shows("学习提醒"));
        host.click("全部已读");
        // Status 1 is the unread state here, so all read means user 2009 has no such message left.
        until("all read", () -> server.store.where("messages", m -> m.get("userId").getAsInt() == 2009 && m.get("status").getAsInt() == 1).isEmpty());
        mine("13900000009", "study123");
        until("no dot", () -> host.find("tv_message_dot").getVisibility() == View.INVISIBLE);
    }

    @Test
    public void favouriteRemoved() throws Exception {
        mine("13900000009", "study123");
        host.click("pnl_mine_coll");
        assertEquals(MineCollActivity.class, host.current().getClass());
        until("the list", () -> shows("日常口语"));
        host.click("tv_mine_collect_cancel");
        until("removed", () -> !shows("日常口语"));
        // The removal must reach the store too, leaving no collection for author 2009.
        assertEquals(0, server.store.where("collections", c -> c.get("authorId").getAsInt() == 2009).size());
    }

    @Test
    public void teacherSeesStudentsListening() throws Exception {
        mine("13800000009", "teach123");
        host.click("pnl_listen");
        assertEquals(ListenRecordActivity.class, host.current().getClass());
        until("the record", () -> shows("共计2本教材|详情|上一次听力时间：2026-01-03|李明    三年级一班"));
    }
}
