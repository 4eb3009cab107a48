/*
 * Robolectric tests that log in the paid student and drive the task list, the Mine tab's pages and
 * the study record screens through TaskAppTest's condition-based helpers. Each test checks both
 * the screen it reaches and, where it matters, what the backend stub's Store holds afterwards.
 * Some tests seed the store first, with task records or learning record details, so the app sees
 * quota use or paged history. Scores read off the screen are compared with the score the store
 * recorded, and web screens are judged by the last URL their WebView loaded.
 */
package com.welsavel.android.teacher;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welsavel.android.R;
import com.welsavel.android.ui.mine.MemberOrderActivity;
import com.welsavel.android.ui.mine.ShoppingPayOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paid student 13900000009 and the tasks of test data teacher.json: doing a task, refusals, Mine's web pages and study records. */
public class StudentTaskTest extends TaskAppTest {

    /** Opens the task's first content from its row and waits for the screen it leads to. */
    private void doTask(String title, String expected) throws Exception {
        tap(title);
        press("ll_item");
        // untilScreen compares against the top activity's simple class name, so expected must be
        // such a name, not a title.
        untilScreen(expected);
    }

    @Test
    public void tasksOpenTheScreenOfTheirCompletionMethod() throws Exception {
        loginAs("13900000009", "study123");
        doTask("听力作业", "PlayerActivity");
        // The two backs undo the two screens doTask opened, the task's content list and the
        // player, before the next task is chosen.
        host.back();
        host.back();
        tap("全部任务");
        doTask("朗读作业", "OralLanguageDetailActivity");
        // untilShows matches substrings, so the paragraph-count line and both sentences must be on
        // screen before recording starts.
        untilShows("/本文章共2段", "Good morning!", "How are you?");
        int sum = 0;
        for (int p = 0; p < 2; p++) {
            readAloud("ll_read");
            press("ll_finish");
            until("scored", () -> host.find("tv_score") != null);
            // Every non-digit is stripped from the score text, so a label such as 85 followed by a
            // unit character parses as 85.
            sum += Integer.parseInt(((TextView) host.find("tv_score")).getText().toString().replaceAll("\\D", ""));
            press("tv_see_report"); // the next paragraph, then the submit popup
        }
        until("submit popup", () -> host.popupShows("本文章共2段，当前朗读已全部完成"));
        // The commit button is reached through the latest PopupWindow's content view and clicked
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_commit).performClick();
        until("task record", () -> !mine("9101").isEmpty());
        // The recorded score is the integer mean of the paragraph scores: 70 and 85 sum to 155,
        // and 155 / 2 gives 77.
        assertEquals(String.valueOf(sum / 2), mine("9101").get(0).get("score").getAsString());
        host.back();
        host.back();
        doTask("跟读作业", "FollowUpReadActivity");
        untilShows("Hello, teacher!", "Nice to meet you.");
    }

    @Test
    public void aPermissionTipClosedByATouchOutsideLeavesTheTaskOpenToTaps() throws Exception {
        loginAs("13900000009", "study123");
        tap("全部任务");
        tap("朗读作业");
        // With the microphone permission denied, pressing the content shows the permission tip
        // instead of starting the task.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.RECORD_AUDIO"); // the tip shows before learning
        press("ll_item");
        until("permission tip", () -> host.popupShows("确定"));
        android.widget.PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tip.dismiss(); // as a touch outside it does
        press("ll_item");
        // The second press must raise a new popup instance, not the dismissed one, which shows the
        // task still reacts after its tip was closed without its button.
        until("permission tip again", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != tip
                && host.popupShows("确定"));
    }

    private java.util.List<JsonObject> mine(String content) {
        // Selects records of the logged-in student, user 2009, for one task content; tests poll it
        // until a submission lands.
        return server.store.where("taskRecords", x -> Store.is(x, "taskContentId", content) && Store.is(x, "userId", "2009"));
    }

    @Test
    public void aTaskPastItsDeadlineOrOverTheDailyQuotaIsRefused() throws Exception {
        loginAs("13900000009", "study123");
        tap("全部任务");
        press("已完成");
        tap("过期作业");
        press("ll_item");
        untilToast("目前已过该任务截止时间,无法再次完成!");
        // The refusal leaves the student on the mission list rather than opening the task.
        assertEquals("StudyMissionListActivity", screen());
        host.back();

        // createTime uses the same pattern as the store's records, with Locale.US so the digits
        // stay ASCII.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (int i = 0; i < 3; i++) {
            JsonObject done = new JsonObject();
            done.addProperty("taskId", "9001");
            done.addProperty("taskContentId", "9101");
            done.addProperty("score", "40");
            done.addProperty("totalScore", "100");
            done.addProperty("isPass", 1);
            done.addProperty("userId", 2009);
            done.addProperty("createTime", now);
            // Three passing records dated now for content 9101 fill the day's allowance, so the
            // next attempt below is refused.
            server.store.insert("taskRecords", done);
        }
        press("已完成");
        tap("朗读作业");
        press("ll_item");
        untilToast("今日学习次数已用完");
        assertEquals("StudyMissionListActivity", screen());
    }

    @Test
    public void memberOrdersHandTheVipCodeToActivation() throws Exception {
        // The "/service/" part of the test server's base URL becomes "/h5/order?", so the member
        // order page loads from that server and the app appends its query.
        System.setProperty("app.memberOrderUrl", server.baseUrl().replace("/service/", "/h5/order?"));
        loginAs("13900000009", "study123");
        press("我的");
        press("rl_member_order");
        assertTrue(host.current() instanceof MemberOrderActivity);
        WebView page = (WebView) host.find("wv_member_order");
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/h5/order?dbUserId=2009&dbCityId=330100"));
        Object bridge = shadowOf(page).getJavascriptInterface("dbworksActivityVip");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        // Calls the page's JavaScript bridge by reflection with a space-padded code, as the web
        // page would post it.
        post.invoke(bridge, " DB2026VIP ");
        untilScreen("ActiveVipActivity");
        // All spaces are stripped before comparing, so the check holds whether the field trims the
        // padded code or spaces out its characters.
        assertEquals("DB2026VIP", ((android.widget.TextView) host.find("et_vip_code")).getText().toString().replace(" ", ""));
        press("btn_commit");
        untilToast("激活码无效");
    }

    @Test
    public void mineOpensFeedbackBuyCardMallAndPayOrderPages() throws Exception {
        loginAs("13900000009", "study123");
        press("我的");
        // Each row holds the button to press, the screen it must open and the id of that screen's
        // WebView.
        String[][] entries = {{"rl_account_feedback", "FeedBackActivity", "wv_content"}, {"btn_buy", "BuyCardActivity", "wv_buy_card"},
                {"pnl_shopping_mall", "ShoppingMallActivity", "wv_shopping_mall"}};
        for (String[] e : entries) {
            press(e[0]);
            untilScreen(e[1]);
            String url = shadowOf((WebView) host.find(e[2])).getLastLoadedUrl();
            // Every URL must start at the server root, with "/service/" cut to "/", and end with
            // the student's city id query.
            assertTrue(url, url.startsWith(server.baseUrl().replace("/service/", "/")) && url.endsWith("dbCityId=330100"));
            host.back();
        }
        // The pay screen is opened straight by intent with a url extra and must load exactly that
        // URL.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), ShoppingPayOrderActivity.class).putExtra("url", server.baseUrl() + "h5/pay?id=7");
        host.open(pay);
        assertTrue(shadowOf((WebView) host.find("wv_pay_order")).getLastLoadedUrl().endsWith("h5/pay?id=7"));
    }

    @Test
    public void mineOpensTheStudyRecordScreens() throws Exception {
        JsonObject played = new JsonObject();
        played.addProperty("userId", 2009);
        played.addProperty("albumId", 1);
        played.addProperty("time", System.currentTimeMillis());
        played.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        server.store.insert("learningRecordDetails", played);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (int d = 1; d < 11; d++) { // eleven days in all: one more than a page of ten
            JsonObject earlier = new JsonObject();
            earlier.addProperty("userId", 2009);
            earlier.addProperty("albumId", 1);
            earlier.addProperty("time", 60000);
            // Each earlier record is d whole days before now, d from 1 to 10, so with the one
            // above they spread over eleven days.
            earlier.addProperty("createTime", f.format(new Date(System.currentTimeMillis() - d * 86400000L)));
            server.store.insert("learningRecordDetails", earlier);
        }
        loginAs("13900000009", "study123");
        press("我的");
        press("pnl_mine_study_record");
        tap("音视频学习记录");
        untilScreen("ListenStudyRecordActivity");
        untilShows("小熊的一天", "APP");
        RecyclerView rv = (RecyclerView) host.find("rv_mine_listen_study_record");
        // The adapter's own data list is kept, so the waits below see it grow as pages load.
        java.util.List<?> days = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        until("first page", () -> days.size() == 10);
        rv.scrollBy(0, 100000);
        // Scrolling far past the end triggers loading more; the list must then hold all eleven
        // days.
        until("next page", () -> days.size() != 10);
        assertEquals(11, days.size());
        host.back();
        tap("听说测试学习记录");
        untilScreen("OralStudyRecordActivity");
        untilShows("全真模拟记录", "专项训练记录");
    }
}
