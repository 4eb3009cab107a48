package com.welsavel.android.oral;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.MkLauncher;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;
import com.welsavel.android.ui.oraltest.entrance.selectmode.SelectModeActivity;
import com.welsavel.android.ui.oraltest.entrance.selectsection.SelectSectionActivity;
import com.welsavel.android.ui.oraltest.mkrunner.Director;
import com.welsavel.android.ui.oraltest.mkrunner.MKActivity;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.CountDownTimer;
import com.welsavel.android.ui.oraltest.report.MKReportActivity;
import com.welsavel.android.ui.oraltest.report.ReportScoreDetailActivity;
import com.welsavel.android.ui.oraltest.report.ScoreUtil;
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Oral mock test on a tall phone screen (the exam page does not scroll): the stand-in's paper, recordings fed to AudioRecord, scored by the ISE stand-in. */
@Config(qualifiers = "w360dp-h2400dp")
public class OralExamTest extends OralBase {
    /** What the app's media players were given to play, in order. */
    final List<DataSource> played = new java.util.ArrayList<>();

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            File f = new File(ds.toString());
            // A WAV's length gives its duration (8 kHz 8-bit files in the paper); anything else plays a second.
            return new ShadowMediaPlayer.MediaInfo(f.isFile() ? (int) Math.max(200, (f.length() - 44) / 8) : 1000, 0);
        });
    }

    /** The exam's recorder reads 320 ms at a time: given every 20 ms, so the exam runs faster than real time. */
    @Override
    protected long readMillis(int size) {
        return 20;
    }

    /** Opens the stand-in's paper as a person does: Discovery's "听说模拟" (whole paper) or "专项训练" (one section) tile, the album, the paper. */
    void openPaper(boolean special) throws Exception {
        fromDiscovery(special ? "专项训练" : "听说模拟", "初中英语听说模拟", "听说模拟测试（一）");
        waitScreen(special ? SelectSectionActivity.class : SelectModeActivity.class);
    }

    @Test
    public void downloadsUnzipsAndParsesThePaper() throws Exception {
        openPaper(true);
        List<String> texts = host.texts();
        for (String s : new String[]{"听后选择", "情景问答", "模仿朗读", "信息转述", "听后排序与选择"}) assertTrue(texts.contains(s));
        File dir = new File(DataCleanManager.mp3_root_path, "901/9001"); // fixed when the class loads, in the first test's storage
        assertTrue(new File(dir, "paper.xml").isFile());
        assertTrue(new File(dir, "common/rpg_Ques1.xml").isFile());
    }

    @Test
    public void modeChoice() throws Exception {
        openPaper(false);
        assertTrue(host.texts().contains("听说模拟测试（一）"));
        host.click("exam_mode_btn");
        waitScreen(MKActivity.class);
        assertEquals(1, host.current().getIntent().getIntExtra("mkMode", -1));
        waitFor("听说模拟测试（一）", 10000);
    }

    /** The submit button MKPage shows once the paper has run to its end. */
    View submit() {
        View v = host.current().findViewById(R.id.exam_layout).findViewById(R.id.submit_btn);
        return v != null && v.isShown() ? v : null;
    }

    /** Runs the whole paper in exam mode: right and wrong choices, speech for SOA and RPG, silence for RTL. */
    void runWholePaper() throws Exception {
        voice.add(speech(3.0, 0.5625));
        voice.add(speech(5.0, 0.5625));
        openPaper(false);
        host.click("exam_mode_btn");
        waitFor("To the library.", 30000);
        tap("To the library.");
        tap("At eleven.");
        waitFor("评测未通过", 120000);
        host.click("继续");
        waitFor("B. He got up.", 60000);
        tap("B. He got up.");
        tap("A. He had breakfast.");
        tap("He went to school.");
        until(() -> submit() != null, 60000, "showed the submit button");
    }

    @Test
    public void runsEverySectionWithRecordingsAndScores() throws Exception {
        runWholePaper();
        java.util.Map<String, com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult> sections =
                Director.getInstance().getResultStore().getResult().sectionResultList;
        assertEquals(1f, sections.get("cal").userScore, 0.01);
        assertEquals(3f, sections.get("sac").userScore, 0.01);
        assertTrue(sections.get("soa").userScore > 0);
        assertTrue(sections.get("rpg").userScore > 0);
        assertEquals(0f, sections.get("rtl").userScore, 0.01);
        assertTrue(sections.get("rpg").quesResults.get(4).evalResult.accuracyScore > 0);
    }

    /** Submits from the submit button and its confirm dialog, then waits for the report screen. */
    void submitAndWaitForReport() throws Exception {
        submit().performClick();
        waitFor("确认", 10000);
        host.click("确认");
        waitScreen(MKReportActivity.class);
    }

    @Test
    public void taskSubmitUploadsRecordingAndReportThenSaves() throws Exception {
        JsonObject task = new JsonObject();
        task.addProperty("id", 7701);
        task.addProperty("scoreLimit", 60);
        task.addProperty("completionMethod", "RPG");
        server.store.insert("tasks", task);
        JsonObject content = new JsonObject();
        content.addProperty("id", 7702);
        content.addProperty("taskId", 7701);
        server.store.insert("taskContents", content);
        voice.add(speech(5.0, 0.5625));
        // as the task list hands an oral task over (StudyMissionListActivity: MkLauncher.enter with the task's JSON)
        signIn();
        JsonObject p = server.store.findOne("oralPapers", "id", "9001");
        MkLauncher.enter(host.current(), 901, p.get("albumName").getAsString(), 9001, p.get("curriculumName").getAsString(), true,
                server.fileUrl("oral/paper9001.zip"), "{\"taskId\":\"7701\",\"taskContentId\":\"7702\",\"type\":\"6\",\"completionMethod\":\"RPG\","
                + "\"completionMethodDepict\":\"专项训练：模仿朗读\",\"enableSubmit\":1}", -1);
        waitScreen(MKActivity.class);
        // exercise mode shows the submit button all along: submit once the reading has its score
        until(() -> Director.getInstance().getResultStore().getQuestionResult("rpg", 4).evalResult != null, 90000, "scored the reading");
        submitAndWaitForReport();

        JsonObject rec = server.store.findOne("spokenRecords", "type", "2");
        assertEquals("RPG", rec.get("sectionType").getAsString());
        float score = rec.get("score").getAsFloat();
        assertTrue(score > 0 && score < 4);
        String report = new String(server.file(rec.get("reportUrl").getAsString().replaceAll(".*/files/", "")), "UTF-8");
        JsonObject q = com.google.gson.JsonParser.parseString(report).getAsJsonObject().getAsJsonArray("sectionResultList")
                .get(0).getAsJsonObject().getAsJsonArray("quesResults").get(0).getAsJsonObject();
        byte[] wav = server.file(q.get("recordObsPath").getAsString().replaceAll(".*/files/", ""));
        assertTrue(wav.length > 16000 && new String(wav, 0, 4, "US-ASCII").equals("RIFF"));

        JsonObject done = server.store.findOne("taskRecords", "taskContentId", "7702");
        assertEquals(score * 100 / 4 >= 60 ? 1 : 0, done.get("isPass").getAsInt());
    }

    @Test
    public void reportsFromTheResultAndFromTheStoredReport() throws Exception {
        runWholePaper();
        submitAndWaitForReport();
        JsonObject rec = server.store.findOne("spokenRecords", "type", "1");
        String total = ScoreUtil.get1Decimal(rec.get("score").getAsFloat());
        assertEquals("2.4", ScoreUtil.get1Decimal(2.35f)); // half up, as printed
        List<String> texts = host.texts();
        assertTrue(texts + " " + total, texts.contains("15") && texts.contains(total));
        assertTrue(texts.contains("满分4分,得分0分")); // the silent retelling

        tap(total);
        waitScreen(ReportScoreDetailActivity.class);
        tap("模仿朗读");
        JsonObject report = com.google.gson.JsonParser.parseString(new String(server.file(
                rec.get("reportUrl").getAsString().replaceAll(".*/files/", "")), "UTF-8")).getAsJsonObject();
        JsonObject eval = report.getAsJsonArray("sectionResultList").get(2).getAsJsonObject()
                .getAsJsonArray("quesResults").get(0).getAsJsonObject().getAsJsonObject("evalResult");
        assertEquals((int) eval.get("accuracyScore").getAsFloat() + "%", ((TextView) host.find("tv_accuracy_bar")).getText().toString());
        assertEquals((int) eval.get("fluencyScore").getAsFloat() + "%", ((TextView) host.find("tv_fluency_bar")).getText().toString());
        tap("听后排序与选择"); // the sorting part's recording plays from the paper
        host.click("playmy");
        assertEquals(PlayAudioView.ViewStatus.PLAYING, PlayAudioView.getMediaPlayStatus());
        assertEquals(DataSource.toDataSource(MKPathUtil.getPaperDir("901", "9001") + "/sac/listen.wav"), played.get(played.size() - 1));

        // from the records: the report file is fetched from the stored address
        backHome();
        tap("口语记录");
        tap("听说测试学习记录");
        tap("查看报告");
        waitScreen(MKReportActivity.class);
        assertEquals(rec.get("report").getAsString(), host.current().getIntent().getStringExtra("mkPractiseID"));
        waitFor(total, 30000);

        android.content.Intent special = new android.content.Intent(host.current(),
                com.welsavel.android.ui.oraltest.report.ReportSpecialDetailActivity.class)
                .putExtra("_data", com.welsavel.android.ui.oraltest.mkrunner.submit.model.Convertor.toLocalResult(new com.google.gson.Gson()
                        .fromJson(report, com.welsavel.android.ui.oraltest.mkrunner.submit.model.SubmitOralTestResult.class)));
        host.open(special);
        assertTrue(host.texts().contains("得分详细报告") && host.texts().contains("1. Where are the speakers going?")); // the first section's report
    }

    /** A countdown resumed while it runs goes on as one timer: it finishes once. */
    @Test
    public void resumingARunningCountdownFinishesOnce() throws Exception {
        int[] finished = {0};
        CountDownTimer timer = new CountDownTimer();
        timer.setMillisInFuture(3000);
        timer.setListener(new CountDownTimer.OnTimeCountDownListener() {
            public void onDownTimerStart(long millisInFuture) { }
            public void onDownTimerTick(long millisUntilFinished) { }
            public void onDownTimerFinish() { finished[0]++; }
        });
        timer.onStart();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        timer.onReStart();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, finished[0]);
    }

    /** A paper handed over again without its address closes the loading screen; a missing report file is a failed download, not an empty report. */
    @Test
    public void missingAddressOrFileFailsTheLoad() throws Exception {
        openPaper(true);
        android.app.Activity sections = host.current();
        JsonObject p = server.store.findOne("oralPapers", "id", "9001");
        MkLauncher.enter(sections, 901, p.get("albumName").getAsString(), 9001, p.get("curriculumName").getAsString(), true, null, null, -1);
        host.settle(1000);
        assertTrue(host.current() == sections);

        File report = new File(com.welsavel.android.ui.oraltest.utils.MKPathUtil.getReportFilePath("gone"));
        java.util.concurrent.atomic.AtomicReference<String> outcome = new java.util.concurrent.atomic.AtomicReference<>();
        com.welsavel.android.ui.oraltest.utils.DownloadUtil.get().download(server.fileUrl("oral/gone.txt"), report.getPath(),
                new com.welsavel.android.ui.oraltest.obs.OnDownloadListener() {
                    public void onSuccess() { outcome.set("success"); }
                    public void onFailed() { outcome.set("failed"); }
                    public void onProgress(int progress) { }
                });
        until(() -> outcome.get() != null, 10000, "ended the download");
        assertEquals("failed", outcome.get());
    }

    /** Item data after a closed question belongs to its group, after a closed group to the item. */
    @Test
    public void itemDataAfterClosedQuestionOrGroupKeepsItsParent() throws Exception {
        File xml = File.createTempFile("item", ".xml");
        java.nio.file.Files.write(xml.toPath(), ("<item xmlns=\"http://www.example.org/mokao/item\"><group><question><data name=\"q\">Q1</data></question>"
                + "<data name=\"tip\">G</data></group><data name=\"end\">S</data></item>").getBytes("UTF-8"));
        com.welsavel.android.ui.oraltest.xml.model.PaperItemXmlInfo info = com.welsavel.android.ui.oraltest.xml.parser.XMLParser.parseItemXml(xml.getPath());
        assertEquals("G", info.getItemGroup(0).getItemDataByName("tip").value);
        assertEquals("S", info.getItemDataByName("end").value);
    }

    /** The harmless mistake: saying nothing. The scorer rejects the silent recording, the app says so and counts 0. */
    @Test
    public void silentAnswerIsRejectedAndScoresZero() throws Exception {
        openPaper(true);
        tap("信息转述");
        waitScreen(MKActivity.class);
        assertEquals(1, host.current().getIntent().getIntExtra("mkSectionMode", -1));
        waitFor("评测未通过", 90000);
        assertTrue(String.join(" ", host.texts()).contains("本题按 0 分计"));
        host.click("继续");
        com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult q =
                Director.getInstance().getResultStore().getQuestionResult("rtl", 5);
        assertTrue(q.evalResult.isRejected);
        assertEquals(0f, q.userScore, 0.001);
    }
}
