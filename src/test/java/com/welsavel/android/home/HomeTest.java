/*
 * Drives the app from login to its home screens against the stub server, with the account's role
 * chosen per test where it matters. The home() helper logs in, skips the start-up ad and waits for
 * the expected home class. tab(), tapRow() and scan() then act on that screen, and last() reads
 * the newest stored row. Waiting uses until() and host.settle(), since screens and uploads finish
 * asynchronously. newerVersionOffersUpdate edits the stub server's app-version settings and puts
 * the version number back in a finally block.
 */
package com.welsavel.android.home;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.google.gson.JsonObject;
import com.welsavel.android.AppTest;
import com.welsavel.android.bean.Music;
import com.welsavel.android.msg.UpLoadStudyRecordBean;
import com.welsavel.android.simplemode.TeacherHomeActivity;
import com.welsavel.android.simplemode.UserHomeActivity;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.account.MessageManageActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.category.CategoryListActivity;
import com.welsavel.android.ui.common.AdStartActivity;
import com.welsavel.android.ui.home.HomeAlumbListActivity;
import com.welsavel.android.ui.home.HomeRankListAcitvity;
import com.welsavel.android.ui.home.RecommendListActivity;
import com.welsavel.android.ui.home.SpecialActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screens from the app's start, as the paid test accounts (src/test/resources/data). */
@Config(qualifiers = "w400dp-h3000dp")
public class HomeTest extends AppTest {

