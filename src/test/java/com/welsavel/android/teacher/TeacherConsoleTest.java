package com.welsavel.android.teacher;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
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

    private void teacherHome() throws Exception {
        loginAs("13800000009", "teach123");
        host.click("发现");
    }

    @Test
    public void a_publishesForAClassAndSumsIt() throws Exception {
        teacherHome();
        for (String tile : new String[]{"口语测试资源", "我的收藏", "检查作业", "成绩汇总", "学生管理", "分组管理"}) assertTrue(tile, shows(tile));
        tap("口语学习资源");
        tap("日常口语");
        tap("Greetings");
        host.click("btn_next");
        assertTrue(shows("朗读") && shows("跟读"));
        host.click("btn_next");
        host.click("tv_publish");
        assertEquals("请选择至少一名学生", host.toast());
        host.click("ll_select_all");
        host.click("tv_publish");
        host.click("btn_confirm");
        host.settle(1500);
        assertTrue(shows("布置成功"));
        List<JsonObject> mine = server.store.where("tasks", t -> Store.is(t, "creatorId", "1009") && Store.is(t, "title", "日常口语"));
        assertEquals(1, mine.size());
        String id = mine.get(0).get("id").getAsString();
        assertEquals(1, server.store.where("taskExecutors", x -> Store.is(x, "taskId", id) && Store.is(x, "executorId", "2009")).size());

        tap("返回教师首页");
        if (host.find("tv_time") != null) host.click("tv_time");
        host.click("发现");
        tap("成绩汇总");
        host.click("btn_query");
        host.settle(1500);
        int students = server.store.where("users", u -> Store.is(u, "role", "2") && Store.is(u, "classId", "11")).size();
        assertTrue(host.texts().toString(), shows("参与学生 " + students + " 人") && shows("应做任务 " + students + " 个"));
    }

    @Test
    public void b_aStudentOfThatClassSeesIt() throws Exception {
        loginAs("13900000009", "study123");
        tap("全部任务");
        tap("日常口语");
        assertTrue(host.texts().toString(), shows("1.Greetings"));
    }

    @Test
    public void c_checksHomeworkDownToAReport() throws Exception {
        teacherHome();
        tap("检查作业");
        host.click("tab_2");
        host.settle(1000);
        assertTrue(shows("共1人，1人已完成"));
        tap("过期作业");
        tap("Greetings");
        assertTrue(shows("88") && shows("平均分(总分100分)"));
        host.click("btn_students");
        assertTrue(shows("88/100"));
        tap("陈晨");
        assertEquals("TeacherReportDetailActivity", host.current().getClass().getSimpleName());
        assertTrue(host.texts().toString(), shows("88分 / 100分") && shows("朗读句子"));
        host.back();
        host.back();
        host.click("btn_report");
        assertTrue(shows("已提交  1人"));
    }

    @Test
    public void d_managesClassesAndGroups() throws Exception {
        teacherHome();
        tap("学生管理");
        tap("三年级一班");
        assertTrue(shows("陈晨"));
        host.back();
        host.back();
        tap("分组管理");
        host.click("btn_add_group");
        host.click("btn_confirm");
        assertEquals("请输入分组名称", host.toast());
        host.type("et_group_name", "朗读小组");
        host.click("btn_confirm");
        host.settle(1000);
        assertTrue(shows("朗读小组") && shows("0 人"));
        host.click("btn_student");
        host.click("btn_manage");
        tap("陈晨");
        host.click("btn_confirm");
        host.click("btn_confirm");
        host.settle(1000);
        assertTrue(shows("陈晨"));
        assertEquals(1, server.store.list("groupStudents").size());
    }

    @Test
    public void e_opensTheWebPagesAndTheTeacherLogin() throws Exception {
        System.setProperty("app.myStudentUrl", server.baseUrl().replace("/service/", "/h5/teacher/#/login?"));
        teacherHome();
        host.click("我的");
        host.click("rl_my_student_teacher");
        assertTrue(host.current() instanceof MyStudentActivity);
        String url = shadowOf((WebView) host.find("webview")).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.contains("&dbto=classes"));
        host.back();

        host.click("pnl_release_task_teacher");
        assertTrue(shadowOf((WebView) host.find("wv_release_task")).getLastLoadedUrl().contains("token="));
        host.back();

        host.open(new Intent(RuntimeEnvironment.getApplication(), TeacherLoginActivity.class));
        host.type("et_phone", "13800000009");
        host.type("et_password", "teach1234");
        host.click("btn_login");
        host.settle(1000);
        assertEquals("密码错误", host.toast());
        host.type("et_password", "teach123");
        host.click("btn_login");
        host.settle(1000);
        assertEquals("登录成功", host.toast());
    }

    @Test
    public void f_browsesResourcesCollectionAndPreview() throws Exception {
        teacherHome();
        tap("音频学习资源");
        assertTrue(shows("校本资源") && shows("英语"));
        tap("英语儿歌精选");
        assertTrue(shows("Twinkle Twinkle"));
        host.click("btn_preview");
        host.settle(1000);
        assertEquals("AudioPreviewActivity", host.current().getClass().getSimpleName());
        host.back();
        host.back();
        host.back();
        tap("我的收藏");
        assertTrue(host.texts().toString(), shows("小熊的一天"));
    }

    @Test
    public void g_opensTheOlderTaskScreensByIntent() throws Exception {
        teacherHome();
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.teacher.StudyManageActivity.class);
        host.open(manage);
        assertEquals("StudyManageActivity", host.current().getClass().getSimpleName());
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.teacher.StudyCompleteDetailActivity.class).putExtra("INTENT_KEY_TASKID", 9004));
        assertTrue(host.texts().toString(), shows("陈晨"));
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.mine.SpokenAlumbTaskDetailActivity.class)
                .putExtra("_id", "31").putExtra("taskId", "9001").putExtra("type", 0).putExtra("completionMethodDepict", "朗读"));
        assertEquals("SpokenAlumbTaskDetailActivity", host.current().getClass().getSimpleName());
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.task.StudyTaskActivity.class));
        assertEquals("StudyTaskActivity", host.current().getClass().getSimpleName());
        host.open(new Intent(RuntimeEnvironment.getApplication(), com.welsavel.android.ui.teacher.StudyRecordDetailActivity.class).putExtra("INTENT_KEY_STUDENTID", 2009L));
        assertEquals("StudyRecordDetailActivity", host.current().getClass().getSimpleName());
    }
}
