/*
 * Runs the app's listening test end to end against the in-process server store, tapping through
 * screens as a user would. Each test either seeds the store and signs in, or opens a course from
 * Discovery. It then checks what the store recorded or what the report and analysis screens show.
 * OralBase supplies signing in, navigation and tapping; answer, takeListening, openTask and
 * openRecord chain these into paths that end on the report screen. forget deletes by id the extra
 * course, the records and tasks 7811 and 7821 that tests insert.
 */
package com.welsavel.android.oral;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.ListenActivity;
import com.welsavel.android.ui.listentest.ListenReportDetailActivity;
import com.welsavel.android.ui.listentest.ProblemAnalysisActivity;
import com.welsavel.android.ui.listentest.SelectListenTestModeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Listening test with the stand-in's listening paper: one right, one wrong and one filled answer. */
@Config(qualifiers = "w360dp-h2400dp")
public class ListeningTest extends OralBase {

    @Before
    public void media() {
        // Every data source reports a 1000 ms duration and no preparation delay, so the paper's
        // audio prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** What a test here adds to the stand-in's store goes with it. */
    @After
    public void forget() {
        // Course 9102 is inserted only by the multiple-choice analysis test.
        server.store.remove("listenCourses", o -> Store.is(o, "id", "9102"));
        // Records are matched two ways: by the course that the extra course's run saves under, and
        // by the two ids that openRecord is given.
        server.store.remove("listenRecords", o -> Store.is(o, "courseId", "9102") || Store.is(o, "id", "ls-noscore") || Store.is(o, "id", "ls-sixty"));
        // openTask writes three rows per task. The content and executor rows carry the task under
        // taskId rather than id, so each table is matched on its own key.
        for (String task : new String[]{"7811", "7821"}) {
            server.store.remove("tasks", o -> Store.is(o, "id", task));
            server.store.remove("taskContents", o -> Store.is(o, "taskId", task));
            server.store.remove("taskExecutors", o -> Store.is(o, "taskId", task));
        }
    }

    /** Answers one question right, one wrong and fills the blank; exam mode has no submit button: the paper is handed in when its 20 s run out. */
    void answer() throws Exception {
        waitScreen(ListenActivity.class);
        tap("Tea.");
        tap("On Sunday.");
        // Filling the blank is the last answer; nothing is tapped to hand the paper in.
        host.type("ed_answer", "Library");
        // waitScreen allows up to 60 s, which covers the paper's time running out.
        waitScreen(ListenReportDetailActivity.class);
    }

    /** Takes the test in exam mode, opened as a person does: Discovery's tile, the album, the course, the mode. */
    void takeListening() throws Exception {
        // fromDiscovery signs in first when no screen is open yet.
        fromDiscovery("听力练习", "初中英语听力训练", "听力练习（一）");
        waitScreen(SelectListenTestModeActivity.class);
        host.click("exam_mode_btn");
        answer();
    }

    @Test
    public void listeningTestIsScoredSavedAndCompletesItsTask() throws Exception {
        // This is task 7801, with a pass limit of 60 and submitting enabled; its content row is
        // 7802.
        openTask(7801, "听力测验作业", 60, 1);
        answer();
        JsonObject rec = server.store.list("listenRecords").get(0);
        // Two of the three questions score. That is about 67 per cent, above the task's limit of
        // 60, and the task record below is expected with isPass 1.
        assertEquals("2.0", rec.get("result").getAsString());
        assertEquals("3.0", rec.get("totalResult").getAsString());
        // The task record is written after the report appears, so it is polled for up to 30 s.
        until(() -> server.store.findOne("taskRecords", "taskContentId", "7802") != null, 30000, "completed the task");
        JsonObject done = server.store.findOne("taskRecords", "taskContentId", "7802");
        // This is the type 8 that openTask gave the task.
        assertEquals("8", done.get("type").getAsString());
        assertEquals(1, done.get("isPass").getAsInt());
    }

    @Test
    public void reportAndLearnAgain() throws Exception {
        takeListening();
        // The score view fills in asynchronously, so it is polled before the status is read.
        until(() -> "2".equals(((TextView) host.find("tv_score")).getText().toString()), 30000, "showed the score");
        assertEquals("及格", ((TextView) host.find("tv_scorestatus")).getText().toString());
        host.click("tv_learn_again");
        waitScreen(ListenActivity.class);
        // Learning again reopens the same course, whose title must come back.
        waitFor("听力练习（一）", 10000);
    }

    @Test
    public void problemAnalysis() throws Exception {
        takeListening();
        host.click("rl_problem_analysis");
        waitScreen(ProblemAnalysisActivity.class);
        // The explanation may sit inside a longer text, so all texts are joined and searched.
        assertTrue(String.join(" ", host.texts()).contains("对话中男士说要一杯茶"));
    }

    /** Gives the student a listening-exam task on the paper (content id = id + 1), signs in and opens its content from the home screen, as a person does. */
    void openTask(int id, String title, int scoreLimit, int enableSubmit) throws Exception {
        // The JSON is assembled by concatenation, so title must not contain quotes or backslashes.
        // Start and end times of 0 are passed as they stand.
        server.store.insert("tasks", JsonParser.parseString("{\"id\":" + id + ",\"title\":\"" + title + "\",\"type\":8,\"albumId\":902,"
                + "\"completionMethod\":\"LISTEN_EXAM\",\"completionMethodDepict\":\"考试模式\",\"scoreLimit\":" + scoreLimit + ",\"enableSubmit\":" + enableSubmit + ","
                + "\"creatorId\":1009,\"createTime\":" + System.currentTimeMillis() + ",\"startTime\":0,\"endTime\":0}").getAsJsonObject());
        // The content points at course 9101, the paper reached through Discovery, under the id id
        // + 1 that the tests look up.
        server.store.insert("taskContents", JsonParser.parseString("{\"id\":" + (id + 1) + ",\"taskId\":" + id + ",\"albumId\":902,"
                + "\"courseId\":9101,\"completionMethod\":\"LISTEN_EXAM\",\"completionMethodDepict\":\"考试模式\",\"contentTitle\":\"听力练习（一）\"}").getAsJsonObject());
        // Executor 2009 is the same user id that openRecord stores for the signed-in student.
        server.store.insert("taskExecutors", JsonParser.parseString("{\"taskId\":" + id + ",\"executorId\":2009,\"classId\":11}").getAsJsonObject());
        signIn();
        tap(title);
        // The content row is waited for by its view id before it is clicked.
        waitFor("ll_item", 30000);
        host.click("ll_item");
    }

    /** Taps a view of the popup window on top. */
    void popupClick(int id) throws Exception {
        // This uses the most recently shown popup. performClick skips touch handling, and settle
        // lets the posted work run.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        host.settle(300);
    }

    @Test
    public void cancellingTheSubmitGoesOnWithTheTest() throws Exception {
        fromDiscovery("听力练习", "初中英语听力训练", "听力练习（一）");
        waitScreen(SelectListenTestModeActivity.class);
        host.click("exercise_mode_btn");
        waitScreen(ListenActivity.class);
        TextView time = (TextView) host.find("uc_time_tx");
        // Leaving 00:20 shows the countdown has started, so the later comparisons measure
        // progress.
        until(() -> !"00:20".equals(time.getText().toString()), 10000, "counted down");
        host.click("tv_commit");
        assertTrue(host.popupShows("提交后不能进行更改"));
        popupClick(R.id.tv_cancel);
        // The clock is read right after cancelling; a later change proves the timer was not
        // stopped.
        String left = time.getText().toString();
        until(() -> !left.equals(time.getText().toString()), 10000, "went on counting down");
        host.click("tv_commit");
        // Back is sent to the popup's root view as a down and up pair, which makes one full key
        // press.
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        pop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle(300);
        assertFalse(host.popupShows("提交后不能进行更改"));
        String still = time.getText().toString();
        until(() -> !still.equals(time.getText().toString()), 10000, "went on counting down after Back");
    }

    @Test
    public void belowTheTaskLimitTheScoreShowsWithoutALoading() throws Exception {
        // A limit of 100 with submitting disabled: one right answer cannot reach the limit.
        openTask(7811, "听力达标作业", 100, 0);
        waitScreen(ListenActivity.class);
        tap("Tea.");
        until(() -> host.popupShows("确定"), 30000, "showed the score against the limit");
        // The loading text must not appear among the screen's texts while the score is shown.
        assertFalse(host.texts().contains("提交中,请稍候..."));
        // Dismisses the score popup so the test ends with no dialog open.
        popupClick(R.id.tv_sure);
    }

    /** Stores a listening record of the student with the given paper (answerJson) and opens its report from the listening records, as a person does. */
    void openRecord(String id, String course, String answerJson) throws Exception {
        JsonObject rec = JsonParser.parseString("{\"id\":\"" + id + "\",\"userId\":2009,\"courseId\":9101,\"courseName\":\"" + course + "\","
                + "\"albumId\":902,\"albumName\":\"初中英语听力训练\",\"createTime\":\"2030-01-01 08:00:00\"}").getAsJsonObject();
        // answerJson is added as a string property, so the record holds it as a JSON string, not
        // as a nested object.
        rec.addProperty("answerJson", answerJson);
        server.store.insert("listenRecords", rec);
        signIn();
        tap("口语记录");
        tap("听力学习记录");
        waitFor(course, 30000);
        // The course text is found, then its ancestors are climbed until the direct child of the
        // RecyclerView, which is the row.
        View row = host.find(course);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The report button's id is resolved by name at run time, and clicked within that row
        // only.
        row.findViewById(row.getResources().getIdentifier("tv_report", "id", row.getContext().getPackageName())).performClick();
        waitScreen(ListenReportDetailActivity.class);
    }

    @Test
    public void reportWithoutAScoreShowsItsAnswerSheet() throws Exception {
        // The paper has rate 0, a total of 1 and no userScore, with one unanswered SOA question.
        openRecord("ls-noscore", "听力练习（未评分）", "{\"title\":\"听力练习（一）\",\"rate\":\"0\",\"totalScore\":\"1.0\",\"sections\":[{\"groups\":[{\"type\":\"SOA\",\"questions\":"
                + "[{\"questionNum\":\"1\",\"type\":\"SOA\",\"userAnswerArray\":[],\"answers\":[\"B\"]}]}]}]}");
        until(() -> "不及格".equals(((TextView) host.find("tv_scorestatus")).getText().toString()), 30000, "showed the status");
        // The question number 1 must appear on the answer sheet.
        waitFor("1", 10000);
    }

    @Test
    public void exactlySixtyPercentIsNotAPass() throws Exception {
        // 18 of 30 is exactly 60 per cent with rate 0.6, and the status must still read not
        // passed, so the pass line is exclusive.
        openRecord("ls-sixty", "听力练习（及格线）", "{\"title\":\"听力练习（一）\",\"rate\":\"0.6\",\"userScore\":\"18\",\"totalScore\":\"30\",\"sections\":[]}");
        until(() -> "18".equals(((TextView) host.find("tv_score")).getText().toString()), 30000, "showed the score");
        assertEquals("不及格", ((TextView) host.find("tv_scorestatus")).getText().toString());
    }

    @Test
    public void aRefusedTaskCompletionIsToldToTheStudent() throws Exception {
        openTask(7821, "听力撤回作业", 60, 1);
        waitScreen(ListenActivity.class);
        server.store.remove("tasks", o -> Store.is(o, "id", "7821")); // the teacher withdraws the task meanwhile
        tap("Tea.");
        tap("On Sunday.");
        host.type("ed_answer", "Library");
        // A toast saying the submit failed is polled for up to 60 s, long enough for the paper's
        // time to run out.
        until(() -> "提交失败".equals(host.toast()), 60000, "said the submit failed");
    }

    @Test
    public void analysisOfAMultipleChoiceShowsItsOptions() throws Exception {
        // The MOA question has correct answers A and C. The course reuses course 9101's audio file
        // and a 20-unit time.
        server.store.insert("listenCourses", JsonParser.parseString("{\"id\":9102,\"albumId\":902,\"albumName\":\"初中英语听力训练\","
                + "\"title\":\"听力练习（二）\",\"type\":\"5\",\"learnType\":\"1\",\"sortNum\":2,\"listenExam\":{\"title\":\"听力练习（二）\",\"time\":\"20\","
                + "\"audio\":\"/files/oral/listen9101.wav\",\"sections\":[{\"title\":\"第一节\",\"groups\":[{\"title\":\"听对话，选择所有正确答案\",\"score\":\"2\",\"type\":\"MOA\","
                + "\"questions\":[{\"questionNum\":\"1\",\"title\":\"1. What does she buy?\",\"type\":\"MOA\",\"score\":\"2\",\"options\":[{\"option\":\"A\",\"content\":\"Apples.\"},"
                + "{\"option\":\"B\",\"content\":\"Pears.\"},{\"option\":\"C\",\"content\":\"Grapes.\"}],\"answers\":[\"A\",\"C\"]}]}]}]}}").getAsJsonObject());
        fromDiscovery("听力练习", "初中英语听力训练", "听力练习（二）");
        waitScreen(SelectListenTestModeActivity.class);
        host.click("exam_mode_btn");
        waitScreen(ListenActivity.class);
        // Tapping Apples and Grapes selects A and C; the report again comes when time runs out.
        tap("Apples.");
        tap("Grapes.");
        waitScreen(ListenReportDetailActivity.class);
        host.click("rl_problem_analysis");
        waitScreen(ProblemAnalysisActivity.class);
        waitFor("1. What does she buy?", 10000);
        // All three options must be listed, including Pears, which was not chosen.
        assertTrue(host.texts().containsAll(Arrays.asList("Apples.", "Pears.", "Grapes.")));
    }
}
