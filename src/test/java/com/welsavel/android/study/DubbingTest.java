package com.welsavel.android.study;

import com.google.gson.JsonObject;
import com.vondear.rxtool.RxSPTool;
import com.welsavel.android.ui.discovery.DubbingDetailActivity;
import com.welsavel.android.ui.discovery.DubbingPreviewActivity;
import com.welsavel.android.ui.discovery.DubbingReportActivity;
import com.welsavel.android.ui.discovery.DubbingReportDetailActivity;
import com.welsavel.android.ui.discovery.DubbingStartActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Dubbing: a clip downloaded, each line dubbed and scored, mixed, previewed, saved, and its report. */
public class DubbingTest extends StudyTest {

    @Test
    public void dubAClipAndSeeTheReport() throws Exception {
        home(STUDENT, PASSWORD);
        tap("趣味配音");
        tap("动画配音"); // the clip's video and audio are downloaded first
        waitFor("Hello, Peppa", 10000); // the title
        assertEquals(DubbingStartActivity.class, host.current().getClass());
        host.click("btn");
        waitFor("当前在第2句(词)/共2句(词)", 10000);
        assertEquals(DubbingDetailActivity.class, host.current().getClass());
        voice.add(speech(1.0, 0.8)); // line 1: clear
        host.click("ll_record");
        waitScores(1, 15);
        host.click("img_right");
        voice.add(speech(0.4, 0.15)); // line 2: short and faint
        host.click("ll_record");
        waitScores(2, 15);
        java.util.List<String> lines = scores();
        assertNotEquals(lines.get(0), lines.get(1));
        host.click("btn"); // the lines are cut, merged and mixed with the video
        waitFor("保存", 15000);
        assertEquals(DubbingPreviewActivity.class, host.current().getClass());
        int a = Integer.parseInt(lines.get(0).replace("分", "")), b = Integer.parseInt(lines.get(1).replace("分", ""));
        String total = String.valueOf(Math.round((a + b) / 2f));
        assertTrue(host.texts().contains(total));
        host.click("btn_save"); // uploads the mp3, the mp4, each line and the words file, then saves
        waitFor("查看报告", 15000);
        host.click("查看报告");
        assertEquals(DubbingReportActivity.class, host.current().getClass());
        JsonObject rec = server.store.findOne("dubRecords", "id", host.current().getIntent().getStringExtra("_id"));
        assertEquals(total, rec.get("totalScore").getAsString());
        assertNotNull(server.file(rec.get("userVideoUrl").getAsString().replaceAll("^.*/files/", "")));
        waitFor("动画配音", 10000); // the report, read back
        host.click("btn_save");
        waitScreen(DubbingReportDetailActivity.class);
    }

    @Test
    public void aTaskFlagLeftOverStillSavesAnOrdinaryDubbing() throws Exception {
        home(STUDENT, PASSWORD);
        RxSPTool.putString(host.current(), "task_upload", "true"); // left by a task list closed other than with the back key
        tap("趣味配音");
        tap("动画配音");
        waitFor("Hello, Peppa", 10000);
        host.click("btn");
        waitFor("当前在第2句(词)/共2句(词)", 10000);
        voice.add(speech(1.0, 0.8));
        host.click("ll_record");
        waitScores(1, 15);
        host.click("img_right");
        voice.add(speech(1.0, 0.8));
        host.click("ll_record");
        waitScores(2, 15);
        host.click("btn");
        waitFor("保存", 15000);
        host.click("btn_save");
        waitFor("查看报告", 15000);
    }
}
