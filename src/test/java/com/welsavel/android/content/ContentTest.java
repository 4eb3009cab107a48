package com.welsavel.android.content;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welsavel.android.AppTest;
import com.welsavel.android.R;
import com.welsavel.android.listener.DownloadLoader;
import com.welsavel.android.player.AliMusicPlayerService;
import com.welsavel.android.ui.account.MineCollActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.alumb.LocalCacheDetailActivity;
import com.welsavel.android.ui.alumb.SubTitleActivity;
import com.welsavel.android.ui.alumb.SubTitleHorizontalActivity;
import com.welsavel.android.ui.alumb.SubTitlePicHorizontalActivity;
import com.welsavel.android.ui.category.CategoryListActivity;
import com.welsavel.android.ui.category.CategorySchoolShareActivity;
import com.welsavel.android.ui.download.DownLoadListActivity;
import com.welsavel.android.ui.player.LearnModePlayerActivity;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.PlayerActivity;
import com.welsavel.android.ui.player.VideoPlayerActivity;
import com.welsavel.android.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the placeholder layouts leave room for the lists under their headers. */
@Config(qualifiers = "h2000dp")
public class ContentTest extends AppTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    void loginPaid() throws Exception {
        toHome("13900000009", "study123");
    }

    /** Taps the list row holding the given text, as a finger would (down and up on the row). */
    void tapRow(String text) throws Exception {
        touchRow(text);
        host.settle(1500);
    }

    void touchRow(String text) {
        host.touch(row(text));
    }

    /** The count in the album's "已收藏N人" line. */
    int collectors() {
        for (String t : host.texts()) if (t.matches("已收藏\\d+人")) return Integer.parseInt(t.replaceAll("\\D", ""));
        throw new IllegalStateException("no collect count in " + host.texts());
    }

    boolean shows(String text) {
        return host.texts().contains(text);
    }

    /** The album label's text colour differs from the tag's background behind it. */
    boolean labelReadable(String label) {
        TextView tag = (TextView) host.find(label);
        return tag.getCurrentTextColor() != ((ColorDrawable) ((View) tag.getParent()).getBackground()).getColor();
    }

    /** 分类 → 全部 → album → its catalogue → a track plays → next. */
    @Test
    public void browseAlbumPlayNext() throws Exception {
        loginPaid();
        host.click("分类");
        host.settle(1000);
        assertTrue(shows("小熊的一天"));
        host.click("rl_all");
        assertTrue(host.current() instanceof CategoryListActivity);
        tapRow("小熊的一天");
        assertTrue(host.current() instanceof AlumbDetailActivity);
        assertTrue(shows("(共2集)") && labelReadable("绘本"));
        tapRow("第一课 早上好");
        assertTrue(host.current() instanceof PlayerActivity);
        assertTrue(shows("第一课 早上好") && shows("00:02"));
        host.click("nextPlayIv");
        host.settle(500);
        assertTrue(shows("第二课 你好吗"));
        host.click("tv_learn_mode");
        assertTrue(host.current() instanceof LearnModePlayerActivity);
        assertTrue(shows("Good morning!") && shows("How are you?"));
    }

    /** An empty search is refused; a word finds its album and stays in the history (greenDAO). */
    @Test
    public void searchWithHistory() throws Exception {
        loginPaid();
        host.click("分类");
        host.click("img_search");
        assertTrue(host.current() instanceof SearchActivity);
        host.click("search_ok");
        assertEquals("搜索内容不能为空", host.toast());
        host.type("searchview", "儿歌");
        host.click("search_ok");
        host.settle(1000);
        assertTrue(shows("英语儿歌精选") && !shows("小熊的一天"));
        host.back();
        host.click("img_search");
        assertTrue(shows("儿歌"));
        host.click("儿歌");
        host.settle(1000);
        tapRow("英语儿歌精选");
        assertTrue(host.current() instanceof AlumbDetailActivity);
    }

    /** The keyboard's search key searches and keeps the word in the history. */
    @Test
    public void keyboardSearch() throws Exception {
        loginPaid();
        host.click("分类");
        host.click("img_search");
        host.type("searchview", "唐诗");
        imeAction((TextView) host.find("searchview"));
        assertTrue(shows("唐诗朗读"));
        host.back();
        host.click("img_search");
        assertTrue(shows("唐诗"));
    }

    /** After a search with one result, a search with a full page of 10 loads its next page when the list is scrolled to its end. */
    @Test
    public void searchNextPage() throws Exception {
        for (int i = 1; i <= 12; i++) {
            JsonObject album = new JsonObject();
            album.addProperty("type", 1);
            album.addProperty("title", "练习册" + i);
            album.addProperty("coverUrl", "/files/cover1.png");
            server.store.insert("albums", album);
        }
        try {
            loginPaid();
            host.click("分类");
            host.click("img_search");
            host.type("searchview", "唐诗");
            host.click("search_ok");
            host.settle(1000);
            host.type("searchview", "练习册");
            host.click("search_ok");
            host.settle(1000);
            RecyclerView list = (RecyclerView) host.find("rv_list");
            java.util.List<?> found = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            assertEquals(10, found.size());
            list.scrollBy(0, 100000);
            host.settle(1000);
            assertEquals(12, found.size());
        } finally {
            server.store.remove("albums", a -> a.get("title").getAsString().startsWith("练习册"));
        }
    }

    /** Once the player's notification service is stopped, a command its notification would send no longer changes the paused track. */
    @Test
    public void playerServiceStopped() throws Exception {
        loginPaid();
        host.click("分类");
        tapRow("小熊的一天");
        tapRow("第一课 早上好");
        assertTrue(host.current() instanceof PlayerActivity);
        host.click("playPauseIv");
        Robolectric.buildService(AliMusicPlayerService.class).create().destroy();
        host.current().sendBroadcast(new Intent(AliMusicPlayerService.ACTION_NEXT).setPackage(host.current().getPackageName()));
        host.settle(500);
        assertTrue(shows("第一课 早上好") && !shows("第二课 你好吗"));
    }

    /** Collect an album, then find it in 我的 → 收藏. */
    @Test
    public void collectThenFavourites() throws Exception {
        loginPaid();
        host.click("分类");
        tapRow("小熊的一天");
        assertTrue(host.current() instanceof AlumbDetailActivity);
        int before = collectors();
        // the last request was over 20 minutes ago: the token is renewed, the save is sent once
        com.vondear.rxtool.RxSPTool.putString(host.current(), "lastApiTime", "" + (System.currentTimeMillis() - 21 * 60000));
        host.click("add_colletion");
        host.settle(1000);
        assertTrue(shows("已收藏"));
        assertEquals(before + 1, collectors());
        assertEquals(1, server.log.stream().filter(l -> l.startsWith("api/collection/save ")).count());
        host.back();
        host.click("我的");
        host.click("pnl_mine_coll");
        host.settle(1000);
        assertTrue(host.current() instanceof MineCollActivity);
        assertTrue(shows("小熊的一天"));
    }

    /** Download both tracks of an album whose manager left no name, open it (its labels readable) and one track from 我的 → 离线缓存, play the local file, then delete the album (all its tracks) by one long press. */
    @Test
    public void downloadThenPlayOffline() throws Exception {
        JsonObject album = server.store.findOne("albums", "id", "1");
        album.addProperty("managerName", "");
        loginPaid();
        serveDownloader();
        host.click("分类");
        tapRow("小熊的一天");
        host.click("download_all");
        assertTrue(host.current() instanceof DownLoadListActivity);
        host.click("download");
        assertEquals("请选择下载项", host.toast());
        tapRow("第一课 早上好");
        tapRow("第二课 你好吗");
        host.click("download");
        assertEquals("已添加到下载队列成功", host.toast());
        until(() -> DownloadLoader.INSTANCE.getDownloadList(false).size() == 2, 60000, "downloaded both tracks");
        host.back();
        host.click("我的");
        host.click("pnl_mine_offline");
        host.settle(1000);
        tapRow("小熊的一天");
        assertTrue(host.current() instanceof LocalCacheDetailActivity && shows("共2集"));
        assertTrue(labelReadable("绘本"));
        tapRow("第一课 早上好");
        assertTrue(host.current() instanceof PlayerActivity);
        assertTrue(shows("第一课 早上好") && shows("00:02"));
        assertTrue(new File(MediaHelper.getInstance(host.current()).getMusic().getCurriculumUrl()).isFile());
        host.back();
        host.back();
        int tid = DownloadLoader.INSTANCE.getDownloadList(false).get(0).getTid();
        longPress(row("小熊的一天"));
        assertTrue(!(host.current() instanceof LocalCacheDetailActivity));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_commit).performClick();
        assertTrue(waitFor(() -> !shows("小熊的一天")));
        DownloadLoader.INSTANCE.updateTask(tid); // a download of the deleted album completing late
        album.addProperty("managerName", "王老师");
    }

    /** 首页 → 学校共享 lists the school's albums under the student's school. */
    @Test
    public void schoolShare() throws Exception {
        loginPaid();
        host.click("rl_school_share");
        assertTrue(host.current() instanceof CategorySchoolShareActivity);
        assertTrue(waitFor(() -> shows("实验小学") && shows("英语儿歌精选")));
        assertTrue(!shows("小熊的一天"));
    }

    /** A listening task played to its end reports the time listened (not the seconds of an album's track played before it) and the track's length to api/task/complete. */
    @Test
    public void homeworkProgress() throws Exception {
        loginPaid();
        tap("听力作业");
        host.back(); // the task list, left by the back key, leaves task mode on
        host.click("分类");
        tapRow("小熊的一天");
        tapRow("第一课 早上好");
        Thread.sleep(5000); // an album's track, of no task, playing for 5 s
        host.back();
        host.back();
        host.click("首页");
        tap("听力作业");
        long start = System.currentTimeMillis();
        host.click("ll_item");
        host.settle(1500);
        assertTrue(host.current() instanceof PlayerActivity);
        assertTrue(waitFor(() -> server.store.findOne("taskRecords", "taskContentId", "9103") != null));
        JsonObject rec = server.store.findOne("taskRecords", "taskContentId", "9103");
        assertEquals("LISTEN", rec.get("completionMethod").getAsString());
        assertEquals("2", rec.get("totalScore").getAsString());
        assertTrue(rec.get("score").getAsInt() >= 1);
        assertTrue(rec.get("score").getAsInt() <= (System.currentTimeMillis() - start) / 1000 + 1); // a tick a second from the start
    }

    /** The subtitle screen follows the playing tracks through pictures, document, rich text and text, and opens each full view. */
    @Test
    public void subtitles() throws Exception {
        loginPaid();
        host.click("分类");
        host.click("img_search");
        host.type("searchview", "唐诗");
        host.click("search_ok");
        assertTrue(waitFor(() -> shows("唐诗朗读")));
        tapRow("唐诗朗读");
        touchRow("静夜思");
        assertTrue(waitFor(() -> host.current() instanceof PlayerActivity && MediaHelper.getInstance(host.current()).getDuration() > 0));
        host.click("playPauseIv");
        host.click("tv_subtitle");
        assertTrue(host.current() instanceof SubTitleActivity);
        assertEquals(2, ((ViewPager) host.find("banner")).getAdapter().getCount());
        host.click("tv_all");
        assertTrue(host.current() instanceof SubTitlePicHorizontalActivity);
        assertEquals(2, ((ViewPager) host.find("banner")).getAdapter().getCount());
        host.back();
        host.click("img_next");
        assertTrue(waitFor(() -> shows("春晓")));
        assertEquals(server.fileUrl("about.html") + "?ci-process=doc-preview&dstType=html", shadowOf((WebView) host.find("webview")).getLastLoadedUrl());
        assertTrue(waitFor(() -> shows("登鹳雀楼")));
        assertTrue(shadowOf((WebView) host.find("webview")).getLastLoadedUrl().endsWith("rich20201026.html"));
        assertTrue(waitFor(() -> shows("咏鹅")));
        assertTrue(shows("鹅，鹅，鹅，曲项向天歌。"));
        host.click("tv_all");
        assertTrue(host.current() instanceof SubTitleHorizontalActivity);
        assertTrue(shows("鹅，鹅，鹅，曲项向天歌。"));
    }

    /** A video album's episode opens the video player, which shows the length read from the MP4 and advances. */
    @Test
    public void videoPlayer() throws Exception {
        loginPaid();
        host.click("分类");
        tapRow("英语动画");
        assertTrue(host.current() instanceof AlumbDetailActivity);
        tapRow("第一集 Hello");
        assertTrue(host.current() instanceof VideoPlayerActivity);
        assertTrue(shows("英语动画") && shows("第一集 Hello"));
        assertTrue(waitFor(() -> shows("00:03") && !"00:00".equals(((TextView) host.find("progressTv")).getText().toString())));
        host.click("playPauseIv");
        String at = ((TextView) host.find("progressTv")).getText().toString();
        host.settle(1500);
        assertEquals(at, ((TextView) host.find("progressTv")).getText().toString());
    }

    /** Learn mode takes the back-15 s button before the track has reported a position, and a lone "." as the pause multiplier. */
    @Test
    public void learnModeEarlyTapAndPartialNumber() throws Exception {
        loginPaid();
        host.click("分类");
        tapRow("小熊的一天");
        tapRow("第一课 早上好");
        assertTrue(host.current() instanceof PlayerActivity);
        LearnModePlayerActivity learn = Robolectric.buildActivity(LearnModePlayerActivity.class).setup().get();
        learn.findViewById(R.id.img_before15).performClick();
        host.settle(300);
        learn.findViewById(R.id.rl_leadread).performClick();
        host.settle(300);
        TextView time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ed_time);
        time.setText(".");
        assertEquals("0.5", time.getText().toString());
    }

    /** A finger held on the view past the long-press time, then lifted. */
    void longPress(View v) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        host.settle(1000);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.settle(1000);
    }

    /** Presses the soft keyboard's action key, the action the view's editor info gives the keyboard. */
    void imeAction(TextView v) throws Exception {
        EditorInfo info = new EditorInfo();
        v.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        host.settle(1000);
    }

    /** Whether the condition comes to hold within AppTest's wait. */
    boolean waitFor(java.util.function.BooleanSupplier ok) throws Exception {
        return holds(ok, 60000);
    }

    /** The list row (the child of its RecyclerView) holding the text. */
    View row(String text) {
        View v = host.find(text);
        if (v == null) throw new IllegalStateException("no row '" + text + "' in " + host.texts());
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the view showing the text: the nearest one around it that handles clicks, or its list row. */
    void tap(String text) throws Exception {
        for (View v = host.find(text); v != null; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                tapRow(text);
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                host.settle(1500);
                return;
            }
        }
        throw new IllegalStateException("no '" + text + "' to tap in " + host.texts());
    }

    /** The downloader's service, as the system would run it for the app (Robolectric runs no service by itself). */
    void serveDownloader() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }
}

