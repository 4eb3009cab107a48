/*
 * Opens a text's reading screen, checks its two paragraphs and the translation toggle, and checks
 * that submitting before any scoring is refused. Each paragraph is then recorded for about three
 * seconds of ticks, finished and scored, with the score captured before moving on. After
 * submitting, the stored total must be the integer mean of the two scores, and the merged upload
 * must begin with a RIFF header.
 */
package com.welsavel.android.study;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsavel.android.ui.discovery.OralLanguageDetailActivity;
import com.welsavel.android.ui.discovery.ReportDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Reading a text aloud paragraph by paragraph, scored, merged, submitted, and its report. */
public class OralReadingTest extends StudyTest {

    @Test
    public void readTheTextSubmitAndSeeTheReport() throws Exception {
        home(STUDENT, PASSWORD);
        tap("课文学习");
        tap("英语课文朗读");
        waitFor("tv_read", 10000);
        host.click("tv_read");
        waitScreen(OralLanguageDetailActivity.class);
        waitFor("/本文章共2段", 10000);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("Good morning!", "How are you?", "/本文章共2段")));
        host.click("tv_translation");
        // The first click shows the translation, so the label offers to hide it; the second click
        // restores it.
        assertEquals("隐藏译文", ((TextView) host.find("tv_translation")).getText().toString()); // shown, so the button hides it
        host.click("tv_translation");
        assertEquals("显示译文", ((TextView) host.find("tv_translation")).getText().toString());
        host.click("rl_commit"); // nothing read yet
        assertEquals("评测后才可以提交", host.toast());
        voice.add(speech(2.5, 0.8));
        // Both speeches are queued up front, one per paragraph in reading order.
        voice.add(speech(1.0, 0.3));
        String[] shown = new String[2];
        for (int p = 0; p < 2; p++) {
            host.click("ll_read");
            // Each tick sleeps 90 ms and settles 50 ms of app time, so 30 ticks make about 3 s.
            for (int i = 0; i < 30; i++) tick(); // reads for three seconds, then finishes
            host.click("ll_finish");
            waitFor("tv_see_report", 20000);
            // Read before the next click, which moves to the next paragraph.
            shown[p] = ((TextView) host.find("tv_score")).getText().toString();
            host.click("tv_see_report"); // next paragraph, then the submit popup
        }
        assertNotEquals(shown[0], shown[1]);
        popupClick("tv_commit"); // uploads each paragraph, the words file and the merged recording, then saves
        popupClick("tv_see_report");
        waitFor("学习报告", 10000);
        assertEquals(ReportDetailActivity.class, host.current().getClass());
        JsonObject rec = server.store.findOne("learningRecords", "id", host.current().getIntent().getStringExtra("_id"));
        // Keeps only the digits, e.g. "86分" becomes "86".
        int a = Integer.parseInt(shown[0].replaceAll("\\D", "")), b = Integer.parseInt(shown[1].replaceAll("\\D", ""));
        assertEquals(String.valueOf((a + b) / 2), rec.get("totalScore").getAsString());
        assertTrue(host.texts().contains(rec.get("totalScore").getAsString()));
        byte[] merged = server.file(rec.get("audioUrl").getAsString().replaceAll("^.*/files/", ""));
        // The first four bytes in ASCII spell the RIFF container tag that a WAV file starts with.
        assertEquals("RIFF", new String(merged, 0, 4, java.nio.charset.StandardCharsets.US_ASCII));
    }
}
