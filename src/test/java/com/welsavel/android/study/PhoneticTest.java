package com.welsavel.android.study;

import com.google.gson.JsonObject;
import com.welsavel.android.ui.discovery.PhoneticDetailActivity;
import com.welsavel.android.ui.discovery.PhoneticReportDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Phonetics: a category, a symbol, the symbol and its words recorded (the row counting the recording down) and scored, submitted, and the report. */
public class PhoneticTest extends StudyTest {

    @Test
    public void learnASymbolAndSeeTheReport() throws Exception {
        home(STUDENT, PASSWORD);
        tap("音标学习");
        tap("单元音");
        tap("/iː/");
        waitScreen(PhoneticDetailActivity.class);
        waitFor("tea", 10000);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("/iː/", "see", "/siː/", "tea", "/tiː/")));
        voice.add(speech(1.2, 0.8)); // "see": clear and loud
        tapRow("see", "ll_followup_record");
        until(() -> host.texts().contains("00:01"), 15000, "counted the 5 s recording down to 00:01");
        waitScores(1, 15);
        voice.add(speech(0.4, 0.1)); // "tea": short and faint
        tapRow("tea", "ll_followup_record");
        waitScores(2, 15);
        java.util.List<String> shown = scores();
        assertNotEquals(shown.get(0), shown.get(1));
        host.click("btn_commit");
        popupClick("tv_commit"); // uploads the recordings and the words file, then saves
        popupClick("tv_see_report");
        waitFor("tv_score", 10000);
        assertEquals(PhoneticReportDetailActivity.class, host.current().getClass());
        JsonObject rec = server.store.findOne("phoneticRecords", "id", host.current().getIntent().getStringExtra("_id"));
        int a = Integer.parseInt(shown.get(0).replace("分", "")), b = Integer.parseInt(shown.get(1).replace("分", ""));
        assertEquals(String.valueOf((a + b) / 3), rec.get("totalScore").getAsString()); // the symbol itself was not read
        assertEquals("/iː/", rec.get("phoneticSymbol").getAsString());
        assertTrue(host.texts().contains(rec.get("totalScore").getAsString()));
    }
}
