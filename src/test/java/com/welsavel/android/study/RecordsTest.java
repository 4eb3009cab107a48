package com.welsavel.android.study;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.ui.discovery.CourseStudyRecordActivity;
import com.welsavel.android.ui.discovery.DubbingRecordActivity;
import com.welsavel.android.ui.discovery.FollowUpReadReportDetailActivity;
import com.welsavel.android.ui.discovery.ListenTestRecordActivity;
import com.welsavel.android.ui.discovery.ReportDetailActivity;
import com.welsavel.android.ui.discovery.ReportListActivity;
import com.welsavel.android.ui.discovery.StudyRecordActivity;
import com.welsavel.android.ui.mine.UnifiedStudyRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E8 study records and E9 the task report list, from the records the stand-in holds for the paid student (test data). */
public class RecordsTest extends StudyTest {

    @Test
    public void e8_studyRecordsListReportsAndDubbing() throws Exception {
        home(STUDENT, PASSWORD);
        tap("口语记录");
        assertEquals(UnifiedStudyRecordActivity.class, host.current().getClass());
        tap("口语学习记录");
        assertEquals(StudyRecordActivity.class, host.current().getClass());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("静夜思", "64分", "Unit 1 Good morning", "76分")));
        tapRow("Unit 1 Good morning", "查看报告"); // spokenType 1: the follow-up report
        assertEquals(FollowUpReadReportDetailActivity.class, host.current().getClass());
        JsonObject rec = server.store.findOne("learningRecords", "id", host.current().getIntent().getStringExtra("_id"));
        assertEquals("3301", rec.get("courseId").getAsString());
        assertEquals(1, rec.get("spokenType").getAsInt());
        host.back();
        host.back();
        tap("趣味配音记录");
        assertEquals(DubbingRecordActivity.class, host.current().getClass());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("动画配音", "58分")));
        host.back();
        tap("听力学习记录");
        assertEquals(ListenTestRecordActivity.class, host.current().getClass());
    }

    @Test
    public void e8_aCoursesRecordsFromFollowUpReading() throws Exception {
        home(STUDENT, PASSWORD);
        tap("课文学习");
        tap("英语课文朗读");
        tap("跟读");
        host.click("ll_report");
        assertEquals(CourseStudyRecordActivity.class, host.current().getClass());
        host.settle(1500);
        tap("76");
        assertEquals(FollowUpReadReportDetailActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("76"));
    }

    @Test
    public void e9_taskReportListOpensTheStoredReport() throws Exception {
        home(STUDENT, PASSWORD);
        StudentTaskBean task = new StudentTaskBean();
        task.setTitle("朗读静夜思");
        task.setCompletionMethod("READ");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class)
                .putExtra("taskId", "7101").putExtra("contentId", "7102").putExtra("data", task);
        host.open(i);
        host.settle(1500);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("朗读静夜思", "静夜思", "64/100分")));
        tapRow("0/100分", "查看报告"); // the attempt without a report
        assertEquals("该报告暂时无法查看", host.toast());
        tapRow("64/100分", "查看报告");
        assertEquals(ReportDetailActivity.class, host.current().getClass());
        assertEquals("le9002", host.current().getIntent().getStringExtra("_id"));
    }
}
