package com.welsavel.android.device;

import android.Manifest;

import com.welsavel.android.R;
import com.welsavel.android.ui.alumb.StudentTaskDetailActivity;
import com.welsavel.android.ui.alumb.TeacherTaskDetailActivity;
import com.welsavel.android.ui.alumb.Transform2DeviceActivity;
import com.welsavel.android.ui.device.DeviceInfoActivity;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.PlayerActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import stub.backend.Store;
import stub.device.DeviceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paired T1 (SN1T0009, bound to 13900000009) on the broker: its resources, sending tracks, firmware, study records. */
public class T1ResourcesTest extends DeviceTest {

    DeviceStandIn online() throws Exception {
        DeviceStandIn dev = t1("SN1T0009");
        // Each key joins an id and a type with an underscore, as the task entries below show. The
        // list holds the track ids stored under that key.
        dev.books.put("1_1", new ArrayList<>(Arrays.asList("1001", "1002")));
        dev.books.put("2_1", new ArrayList<>(Arrays.asList("2001")));
        enter("13900000009", "study123");
        host.click("device_menu");
        assertTrue(waitFor(() -> shows("SN1T0009智能听力棒T1") && shows("在线"), 10000));
        return dev;
    }

    @Test
    public void listsAndDeletesResourcesOnTheDevice() throws Exception {
        DeviceStandIn dev = online();
        dev.books.put("9203_3", new ArrayList<>()); // a student's task
        dev.books.put("9001_2", new ArrayList<>()); // a teacher's task
        dev.books.put("1_2", new ArrayList<>()); // a teacher's task with the album's id, listed before the album
        // 1_1 is taken out and put back, with the same tracks, after the three tasks are added.
        dev.books.put("1_1", dev.books.remove("1_1"));
        clickRow("SN1T0009智能听力棒T1");
        assertEquals(DeviceInfoActivity.class, host.current().getClass());
        assertTrue(waitFor(() -> shows("小熊的一天") && shows("英语儿歌精选"), 6000));
        // Storage is shown in megabytes with two decimals.
        assertTrue(shows("设备存储状态：已用60.00M/总4096.00M"));
        row("小熊的一天").findViewById(R.id.iv_del).performClick();
        assertTrue(waitFor(() -> !shows("小熊的一天"), 6000));
        assertTrue(shows("英语儿歌精选"));
        // Deleting the album removes only its own key; the teacher's task with the same id stays.
        assertFalse(dev.books.containsKey("1_1"));
        assertTrue(dev.books.containsKey("1_2"));

        // The student's task on the device (task-student 9203, 听力作业) opens with its track, which plays; its study time is saved
        assertTrue(waitFor(() -> shows("听力作业"), 6000));
        clickRow("听力作业");
        assertTrue(waitFor(() -> host.current() instanceof StudentTaskDetailActivity && shows("第一课 早上好"), 6000));
        // Granted before the tap so playback can start without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        host.touch(host.find("第一课 早上好"));
        MediaHelper player = MediaHelper.getInstance(app());
        assertTrue(waitFor(() -> host.current() instanceof PlayerActivity && player.getCurrenPos() >= 1000, 6000));
        // Whole seconds played, e.g. 1500 ms gives 1. The saved task time must equal this value.
        long played = player.getCurrenPos() / 1000;
        // Skipping to the next track is what makes the app save the study time of the track that
        // played.
        host.click("nextPlayIv");
        assertTrue(waitFor(() -> server.store.where("taskDetails", o -> Store.is(o, "taskDetailsId", "9103") && Store.is(o, "studentId", "2009")
                && Store.is(o, "taskTime", "" + played)).size() > 0, 6000));

        // The teacher's task on the device (task 9001, 朗读作业) opens with its album and its course listed, which plays
        host.back();
        host.back();
        clickRow("朗读作业");
        assertTrue(waitFor(() -> host.current() instanceof TeacherTaskDetailActivity && shows("日常口语") && shows("目录") && shows("Greetings"), 6000));
        host.touch(host.find("Greetings"));
        // Mid 3101 is the Greetings course opened from the teacher's task.
        assertTrue(waitFor(() -> host.current() instanceof PlayerActivity && player.getMusic().getMid() == 3101 && player.getCurrenPos() >= 1000, 6000));
    }

    @Test
    public void sendsAnAlbumsTracksToTheDevice() throws Exception {
        DeviceStandIn dev = online();
        // Without 1_1 on the device, the album's tracks are not there yet, so they can be sent.
        dev.books.remove("1_1");
        // Goes back from the device list to the screen that lists the album.
        host.back();
        clickRow("小熊的一天");
        host.click("trans_to_device");
        assertTrue(waitFor(() -> host.current() instanceof Transform2DeviceActivity && shows("设备可用空间："), 6000));
        host.click("select_all");
        host.click("download");
        assertEquals("发送同传指令成功", host.toast());
        assertTrue(waitFor(() -> shows("已同传"), 6000));
        // Both tracks arrive on the device in the album's order.
        assertEquals(Arrays.asList("1001", "1002"), dev.books.get("1_1"));
    }

    @Test
    public void updatesTheFirmware() throws Exception {
        DeviceStandIn dev = online();
        host.back();
        host.click("我的");
        host.click("rl_account_setting");
        // The screen first shows the device's current firmware.
        assertTrue(waitFor(() -> shows("当前设备版本号1.0.1001"), 4000));
        host.click("device_check_update");
        // The first check sends the update, and the device then reports the newer version.
        assertTrue(waitFor(() -> "1.0.1010".equals(dev.firmware), 6000));
        assertEquals("硬件升级中", host.toast());
        // A second check finds nothing newer.
        host.click("device_check_update");
        assertTrue(waitFor(() -> "当前设备版本号：1.0.1010，已经是最新版本".equals(host.toast()), 6000));
    }

    @Test
    public void studyRecordsReachTheServer() throws Exception {
        DeviceStandIn dev = t1("SN1T0009");
        // The records are made on the device before login, so they are uploaded after the app
        // connects.
        dev.play("1", -1, "1001", 300);
        dev.play("1", -1, "1002", 120);
        enter("13900000009", "study123");
        assertTrue(waitFor(() -> saved("1001", 300) && saved("1002", 120), 10000));
        // The device's records are cleared once they are uploaded.
        assertTrue(waitFor(dev.records::isEmpty, 2000));
    }

    /**
     * True when the store holds at least one learning record for this track, with this many
     * seconds, for user 2009.
     */
    boolean saved(String track, int seconds) {
        return server.store.where("learningRecordDetails", o -> Store.is(o, "curriculumId", track) && Store.is(o, "taskTimes", "" + seconds)
                && Store.is(o, "userId", "2009")).size() > 0;
    }
}
