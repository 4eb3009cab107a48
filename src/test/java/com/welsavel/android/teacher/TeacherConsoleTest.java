/*
 * Robolectric tests, run in method-name order, carrying one scenario across methods: a_ publishes
 * a follow-up reading task for class 11 as the teacher, b_ completes it as a student of that
 * class, and c_ finds that student's score in the teacher's homework check. c_ reads through
 * published() the record b_ left in the backend stub's store, so the letter prefixes must keep
 * that order. The later tests cover class and group management, the web pages, the teacher login,
 * resource previews and screens opened directly by intent, several of them seeding the store
 * before acting.
 */
package com.welsavel.android.teacher;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.teacher.MyStudentActivity;
import com.welsavel.android.ui.teacher.TeacherLoginActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher console (paid teacher 13800000009, class 11): publish, the student's view of it, checking homework, classes and groups. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TeacherConsoleTest extends TaskAppTest {

    /**
     * Logs in the teacher and opens the Discovery tab, where the console tiles are.
     */
    private void teacherHome() throws Exception {
        loginAs("13800000009", "teach123");
        press("发现");
    }

    @Test
    public void a_publishesForAClassAndSumsIt() throws Exception {
        teacherHome();
        // All six console tiles must be shown before any is used.
        untilShows("口语测试资源", "我的收藏", "检查作业", "成绩汇总", "学生管理", "分组管理");
        tap("口语学习资源");
        tap("日常口语");
        tap("Greetings");
        press("btn_next");
        untilShows("朗读", "跟读");
        press("rb_score_limit");
        host.type("et_score_limit", "");
        press("btn_score_plus"); // an emptied score field counts from 0
        // The emptied field counts from 0, so one press of plus must give 5.
        assertEquals("5", ((TextView) host.find("et_score_limit")).getText().toString());
        // The limit is switched off again after the check, so the task is published with no score
        // limit.
        press("rb_score_no_limit");
        press("跟读"); // the course has its lyrics
        press("btn_next");
        untilShows("三年级一班");
        press("tv_publish");
        // Publishing with no student selected is refused with a toast.
        untilToast("请选择至少一名学生");
        press("ll_select_all");
        press("tv_publish");
        press("btn_confirm");
        untilShows("布置成功");
        List<JsonObject> mine = server.store.where("tasks", t -> Store.is(t, "creatorId", "1009") && Store.is(t, "title", "日常口语"));
        assertEquals(1, mine.size());
        // Exactly one matching task must exist, with the follow-up method stored as REPEAT.
        assertEquals("REPEAT", mine.get(0).get("completionMethod").getAsString());
        String id = mine.get(0).get("id").getAsString();
        // Publishing to the whole class creates an executor row for student 2009.
        assertEquals(1, server.store.where("taskExecutors", x -> Store.is(x, "taskId", id) && Store.is(x, "executorId", "2009")).size());

        tap("返回教师首页");
        untilHome();
        press("发现");
        tap("成绩汇总");
        press("btn_query");
        int students = server.store.where("users", u -> Store.is(u, "role", "2") && Store.is(u, "classId", "11")).size();
        // The expected counts come from the store: one task per role-2 student of class 11, so
        // participants and due tasks are the same number.
        untilShows("参与学生 " + students + " 人", "应做任务 " + students + " 个");
        press("btn_end_date"); // the end date may be the start date's own day
        for (String wheel : new String[]{"dpv_year", "dpv_month", "dpv_day"}) {
            View w = host.find(wheel);
            // The three events share a down time t and are 10 ms apart, forming a single drag
            // gesture.
            long t = SystemClock.uptimeMillis();
            w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // Each wheel is dragged 100000 px down in one move, far past its range, so it stops at
            // a bound; the assertion below shows the end date then equals the start date.
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100000, 0));
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100000, 0));
        }
        press("tv_confirm");
        assertEquals(((TextView) host.find("btn_start_date")).getText().toString(), ((TextView) host.find("btn_end_date")).getText().toString());
    }

    @Test
    public void b_aStudentOfThatClassSeesItAndReadsAfterIt() throws Exception {
        loginAs("13900000009", "study123");
        tap("全部任务");
        tap("日常口语");
        untilShows("1.Greetings");
        press("ll_item");
        untilScreen("FollowUpReadActivity");
        untilShows("Good morning!", "How are you?");
        voice.add(speech(1.5, 0.75));
        press("ll_followup_record");
        // Each scored sentence shows its score twice, so two scores mean one sentence is done.
        until("scored", () -> scores().size() >= 2); // in the row and on the card
        host.touch(host.find("How are you?")); // a row read by the list's touch listener: its record button then shows in it
        host.settle(300);
        voice.add(speech(1.5, 0.75));
        press("ll_followup_record");
        // Four scores mean both sentences are scored.
        until("scored", () -> scores().size() >= 4);
        List<Integer> shown = new java.util.ArrayList<>();
        // The score unit is stripped so each shown score parses as an integer.
        for (String t : scores()) shown.add(Integer.parseInt(t.replace("分", "")));
        press("btn_commit");
        until("submit popup", () -> host.popupShows("提交"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_commit).performClick();
        until("task record", () -> !published().isEmpty());
        // The first and last shown scores stand for the two sentences, and the recorded score is
        // their integer mean: 80 and 91 give 85.
        assertEquals(String.valueOf((shown.get(0) + shown.get(shown.size() - 1)) / 2), published().get(0).get("score").getAsString());
    }

    /** The student's records on the task published in a_. */
    private List<JsonObject> published() {
        // Matching on REPEAT singles out the follow-up reading task published in a_.
        return server.store.where("taskRecords", x -> Store.is(x, "completionMethod", "REPEAT") && Store.is(x, "userId", "2009"));
    }

    @Test
    public void c_checksHomeworkDownToAReport() throws Exception {
        teacherHome();
        tap("检查作业");
        tap("日常口语"); // b_'s reading after it
        tap("Greetings");
        // The detail shows the score b_'s submission stored, next to the average label.
        untilShows(published().get(0).get("score").getAsString(), "平均分(总分100分)");
        host.back();
        host.back();
        tap("已关闭");
        // The closed tab has no homework and shows its empty text.
        untilShows("暂无已关闭的作业");
        tap("已结束");
        // The ended tab shows one student assigned and one done.
        untilShows("共1人，1人已完成");
        tap("过期作业");
        tap("Greetings");
        // The expired task's seeded score of 88 is shown as its average.
        untilShows("88", "平均分(总分100分)");
        press("btn_students");
        untilShows("88/100");
        tap("陈晨");
        untilScreen("TeacherReportDetailActivity");
        // Tapping the student opens their report with the same score out of 100.
        untilShows("88分 / 100分", "朗读句子");
        host.back();
        host.back();
        press("btn_report");
        // The report summary counts one submission.
        untilShows("已提交  1人");
    }

    @Test
    public void d_managesClassesAndGroups() throws Exception {
        teacherHome();
        tap("学生管理");
        List<JsonObject> kids = server.store.where("users", u -> Store.is(u, "role", "2") && Store.is(u, "classId", "11"));
        // Devices are counted only when bound to one of the class's students.
        int devices = server.store.where("devices", d -> kids.stream().anyMatch(u -> Store.is(d, "userId", u.get("id").getAsString()))).size();
        // Both card counts are waited for, since the device count view appears only once the card
        // has loaded; each must equal the store's number as text.
        until("class card counts", () -> host.find("tv_device_count") != null && (kids.size() + "").equals(((TextView) host.find("tv_total_count")).getText().toString())
                && (devices + "").equals(((TextView) host.find("tv_device_count")).getText().toString()));
        tap("三年级一班");
        untilShows("陈晨", "已绑定设备");
        host.back();
        host.back();
        tap("分组管理");
        press("btn_add_group");
        press("btn_confirm");
        // An empty group name is refused with a toast.
        untilToast("请输入分组名称");
        host.type("et_group_name", "朗读小组");
        press("btn_confirm");
        // The new group shows with no members.
        untilShows("朗读小组", "0 人");
        press("btn_student");
        press("btn_manage");
        tap("陈晨");
        press("btn_confirm");
        // Confirming the choice first shows how many students will be added.
        untilShows("添加 1 名学生");
        press("btn_confirm");
        until("group list", () -> "TeacherGroupStudentActivity".equals(screen()) && shows("陈晨"));
        // Only this test adds group members before g_, so exactly one row must exist.
        assertEquals(1, server.store.list("groupStudents").size());
    }

    @Test
    public void e_opensTheWebPagesAndTheTeacherLogin() throws Exception {
        // The property points the my-students page at the test server's login route.
        System.setProperty("app.myStudentUrl", server.baseUrl().replace("/service/", "/h5/teacher/#/login?"));
        teacherHome();
        press("我的");
        press("rl_my_student_teacher");
        untilScreen("MyStudentActivity");
        String url = shadowOf((WebView) host.find("webview")).getLastLoadedUrl();
        // The page must come from the loopback server and open its class view.
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.contains("&dbto=classes"));
        host.back();

        press("pnl_release_task_teacher");
        until("release page", () -> host.find("wv_release_task") != null);
        // The release page URL must carry the login token.
        assertTrue(shadowOf((WebView) host.find("wv_release_task")).getLastLoadedUrl().contains("token="));
        host.back();

        host.open(new Intent(RuntimeEnvironment.getApplication(), TeacherLoginActivity.class));
        host.type("et_phone", "13800000009");
        host.type("et_password", "teach1234");
        press("btn_login");
        // A wrong password is refused with a toast before the right one logs in.
        untilToast("密码错误");
        host.type("et_password", "teach123");
        press("btn_login");
        untilToast("登录成功");
    }

    @Test
    public void f_browsesResourcesCollectionAndPreviews() throws Exception {
        teacherHome();
        tap("音频学习资源");
        untilShows("校本资源", "英语");
        tap("英语儿歌精选");
        untilShows("Twinkle Twinkle");
        press("btn_preview");
        untilScreen("AudioPreviewActivity");
        host.back();
        host.back();
        host.back();
        tap("口语测试资源");
        tap("听说模拟卷");
        press("btn_preview");
        untilScreen("ExamPreviewActivity");
        // The exam preview is built as HTML and loaded with loadDataWithBaseURL, so the page text
        // is read from that call.
        String page = shadowOf((WebView) host.find("webview")).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("模仿朗读") && page.contains("Good morning everyone.") && page.contains("What do you like to do after school?"));
        // The answer is marked bold, and the audio path points inside the paper's zip.
        assertTrue(page.contains("<strong>B</strong> To the library.") && page.contains("/files/oral/paper9001.zip/cal/listen.wav"));
        host.back();
        host.back();
        host.back();
        tap("我的收藏");
        untilShows("小熊的一天");
        host.back();
        press("分类");
        tap("小熊的一天");
        // Opening the album from the category tab must show it as already collected.
        until("album collected", () -> host.find("add_colletion_text") != null && "已收藏".equals(((TextView) host.find("add_colletion_text")).getText().toString()));
        // The middle segment is a line break with an empty translation, which must still count as
        // one of three.
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.teacher.TeacherCoursePreviewActivity.class)
                .putExtra("original", "[\"Hi.\",\"<br/>\",\"Bye.\"]").putExtra("translation", "[\"你好。\",\"\",\"再见。\"]"));
        untilShows("共 3 段"); // an empty segment keeps its row, so later rows stay paired with their audio
    }

    @Test
    public void g_opensTheOlderTaskScreensByIntent() throws Exception {
        teacherHome();
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.teacher.StudyManageActivity.class);
        host.open(manage);
        assertEquals("StudyManageActivity", screen());
        // StudyCompleteDetailActivity is given task 9004 and must list that task's student.
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.teacher.StudyCompleteDetailActivity.class).putExtra("INTENT_KEY_TASKID", 9004));
        untilShows("陈晨");
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.mine.SpokenAlumbTaskDetailActivity.class)
                .putExtra("_id", "31").putExtra("taskId", "9001").putExtra("type", 0).putExtra("completionMethodDepict", "朗读"));
        assertEquals("SpokenAlumbTaskDetailActivity", screen());
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.task.StudyTaskActivity.class));
        assertEquals("StudyTaskActivity", screen());
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.teacher.StudyRecordDetailActivity.class).putExtra("INTENT_KEY_STUDENTID", 2009L));
        assertEquals("StudyRecordDetailActivity", screen());
        Music song = new Music();
        song.setMid(1003);
        song.setCurriculumName("Twinkle Twinkle");
        // Seeding DOWNLIST with one song, id 1003, makes it the only resource to select.
        GlobalVariable.DOWNLIST = new java.util.ArrayList<>(List.of(song));
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.teacher.AssignSelectResActivity.class));
        press("select_all");
        press("tv_go_next");
        untilScreen("AssignSelectStudentActivity");
        // Selecting all and going on caches the selected resource ids, here just "1003".
        assertEquals("1003", GlobalVariable.getInstance().getTaskInfoCache().getSelResIds());
        for (long student : new long[]{2001, 2004}) { // two groups of one name, each with its own student
            JsonObject group = new JsonObject();
            group.addProperty("groupName", "同名组");
            group.addProperty("creatorId", 1009);
            JsonObject member = new JsonObject();
            // insert returns the stored group with its assigned id, which becomes the member's
            // groupId.
            member.add("groupId", server.store.insert("classGroups", group).get("id"));
            member.addProperty("studentId", student);
            server.store.insert("groupStudents", member);
        }
        press("tv_tab_group");
        // The group tab must show the shared name with a count of two, so members of same-named
        // groups are counted together.
        untilShows("同名组 (2)");
    }
}
