package com.welsavel.android.oral;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsavel.android.ui.listentest.ListenActivity;
import com.welsavel.android.ui.listentest.ListenReportDetailActivity;
import com.welsavel.android.ui.listentest.ProblemAnalysisActivity;
import com.welsavel.android.ui.listentest.SelectListenTestModeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Listening test with the stand-in's listening paper: one right, one wrong and one filled answer. */
@Config(qualifiers = "w360dp-h2400dp")
public class ListeningTest extends OralBase {

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Answers one question right, one wrong and fills the blank; exam mode has no submit button: the paper is handed in when its 20 s run out. */
    void answer() throws Exception {
        waitScreen(ListenActivity.class);
        tap("Tea.");
        tap("On Sunday.");
        host.type("ed_answer", "Library");
        waitScreen(ListenReportDetailActivity.class);
    }

    /** Takes the test in exam mode, opened as a person does: Discovery's tile, the album, the course, the mode. */
    void takeListening() throws Exception {
        fromDiscovery("听力练习", "初中英语听力训练", "听力练习（一）");
        waitScreen(SelectListenTestModeActivity.class);
        host.click("exam_mode_btn");
        answer();
    }

    @Test
    public void listeningTestIsScoredSavedAndCompletesItsTask() throws Exception {
        JsonObject t = com.google.gson.JsonParser.parseString("{\"id\":7801,\"title\":\"听力测验作业\",\"type\":8,\"albumId\":902,"
                + "\"completionMethod\":\"LISTEN_EXAM\",\"completionMethodDepict\":\"考试模式\",\"scoreLimit\":60,\"enableSubmit\":1,"
                + "\"creatorId\":1009,\"createTime\":" + System.currentTimeMillis() + ",\"startTime\":0,\"endTime\":0}").getAsJsonObject();
        server.store.insert("tasks", t);
        server.store.insert("taskContents", com.google.gson.JsonParser.parseString("{\"id\":7802,\"taskId\":7801,\"albumId\":902,"
                + "\"courseId\":9101,\"completionMethod\":\"LISTEN_EXAM\",\"completionMethodDepict\":\"考试模式\",\"contentTitle\":\"听力练习（一）\"}").getAsJsonObject());
        server.store.insert("taskExecutors", com.google.gson.JsonParser.parseString("{\"taskId\":7801,\"executorId\":2009,\"classId\":11}").getAsJsonObject());
        // the student's task on the home screen, its content, as a person opens it
        signIn();
        tap("听力测验作业");
        waitFor("ll_item", 30000);
        host.click("ll_item");
        answer();
        JsonObject rec = server.store.list("listenRecords").get(0);
        assertEquals("2.0", rec.get("result").getAsString());
        assertEquals("3.0", rec.get("totalResult").getAsString());
        until(() -> server.store.findOne("taskRecords", "taskContentId", "7802") != null, 30000, "completed the task");
        JsonObject done = server.store.findOne("taskRecords", "taskContentId", "7802");
        assertEquals("8", done.get("type").getAsString());
        assertEquals(1, done.get("isPass").getAsInt());
    }

    @Test
    public void reportAndLearnAgain() throws Exception {
        takeListening();
        until(() -> "2".equals(((TextView) host.find("tv_score")).getText().toString()), 30000, "showed the score");
        assertEquals("及格", ((TextView) host.find("tv_scorestatus")).getText().toString());
        host.click("tv_learn_again");
        waitScreen(ListenActivity.class);
        waitFor("听力练习（一）", 10000);
    }

    @Test
    public void problemAnalysis() throws Exception {
        takeListening();
        host.click("rl_problem_analysis");
        waitScreen(ProblemAnalysisActivity.class);
        assertTrue(String.join(" ", host.texts()).contains("对话中男士说要一杯茶"));
    }
}
