package com.welsavel.android.teacher;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.welsavel.android.ui.mine.MemberOrderActivity;
import com.welsavel.android.ui.mine.ShoppingPayOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paid student 13900000009 and the tasks of test data teacher.json: doing a task, refusals, Mine's web pages. */
public class StudentTaskTest extends TaskAppTest {

    private String screen() {
        return host.current().getClass().getSimpleName();
    }

    @Test
    public void tasksOpenTheScreenOfTheirCompletionMethod() throws Exception {
        loginAs("13900000009", "study123");
        tap("听力作业");
        host.click("ll_item");
        host.settle(1500);
        assertEquals("PlayerActivity", screen());
        host.back();
        host.back();
        tap("全部任务");
        tap("朗读作业");
        host.click("ll_item");
        host.settle(1500);
        assertEquals("OralLanguageDetailActivity", screen());
        host.back();
        host.back();
        tap("跟读作业");
        host.click("ll_item");
        host.settle(1500);
        assertEquals("FollowUpReadActivity", screen());
    }

    @Test
    public void aTaskPastItsDeadlineOrOverTheDailyQuotaIsRefused() throws Exception {
        loginAs("13900000009", "study123");
        tap("全部任务");
        host.click("已完成");
        tap("过期作业");
        host.click("ll_item");
        host.settle(1500);
        assertEquals("目前已过该任务截止时间,无法再次完成!", host.toast());
        assertEquals("StudyMissionListActivity", screen());
        host.back();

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
            server.store.insert("taskRecords", done);
        }
        host.click("已完成");
        tap("朗读作业");
        host.click("ll_item");
        host.settle(1500);
        assertEquals("今日学习次数已用完", host.toast());
        assertEquals("StudyMissionListActivity", screen());
    }

    @Test
    public void memberOrdersHandTheVipCodeToActivation() throws Exception {
        System.setProperty("app.memberOrderUrl", server.baseUrl().replace("/service/", "/h5/order?"));
        loginAs("13900000009", "study123");
        host.click("我的");
        host.click("rl_member_order");
        assertTrue(host.current() instanceof MemberOrderActivity);
        WebView page = (WebView) host.find("wv_member_order");
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/h5/order?dbUserId=2009"));
        Object bridge = shadowOf(page).getJavascriptInterface("dbworksActivityVip");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.invoke(bridge, " DB2026VIP ");
        host.settle(500);
        assertEquals("ActiveVipActivity", screen());
        assertEquals("DB2026VIP", ((android.widget.TextView) host.find("et_vip_code")).getText().toString().replace(" ", ""));
        host.click("btn_commit");
        host.settle(1000);
        assertEquals("激活码无效", host.toast());
    }

    @Test
    public void mineOpensFeedbackBuyCardMallAndPayOrderPages() throws Exception {
        loginAs("13900000009", "study123");
        host.click("我的");
        String[][] entries = {{"rl_account_feedback", "FeedBackActivity", "wv_content"}, {"btn_buy", "BuyCardActivity", "wv_buy_card"},
                {"pnl_shopping_mall", "ShoppingMallActivity", "wv_shopping_mall"}};
        for (String[] e : entries) {
            host.click(e[0]);
            assertEquals(e[1], screen());
            String url = shadowOf((WebView) host.find(e[2])).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl().replace("/service/", "/")));
            host.back();
        }
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), ShoppingPayOrderActivity.class).putExtra("url", server.baseUrl() + "h5/pay?id=7");
        host.open(pay);
        assertTrue(shadowOf((WebView) host.find("wv_pay_order")).getLastLoadedUrl().endsWith("h5/pay?id=7"));
    }
}
