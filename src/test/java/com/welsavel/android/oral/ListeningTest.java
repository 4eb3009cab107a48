package com.welsavel.android.oral;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsavel.android.bean.ListenTestTaskBean;
import com.welsavel.android.ui.listentest.ListenActivity;
import com.welsavel.android.ui.listentest.ListenReportDetailActivity;
import com.welsavel.android.ui.listentest.ProblemAnalysisActivity;
import com.welsavel.android.ui.listentest.SelectListenTestModeActivity;
import com.welsavel.android.ui.listentest.model.ExamInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Listening test (D6–D8) with the stand-in's listening paper: one right, one wrong and one filled answer. */
@Config(qualifiers = "w360dp-h2400dp")
public class ListeningTest extends OralBase {

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the mode screen as the listening list does, with the course as the stand-in lists it, and takes the test in exam mode. */
    void takeListening(ListenTestTaskBean task) throws Exception {
        signIn();
        JsonObject c = server.store.findOne("listenCourses", "id", "9101");
        ExamInfoModel m = new ExamInfoModel();
        m.setTestPaper(c.get("listenExam").toString().replace("\"/files/", "\"" + server.fileUrl("")));
        m.setTitle(c.get("title").getAsString());
        m.setLearnType(c.get("learnType").getAsString());
        m.setAlbumId(c.get("albumId").getAsString());
        m.setCourseId(c.get("id").getAsString());
        m.setCourseName(c.get("title").getAsString());
        m.setAlbumName(c.get("albumName").getAsString());
        m.setTaskBean(task);
        host.open(new Intent(host.current(), SelectListenTestModeActivity.class).putExtra("listenJson", m));
        host.click("exam_mode_btn");
        assertEquals(ListenActivity.class, host.current().getClass());
        tap("Tea.");
        tap("On Sunday.");
        host.type("ed_answer", "Library");
        // exam mode has no submit button: the paper is handed in when its 20 s run out
        for (long t = 0; t < 30000 && !(host.current() instanceof ListenReportDetailActivity); t += 500) host.settle(500);
        assertEquals(ListenReportDetailActivity.class, host.current().getClass());
    }

    @Test
    public void d6_listeningTestIsScoredSavedAndCompletesItsTask() throws Exception {
        JsonObject t = new JsonObject();
        t.addProperty("id", 7801);
        t.addProperty("scoreLimit", 60);
        server.store.insert("tasks", t);
        JsonObject content = new JsonObject();
        content.addProperty("id", 7802);
        server.store.insert("taskContents", content);
        ListenTestTaskBean task = new com.google.gson.Gson().fromJson(
                "{\"taskId\":\"7801\",\"contentId\":\"7802\",\"completionMethod\":\"考试模式\",\"scoreLimit\":60,\"enableSubmit\":1}", ListenTestTaskBean.class);
        takeListening(task);
        JsonObject rec = server.store.list("listenRecords").get(0);
        assertEquals("2.0", rec.get("result").getAsString());
        assertEquals("3.0", rec.get("totalResult").getAsString());
        JsonObject done = server.store.findOne("taskRecords", "taskContentId", "7802");
        assertEquals("8", done.get("type").getAsString());
        assertEquals(1, done.get("isPass").getAsInt());
    }

    @Test
    public void d7_reportAndLearnAgain() throws Exception {
        takeListening(null);
        assertEquals("2", ((TextView) host.find("tv_score")).getText().toString());
        assertEquals("及格", ((TextView) host.find("tv_scorestatus")).getText().toString());
        host.click("tv_learn_again");
        assertEquals(ListenActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("听力练习（一）"));
    }

    @Test
    public void d8_problemAnalysis() throws Exception {
        takeListening(null);
        host.click("rl_problem_analysis");
        assertEquals(ProblemAnalysisActivity.class, host.current().getClass());
        assertTrue(String.join(" ", host.texts()).contains("对话中男士说要一杯茶"));
    }
}
