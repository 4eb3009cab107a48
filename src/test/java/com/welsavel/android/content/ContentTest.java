package com.welsavel.android.content;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welsavel.android.AppTest;
import com.welsavel.android.ui.account.MineCollActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.alumb.LocalCacheDetailActivity;
import com.welsavel.android.ui.category.CategoryListActivity;
import com.welsavel.android.ui.download.DownLoadListActivity;
import com.welsavel.android.ui.player.LearnModePlayerActivity;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.PlayerActivity;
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
        start();
        host.type("et_mobile", "13900000009");
        host.type("et_password", "study123");
        ((CheckBox) host.find("cb_user_contract")).setChecked(true);
        host.click("btn_login");
        host.settle(2000);
        if (host.find("tv_time") != null) host.click("tv_time");
        host.settle(1500);
    }

    /** Taps the list row holding the given text, as a finger would (down and up on the row). */
    void tapRow(String text) throws Exception {
        View v = host.find(text);
        if (v == null) throw new IllegalStateException("no row '" + text + "' in " + host.texts());
        View row = v;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView rv = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            rv.dispatchTouchEvent(e);
            e.recycle();
        }
        host.settle(1500);
    }

    /** The count in the album's "已收藏N人" line. */
    int collectors() {
        for (String t : host.texts()) if (t.matches("已收藏\\d+人")) return Integer.parseInt(t.replaceAll("\\D", ""));
        throw new IllegalStateException("no collect count in " + host.texts());
    }

    boolean shows(String text) {
        return host.texts().contains(text);
    }

    /** C1 C3 C4: 分类 → 全部 → album → its catalogue → a track plays → next. */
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
        assertTrue(shows("(共2集)"));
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

    /** C2: an empty search is refused; a word finds its album and stays in the history (greenDAO). */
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

    /** C3: collect an album, then find it in 我的 → 收藏. */
    @Test
    public void collectThenFavourites() throws Exception {
        loginPaid();
        host.click("分类");
        tapRow("小熊的一天");
        assertTrue(host.current() instanceof AlumbDetailActivity);
        int before = collectors();
        host.click("add_colletion");
        host.settle(1000);
        assertTrue(shows("已收藏"));
        assertEquals(before + 1, collectors());
        host.back();
        host.click("我的");
        host.click("pnl_mine_coll");
        host.settle(1000);
        assertTrue(host.current() instanceof MineCollActivity);
        assertTrue(shows("小熊的一天"));
    }

    /** C9 C10: download an album's tracks, then open them from 我的 → 离线缓存 and play the local file. */
    @Test
    public void downloadThenPlayOffline() throws Exception {
        loginPaid();
        serveDownloader();
        host.click("分类");
        tapRow("小熊的一天");
        host.click("download_all");
        assertTrue(host.current() instanceof DownLoadListActivity);
        host.click("download");
        assertEquals("请选择下载项", host.toast());
        host.click("select_all");
        host.click("download");
        assertEquals("已添加到下载队列成功", host.toast());
        host.settle(3000);
        host.back();
        host.click("我的");
        host.click("pnl_mine_offline");
        host.settle(1000);
        tapRow("小熊的一天");
        assertTrue(host.current() instanceof LocalCacheDetailActivity);
        tapRow("第一课 早上好");
        assertTrue(host.current() instanceof PlayerActivity);
        assertTrue(shows("第一课 早上好") && shows("00:02"));
        assertTrue(new File(MediaHelper.getInstance(host.current()).getMusic().getCurriculumUrl()).isFile());
    }

    /** The downloader's service, as the system would run it for the app (Robolectric runs no service by itself). */
    void serveDownloader() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }
}

