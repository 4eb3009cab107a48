/*
 * Walks the study record screens against records the test server holds for the paid student. The
 * first test goes through the unified record menu into the dubbing, listening and oral lists. It
 * opens a follow-up report and checks its courseId, then relearns the course and opens that
 * course's own records. The second test goes through the completed tasks to a report list, where
 * an unreported attempt only toasts and a scored one opens the stored report.
 */
package com.welsavel.android.study;

import com.google.gson.JsonObject;
import com.welsavel.android.ui.discovery.CourseStudyRecordActivity;
import com.welsavel.android.ui.discovery.DubbingRecordActivity;
import com.welsavel.android.ui.discovery.FollowUpReadActivity;
import com.welsavel.android.ui.discovery.FollowUpReadReportDetailActivity;
import com.welsavel.android.ui.discovery.ListenTestRecordActivity;
import com.welsavel.android.ui.discovery.ReportDetailActivity;
import com.welsavel.android.ui.discovery.ReportListActivity;
import com.welsavel.android.ui.discovery.StudyRecordActivity;
import com.welsavel.android.ui.mine.UnifiedStudyRecordActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Study records and the task report list, from the records the stand-in holds for the paid student (test data). */
public class RecordsTest extends StudyTest {

    @Test
    public void studyRecordsOfEachKindAndACoursesRecords() throws Exception {
        home(STUDENT, PASSWORD);
        tap("口语记录");
        assertEquals(UnifiedStudyRecordActivity.class, host.current().getClass());
        tap("趣味配音记录");
        assertEquals(DubbingRecordActivity.class, host.current().getClass());
        waitFor("动画配音", 10000);
        assertTrue(host.texts().contains("58分"));
        // Going back returns to the record menu, so the next tile's text can be found.
        host.back();
        tap("听力学习记录");
        assertEquals(ListenTestRecordActivity.class, host.current().getClass());
        host.back();
        tap("口语学习记录");
        assertEquals(StudyRecordActivity.class, host.current().getClass());
        waitFor("Unit 1 Good morning", 10000);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("静夜思", "64分", "76分")));
        // "查看报告" is not an id name, so tapRow finds it by text inside the row that holds the
        // course title.
        tapRow("Unit 1 Good morning", "查看报告"); // spokenType 1: the follow-up report
        waitScreen(FollowUpReadReportDetailActivity.class);
        // The report screen's "_id" extra names the stored record, and it must be the seeded one
        // for course "3301".
        JsonObject rec = server.store.findOne("learningRecords", "id", host.current().getIntent().getStringExtra("_id"));
        assertEquals("3301", rec.get("courseId").getAsString());
        host.back();
        // "tv_learn" resolves as an id, so it is clicked by id within the row.
        tapRow("Unit 1 Good morning", "tv_learn"); // learn it again, then its records
        waitScreen(FollowUpReadActivity.class);
        // The report button is waited for because the reading screen is still loading.
        waitFor("ll_report", 10000);
        host.click("ll_report");
        waitScreen(CourseStudyRecordActivity.class);
        // tap walks up from the text "76" to the nearest clickable view or row, so the attempt
        // with that score is opened.
        tap("76");
        waitScreen(FollowUpReadReportDetailActivity.class);
    }

    @Test
    public void taskReportListOpensTheStoredReport() throws Exception {
        home(STUDENT, PASSWORD);
        tap("全部任务");
        host.click("已完成");
        tap("朗读静夜思");
        tapRow("1.静夜思", "tv_report");
        waitScreen(ReportListActivity.class);
        // A row showing "0/100分" has no report and must only toast.
        tapRow("0/100分", "查看报告"); // the attempt without a report
        assertEquals("该报告暂时无法查看", host.toast());
        tapRow("64/100分", "查看报告");
        waitScreen(ReportDetailActivity.class);
        // The scored attempt must open the report with id "le9002".
        assertEquals("le9002", host.current().getIntent().getStringExtra("_id"));
    }
}
