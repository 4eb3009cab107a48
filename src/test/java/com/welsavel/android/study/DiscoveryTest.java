/*
 * Signs in as the paid student through the inherited home() helper and drives the home menu tiles,
 * checking which activity ends up on top and its intent extras. One test stores an expired status
 * after login and follows the VIP popup to renewal. Another zeroes the server's vipDaily setting
 * to force the quota refusal. The last checks the report page the WebView loads from the test
 * server.
 */
package com.welsavel.android.study;

import android.widget.PopupWindow;
import android.webkit.WebView;

import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.discovery.LookUpActivity;
import com.welsavel.android.ui.discovery.SpokenAlumbDetailActivity;
import com.welsavel.android.ui.discovery.StudyListActivity;

import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu, course albums, report lookup: from the start through the Discovery tab. */
public class DiscoveryTest extends StudyTest {

    /**
     * A tile still under test leaves HomeActivity on top and only toasts, while "课文学习" opens
     * StudyListActivity with typeId "101".
     */
    @Test
    public void menuRoutesTilesAndNotesTestingOnes() throws Exception {
        home(STUDENT, PASSWORD);
        tap("拓展训练"); // status 1: only the testing note
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("英语学习", "课文学习", "音标学习")));
        assertEquals("功能测试中", host.toast());
        assertEquals(HomeActivity.class, host.current().getClass());
        tap("课文学习");
        assertEquals(StudyListActivity.class, host.current().getClass());
        assertEquals("101", host.current().getIntent().getStringExtra("typeId"));
    }

    @Test
    public void expiredAccountGetsTheVipPopup() throws Exception {
        // password login sends status 2/4 accounts to activation, never home: the gate is met when the stored
        // status is an expired one (4) while the home screen is up
        home(STUDENT, PASSWORD);
        RxSPTool.putInt(host.current(), "accountStatusCode", 4);
        tap("课文学习");
        assertEquals(HomeActivity.class, host.current().getClass());
        // The popup is not in the activity's view tree, so it is reached through the application
        // shadow's most recent PopupWindow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(com.welsavel.android.R.id.img_open_vip).performClick();
        // Lets the click's navigation run before the top activity is checked.
        host.settle(800);
        assertEquals(ActiveVipActivity.class, host.current().getClass());
        assertTrue(host.current().getIntent().getBooleanExtra("isRenew", false));
    }

    @Test
    public void albumListToItsCoursesAndTheDailyQuota() throws Exception {
        home(STUDENT, PASSWORD);
        tap("课文学习");
        tap("英语课文朗读");
        assertEquals(SpokenAlumbDetailActivity.class, host.current().getClass());
        waitFor("Unit 1 Good morning", 10000);
        assertTrue(host.texts().contains("(共1集)"));
        com.google.gson.JsonObject limits = server.store.settings("learnTimes");
        // The old limit is kept so the last line can restore it for the tests that follow.
        int daily = limits.get("vipDaily").getAsInt();
        limits.addProperty("vipDaily", 0); // today's lessons used up (going on within the quota: FollowUpReadTest)
        tap("跟读");
        // Polls the toast for up to 10 s rather than checking once after tap's 1.5 s settle.
        until(() -> "今日学习次数已用完".equals(host.toast()), 10000, "refused");
        assertEquals(SpokenAlumbDetailActivity.class, host.current().getClass());
        limits.addProperty("vipDaily", daily);
    }

    @Test
    public void reportLookupLoadsThePageFromThisMachine() throws Exception {
        home(STUDENT, PASSWORD);
        tap("报告查询");
        assertEquals(LookUpActivity.class, host.current().getClass());
        WebView web = (WebView) host.find("wv_content");
        // Robolectric's WebView does not render, so the test compares the URL the shadow last
        // recorded with the server's address for the page.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.fileUrl("study/chafen.html"), url);
        // The test fetches the page itself; try-with-resources closes the stream, and the body is
        // decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("报告查询"));
        }
    }
}
