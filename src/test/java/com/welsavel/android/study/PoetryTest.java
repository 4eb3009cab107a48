package com.welsavel.android.study;

import com.google.gson.JsonObject;
import com.welsavel.android.ui.discovery.AncientPoetryDetailActivity;
import com.welsavel.android.ui.discovery.ChineseDetailActivity;
import com.welsavel.android.ui.discovery.ReportDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Reading a poem aloud: the whole text recorded, scored, uploaded and saved, and its report. */
public class PoetryTest extends StudyTest {

    @Test
    public void readThePoemAndSeeTheReport() throws Exception {
        home(STUDENT, PASSWORD);
        tap("古诗词");
        tap("唐诗朗诵");
        tap("静夜思");
        waitScreen(AncientPoetryDetailActivity.class);
        waitFor("床前明月光，疑是地上霜。举头望明月，低头思故乡。", 10000);
        voice.add(speech(3, 0.8));
        host.click("ll_read"); // a 3 s countdown, then recording
        for (int i = 0; i < 80; i++) tick();
        host.click("rl_finish"); // scored, then the words file and the recording are uploaded and the record saved
        popupClick("tv_see_report");
        waitFor("学习报告", 10000);
        assertEquals(ReportDetailActivity.class, host.current().getClass());
        JsonObject rec = server.store.findOne("learningRecords", "id", host.current().getIntent().getStringExtra("_id"));
        assertEquals("3303", rec.get("courseId").getAsString());
        assertTrue(Integer.parseInt(rec.get("totalScore").getAsString()) > 0);
        assertTrue(host.texts().contains(rec.get("totalScore").getAsString()));
        assertNotNull(server.file(rec.get("audioUrl").getAsString().replaceAll("^.*/files/", "")));
    }

    @Test
    public void chineseDetailOpensByIntent() throws Exception {
        start(); // nothing in the app opens it
        host.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChineseDetailActivity.class));
        assertEquals(ChineseDetailActivity.class, host.current().getClass());
        assertNotNull(host.find("ll_read"));
    }
}
