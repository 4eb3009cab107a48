/*
 * Robolectric tests of the paid student's translation, word lookup and composition correction
 * tools, each reached through open(), which logs in from the start screen, skips the ad and
 * scrolls the Discovery list to its last item. Native graphics mode lets picture() draw a QR code
 * into real PNG pixels. photoTranslation hands those pictures to the app through pick(), which
 * answers the album and crop requests with shadow activity results. Popup views are found by
 * popup(), which searches the window manager's root views from the newest down. media() runs
 * before each test so every media player reports a duration derived from its file's size.
 */
package com.welsavel.android.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welsavel.android.AppTest;
import com.welsavel.android.ui.common.AdStartActivity;
import com.welsavel.android.youdao.CameraTranActivity;
import com.welsavel.android.youdao.CompositionDetailActivity;
import com.welsavel.android.youdao.CompositionRecordActivity;
import com.welsavel.android.youdao.CompositionReportActivity;
import com.welsavel.android.youdao.LookWordsActivity;
import com.welsavel.android.youdao.PicTranActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Translation and composition tools, from the paid student's Discovery tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class ToolsTest extends AppTest {

    /**
     * Before each test the player's duration becomes (file size minus the 44-byte header) / 32
     * bytes per ms: a 32044-byte WAV gives 1000 ms, and any duration is at least 100 ms.
     */
    @Before
    public void media() {
        // A WAV's length gives its duration (the TTS stand-in writes 16 kHz 16-bit mono).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(
                (int) Math.max(100, (new File(ds.toString()).length() - 44) / 32), 0));
    }

    /** Logs in the paid student and opens a tile of the Discovery tab. */
    private void open(String tile) throws Exception {
        start();
        host.type("et_mobile", "13900000009");
        host.type("et_password", "study123");
        host.click("cb_user_contract");
        host.click("btn_login");
        // The ad screen follows a successful login; pressing its timer skips it.
        waitFor(AdStartActivity.class);
        host.click("tv_time");
        tap(host.find("发现"));
        host.settle(1000);
        // The tools section is below the learning sections: scroll the Discovery list to its end.
        View v = host.find("英语学习");
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        host.settle(300);
        tap(host.find(tile));
        host.settle(500);
    }

    /** Lets the app run until the given screen is on top. */
    private void waitFor(Class<?> screen) throws Exception {
        // Polls for up to 60 s until the top activity is an instance of the given class.
        until(() -> screen.isInstance(host.current()), 60000, "reached " + screen.getSimpleName());
    }

    /** Taps the view or its nearest ancestor that listens for clicks (list rows, tabs). */
    private void tap(View v) throws Exception {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Clicks the nearest ancestor with a click listener, since a text inside a row or tab has
        // none of its own.
        v.performClick();
        host.settle(300);
    }

    /** A view on a popup window (PopupWindow/EasyPopup), by id name. */
    private View popup(String idName) {
        // An unknown id name resolves to 0, which matches no view, so the method then throws.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.welsavel.android");
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        // Roots are searched from the last added, so the newest window wins, and isShown skips
        // dismissed or hidden copies.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalStateException("no popup view " + idName);
    }

    private String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    @Test
    public void textTranslation() throws Exception {
        open("翻译");
        assertTrue(host.current() instanceof PicTranActivity);
        host.click("tv_tran");
        // An empty input is refused with a toast before any request is sent.
        assertEquals("请输入需翻译内容", host.toast());
        host.type("ed_tran", "I like apple");
        host.click("tv_tran");
        host.settle(1000);
        assertEquals("我喜欢苹果", text("tv_query"));
        host.click("img_playvoice");
        host.settle(1000);
        // The exchange button flips the direction, so Chinese input then gives English.
        host.click("img_exchange");
        host.type("ed_tran", "我喜欢书");
        host.click("tv_tran");
        host.settle(1000);
        assertEquals("I like book", text("tv_query"));
    }

    /** A picture carrying the given text as a QR code (the OCR stand-in reads it from the pixels); null gives a blank one. */
    private Uri picture(String name, String text) throws Exception {
        Bitmap bm = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            // ZXing scales the code to the 200 x 200 canvas; only set modules are drawn black onto
            // the white background.
            for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) if (m.get(x, y)) bm.setPixel(x, y, Color.BLACK);
        }
        // The PNG goes to the app's external files dir and is returned as a file URI, so pick()
        // can copy it by path.
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Picks a picture from the album on the screen on top; the test stands in for the crop screen and hands it back uncut. */
    private void pick(String menu, Uri pic) throws Exception {
        // The screen is taken before the click because both results below are delivered to it.
        Activity screen = host.current();
        host.click(menu);
        popup("tv_choose_album").performClick();
        // Answers the album pick with the chosen picture's URI as its data.
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                Activity.RESULT_OK, new Intent().setData(pic));
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity is the crop request, whose output URI says where the app expects
        // the cropped file.
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Copying the picture to that path unchanged makes the crop result identical to the
        // source.
        java.nio.file.Files.copy(new File(pic.getPath()).toPath(), new File(out.getPath()).toPath());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        // Two seconds let recognition and translation finish.
        host.settle(2000);
    }

    @Test
    public void photoTranslation() throws Exception {
        open("翻译");
        // Camera and file access granted earlier (the code asks through its tips popup otherwise).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity tran = host.current();
        host.click("ll_caream_tran");
        popup("tv_choose_album").performClick();
        host.settle(300);
        // A pick result without data makes the app report a wrong picture.
        shadowOf(tran).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, new Intent());
        host.settle(300);
        assertEquals("选择图片错误", host.toast());
        // A two-line picture opens the result screen, which must include the second line's
        // translation.
        pick("ll_caream_tran", picture("a.png", "Good morning\nI like apple"));
        assertTrue(host.current() instanceof CameraTranActivity);
        assertTrue(host.texts().toString(), host.texts().contains("我喜欢苹果"));
        pick("tv_pic_tran", picture("b.png", "We are happy"));
        assertTrue(host.texts().toString(), host.texts().contains("We are happy"));
        // A new picture replaces the earlier result instead of adding to it.
        assertFalse(host.texts().contains("我喜欢苹果"));
        pick("tv_pic_tran", picture("c.png", null));
        // A blank picture has no text, so translation fails with a toast.
        assertEquals("图片翻译失败", host.toast());
    }

    @Test
    public void wordLookup() throws Exception {
        open("查词");
        assertTrue(host.current() instanceof LookWordsActivity);
        host.click("btn_tran");
        assertEquals("请输入需翻译内容", host.toast());
        host.type("ed_search", "apple");
        host.click("btn_tran");
        host.settle(1000);
        assertEquals("apple", text("tv_result"));
        // The first word's phonetic text is kept to show it changes with the next word.
        String uk = text("tv_type1");
        assertTrue(host.texts().toString(), host.texts().contains("苹果"));
        host.click("ll_play_uk");
        host.settle(1000);
        host.type("ed_search", "book");
        host.click("btn_tran");
        host.settle(1000);
        assertEquals("book", text("tv_result"));
        assertNotEquals(uk, text("tv_type1"));
        host.type("ed_search", "zzyzx");
        host.click("btn_tran");
        host.settle(1000);
        // An unknown word is refused with a toast.
        assertEquals("未查询到该单词", host.toast());
        host.type("ed_search", "");
        // Clearing the search shows both earlier words again.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("apple", "book")));
    }

    /** Writes an essay from the editor, commits it and waits for its report; returns the total score shown. */
    private String correct(String essay) throws Exception {
        host.click("rl_input");
        assertTrue(host.current() instanceof CompositionDetailActivity);
        host.type("ed_content", essay);
        host.click("btn_commit");
        // The popup's commit confirms sending the essay.
        popup("tv_commit").performClick();
        waitFor(CompositionReportActivity.class);
        assertTrue(host.texts().toString(), host.current() instanceof CompositionReportActivity);
        // The report must show the essay's own text.
        assertTrue(host.texts().contains(essay));
        String score = text("tv_totalscore");
        host.back();
        return score;
    }

    /** Commits an essay that the correction service does not grade: the loading dialog closes with the given toast, and the editor is left. */
    private void failedCorrection(String toast) throws Exception {
        host.click("rl_input");
        host.type("ed_content", "I like apples. My friend and I go to school every day. We read books.");
        host.click("btn_commit");
        popup("tv_commit").performClick();
        // Waits up to 10 s for the failure toast.
        until(() -> toast.equals(host.toast()), 10000, "told " + toast);
        // The loading dialog must be closed once the failure is reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.back();
        // Leaving the editor asks for confirmation, answered in its popup.
        popup("tv_commit").performClick();
        host.settle(300);
    }

    /** The action of the screen just started from the given one (null if it started none). */
    private String opened(Activity screen) {
        // getNextStartedActivity consumes the intent, so each call sees only screens started since
        // the last call.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getAction();
    }

    @Test
    public void compositionPhotoAsksForTheCameraOnce() throws Exception {
        open("作文批改");
        // Opens the tool at one school level before using its buttons.
        tap(host.find("初中"));
        Activity screen = host.current();
        host.click("rl_caream");
        popup("tv_choose_album").performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA); // the user allows the camera when asked
        // Confirming the tip after the grant must open the album picker.
        popup("tv_sure").performClick();
        assertEquals(Intent.ACTION_PICK, opened(screen));
        host.click("rl_caream");
        popup("tv_choose_album").performClick();
        // With the camera already granted, the second choice opens the album directly.
        assertEquals("the album opens with no tip", Intent.ACTION_PICK, opened(screen));
    }

    @Test
    public void compositionCorrection() throws Exception {
        open("作文批改");
        tap(host.find("初中"));
        host.click("tv_intro");
        assertTrue(host.texts().contains("如何智能批改"));
        host.back();
        host.click("rl_input");
        host.click("btn_commit");
        // An empty essay is refused with a toast.
        assertEquals("请输入你要批改的作文", host.toast());
        host.type("ed_content", "I like apple");
        // A one-line essay leaves the commit button unclickable.
        assertFalse(host.find("btn_commit").isClickable());
        host.back();
        popup("tv_commit").performClick();
        host.settle(300);
        // Removing the app's key entry from the server settings makes the correction request fail
        // until the entry is put back below.
        JsonElement secret = server.store.settings("youdaoApps").remove("YOUR_APP_KEY"); // the service no longer knows the app's key
        failedCorrection("作文批改异常，请检查并重新提交");
        server.store.settings("youdaoApps").add("YOUR_APP_KEY", secret);
        // setProperty returns the old value, restored afterwards; nothing listens on loopback port
        // 1, so the request cannot connect.
        String url = System.setProperty("app.youdaoCorrectUrl", "http://127.0.0.1:1/correct_writing_text"); // nothing answers there
        failedCorrection("提交失败");
        System.setProperty("app.youdaoCorrectUrl", url);
        String weak = correct("i like teh aple and my freind go to scool every day");
        String good = correct("I like apples. My friend and I go to school every day. We read books. We are happy. She is my teacher.");
        // The error-filled essay and the correct one must get different total scores.
        assertNotEquals(weak, good);
        host.click("批改记录");
        host.settle(1000);
        assertTrue(host.current() instanceof CompositionRecordActivity);
        // The records screen lists the first committed essay.
        assertTrue(host.texts().toString(), host.texts().contains("i like teh aple and my freind go to scool every day"));
    }
}