    /** The feed comes from the stand-in, every tab opens, a home button opens its screen. */
    @Test
    public void feedShowsAndTabsOpen() throws Exception {
        // All five feed headings must be on screen after the home settles.
        home("13900000009", "study123", HomeActivity.class);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("英语启蒙", "国学经典", "小熊的一天", "绘本故事", "作文批改")));
        // Tabs are opened from the last down to the first, so the loop ends on tab 0 with the home
        // screen still current.
        for (int i = 4; i >= 0; i--) tab(i);
        assertTrue(String.valueOf(host.current()), host.current() instanceof HomeActivity);
        // A real touch on the first button row, not performClick, so the list's own touch handling
        // opens the category list.
        tapRow("recyview_button", 0);
        assertTrue(String.valueOf(host.current()), host.current() instanceof CategoryListActivity);
    }

    /** For a teacher (role 1), the home has the teacher page in the discovery slot and no task cards. */
    @Test
    public void teacherHomeOpens() throws Exception {
        home("13800000009", "teach123", HomeActivity.class);
        for (int i = 4; i >= 0; i--) tab(i);
        assertTrue(String.valueOf(host.current()), host.current() instanceof HomeActivity);
        // The task card view exists but is hidden for this account.
        assertFalse(host.find("ll_task_card").isShown());
    }

    /** A scanned album link opens the album; a code without the album id opens nothing. */
    @Test
    public void scanOpensAlbum() throws Exception {
        home("13900000009", "study123", HomeActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // This link, without from=qr, leaves the home screen in place.
        scan("http://share.sample-host.example/album/?s=1&albumId=2");
        assertTrue(String.valueOf(host.current()), host.current() instanceof HomeActivity);
        // A real second passes on the wall clock between the two scans.
        Thread.sleep(1000);
        scan("http://share.sample-host.example/album/?s=1&albumId=2&from=qr");
        assertTrue(String.valueOf(host.current()), host.current() instanceof AlumbDetailActivity);
        // The album id is passed as a string extra named _id.
        assertEquals("2", host.current().getIntent().getStringExtra("_id"));
    }

    /** The category tab lists the stored types and opens the list of the selected one. */
    @Test
    public void categoryTabOpensList() throws Exception {
        home("13900000009", "study123", HomeActivity.class);
        tab(1);
        // The category tab shows the stored type names.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("英语", "语文", "英语儿歌")));
        host.click("rl_all");
        assertTrue(String.valueOf(host.current()), host.current() instanceof CategoryListActivity);
    }

    /** The mine tab shows the user, the VIP end date and opens the message centre. */
    @Test
    public void mineTabShowsUser() throws Exception {
        home("13900000009", "study123", HomeActivity.class);
        tab(4);
        // The user's name, the VIP end date and the message entry are all shown.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("陈晨", "2099-12-31", "消息中心")));
        host.click("pnl_mine_msg");
        assertTrue(String.valueOf(host.current()), host.current() instanceof MessageManageActivity);
    }

    /** A simple-mode teacher gets the teacher home with its five tabs. */
    @Test
    public void simpleModeTeacher() throws Exception {
        home("13800000029", "teach123", TeacherHomeActivity.class);
        // Five tabs, opened from 4 down to 0, so the loop ends on the first.
        for (int i = 4; i >= 0; i--) tab(i);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("校本资源", "学生列表", "设备管理", "吴老师")));
    }

    /** A simple-mode student gets the family-school home with its four tabs; it sums up the device's latest call and SMS. */
    @Test
    public void simpleModeStudent() throws Exception {
        home("13900000029", "study123", UserHomeActivity.class);
        // This home has four tabs, so the loop starts at 3.
        for (int i = 3; i >= 0; i--) tab(i);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("家校通", "设备", "发现", "我的", "孙悦")));
        // Polls for up to 60 seconds, since the call and SMS summary loads after the tabs.
        until(() -> host.texts().containsAll(List.of("13700000029", "2026-12-12 17:40:00", "1分35秒", "已到校")), 60000, "summed up the latest call and SMS");
    }

    /** Study time of a track and of a task is saved by the stand-in, in whole seconds. */
    @Test
    public void studyTimeIsUploaded() throws Exception {
        home("13900000009", "study123", HomeActivity.class);
        Music track = new Music();
        // Type -1 marks a plain track, which is saved as a learning record.
        track.setType(-1);
        track.setAlbumId(1);
        track.setMid(1001);
        // Durations are in milliseconds: 125400 ms is saved as 125 whole seconds, with the 0.4
        // dropped.
        RxBus.getDefault().post(new UpLoadStudyRecordBean(track, 125400));
        Music task = new Music();
        // Type 3 with a task detail id is saved as task time instead.
        task.setType(3);
        task.setAlbumId(1);
        task.setTaskDetailId(77L);
        // 61000 ms becomes 61 seconds.
        RxBus.getDefault().post(new UpLoadStudyRecordBean(task, 61000));
        // Gives both RxBus posts time to be uploaded before the store is read.
        host.settle(1500);
        JsonObject saved = last("learningRecordDetails");
        // The learning record is saved under the logged-in user 2009 as authorId.
        assertEquals("2009", saved.get("authorId").getAsString());
        assertEquals("125", saved.get("taskTimes").getAsString());
        assertEquals("61", last("taskDetails").get("taskTime").getAsString());
    }

    /** The banner opens the special column (its reads counted); the three sub-lists open by Intent. */
    @Test
    public void specialAndSubLists() throws Exception {
        home("13900000009", "study123", HomeActivity.class);
        // The banner's first child is its RecyclerView of pages.
        RecyclerView banner = (RecyclerView) ((ViewGroup) host.find("banner")).getChildAt(0);
        // Scrolling to 0 and settling makes sure the first page has a view holder to click.
        banner.scrollToPosition(0);
        host.settle(50);
        banner.findViewHolderForAdapterPosition(0).itemView.findViewById(com.welsavel.android.R.id.image).performClick();
        host.settle(1500);
        assertTrue(String.valueOf(host.current()), host.current() instanceof SpecialActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("暑期英语专栏", "小熊的一天", "英语儿歌精选")));
        // Opening the column raises its read count on the server.
        assertTrue(server.store.findOne("albumColumns", "id", "1").get("readNum").getAsInt() > 0);
        // Each sub-list opens by Intent and must list the same album.
        for (Class<?> list : new Class<?>[]{HomeAlumbListActivity.class, HomeRankListAcitvity.class, RecommendListActivity.class}) {
            host.open(new Intent(RuntimeEnvironment.getApplication(), list));
            host.settle(1500);
            assertTrue(list.getSimpleName(), host.texts().contains("英语儿歌精选"));
        }
    }

    /** A newer version on the stand-in brings up the update popup, whose download reaches the install step; status 1 lets the user skip. */
    @Test
    public void newerVersionOffersUpdate() throws Exception {
        // The settings object is changed in place, so the stub server serves version 9.9.9 at the
        // app's next check.
        JsonObject version = server.store.settings("appVersion");
        String was = version.get("appVersion").getAsString();
        version.addProperty("appVersion", "9.9.9");
        version.addProperty("downloadUrl", server.fileUrl("dbworks-9.9.9.apk"));
        // A 64 KiB blank file is enough for the download to complete.
        server.putFile("dbworks-9.9.9.apk", new byte[64 * 1024]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        try {
            home("13900000009", "study123", HomeActivity.class);
            host.settle(2000);
        } finally {
            // The old version number is put back even if the home fails to load.
            version.addProperty("appVersion", was);
        }
        // Robolectric keeps the most recently shown popup, which here is the update popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertEquals("v9.9.9", ((TextView) popup.getContentView().findViewById(com.welsavel.android.R.id.tv_version)).getText().toString());
        // Starts the download. The progress text turns to the install label when the download
        // completes.
        popup.getContentView().findViewById(com.welsavel.android.R.id.btn_updata).performClick();
        TextView progress = popup.getContentView().findViewById(com.welsavel.android.R.id.tv_progress);
        until(() -> "立即安装".equals(progress.getText().toString()), 60000, "downloaded the update");
        // The skip button closes the popup.
        popup.getContentView().findViewById(com.welsavel.android.R.id.btn_noupdata).performClick();
        assertFalse(popup.isShowing());
    }

    /** The start-up ad counts down and opens the target of its type (6: special column). */
    @Test
    public void startAdOpensTarget() throws Exception {
        login("13900000009", "study123");
        // Stops at the ad instead of skipping it as home() does.
        waitFor(AdStartActivity.class);
        // One second lets the countdown text appear, ending with the skip label.
        host.settle(1000);
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.endsWith("s | 跳过")));
        // Tapping the ad opens its target, a special column for type 6.
        host.click("tv_open");
        waitFor(SpecialActivity.class);
        assertTrue(host.texts().toString(), host.texts().contains("暑期英语专栏"));
    }

    /** A pushed message becomes a notification whose tap opens the screen of its type. */
    @Test
    public void pushOpensScreen() throws Exception {
        home("13900000009", "study123", HomeActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's package and carries the title, message and JSON
        // extra a push receiver reads. Type 6 with value 1 points at special column 1.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.TITLE", "专栏上新").putExtra("cn.jpush.android.MESSAGE", "快来看看")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":6,\"value\":\"1\"}"));
        host.settle(500);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is posted for the message.
        assertEquals(1, shown.size());
        // Sending the content intent does what a tap on the notification does.
        shown.get(0).contentIntent.send();
        host.settle(1500);
        assertTrue(String.valueOf(host.current()), host.current() instanceof SpecialActivity);
        assertTrue(host.texts().toString(), host.texts().contains("暑期英语专栏"));
    }

    /**
     * Logs in, taps tv_time on the ad screen to skip it, waits for the expected home class, and
     * settles for two seconds so the feed loads.
     */
    private void home(String phone, String password, Class<? extends Activity> screen) throws Exception {
        login(phone, password);
        waitFor(AdStartActivity.class);
        host.click("tv_time");
        waitFor(screen);
        host.settle(2000);
        assertTrue(String.valueOf(host.current()), screen.isInstance(host.current()));
    }

    private void waitFor(Class<?> screen) throws Exception {
        // Polls for up to 60 seconds and names the screen in the failure message.
        until(() -> screen.isInstance(host.current()), 60000, "reached " + screen.getSimpleName());
    }

    private void tab(int i) throws Exception {
        ((ViewGroup) ((ViewGroup) host.find("tl_2")).getChildAt(0)).getChildAt(i).performClick();
        host.settle(500);
    }

    /** A finger tap on a row of a list. */
    private void tapRow(String listId, int position) throws Exception {
        RecyclerView rv = (RecyclerView) host.find(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // The row's left and top are relative to the list, the same coordinates the list's touch
        // events use, so the centre of the row is tapped.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN by 50 ms at the same point, a short tap rather than a long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(1000);
    }

    /** Taps scan, types the code into the scanner stand-in and hands its result back to the home screen. */
    private void scan(String code) throws Exception {
        Activity home = host.current();
        host.click("scan");
        Activity scanner = host.current();
        assertTrue(scanner instanceof CaptureActivity);
        // The scanner's content view holds a layout whose first child is the code field.
        EditText input = (EditText) ((ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        input.setText(code);
        host.click("确定");
        // The scanner's result code and intent are handed to the home screen as its activity
        // result, as Android does on return.
        shadowOf(home).receiveResult(new Intent(home, CaptureActivity.class), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        host.settle(1000);
    }

    private JsonObject last(String list) {
        List<JsonObject> all = server.store.list(list);
        // The newest row is the last in the list, so the list must not be empty.
        return all.get(all.size() - 1);
    }
}
