/*
 * Signs in and opens follow-up reading from the first album. It queues a loud speech and a quiet
 * one for the two recordings and waits for their scores. It plants an unrelated file in the record
 * folder and commits. It then checks the saved learningRecords entry, the report screen and the
 * uploaded words file. A second test calls ReportResultUtil.buildSpannableSequential directly with
 * words parsed by Gson.
 */
package com.welsavel.android.study;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welsavel.android.R;
import com.welsavel.android.api.model.FollowUpReadWords;
import com.welsavel.android.ui.discovery.FollowUpReadActivity;
import com.welsavel.android.ui.discovery.FollowUpReadReportDetailActivity;
import com.welsavel.android.utils.ReportResultUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Follow-up reading: each sentence recorded and scored by the scoring stand-in, submitted, and its report. */
public class FollowUpReadTest extends StudyTest {

    @Test
    public void readEachSentenceSubmitAndSeeTheReport() throws Exception {
        home(STUDENT, PASSWORD);
        tap("课文学习");
        tap("英语课文朗读");
        tap("跟读"); // within the daily quota
        waitScreen(FollowUpReadActivity.class);
        waitFor("How are you?", 10000);
        // The ViewPager's first child is the first sentence's card, and its tv_content holds the
        // full sentence text.
        View card = ((ViewGroup) host.find("viewpager")).getChildAt(0);
        assertEquals("Good morning!", ((TextView) card.findViewById(R.id.tv_content)).getText().toString()); // blurred until recited
        // Each speech is queued just before its record click, so the queue order follows the order
        // of recordings.
        voice.add(speech(1.5, 0.8)); // full and loud
        host.click("ll_followup_record");
        waitScores(2, 10); // shown in the row and on the card
        tap("How are you?");
        voice.add(speech(0.5, 0.15)); // short and quiet
        host.click("ll_followup_record");
        // Two scores per sentence, so four after the second recording.
        waitScores(4, 10);
        java.util.List<String> shown = scores();
        // The first and last shown scores belong to the first and second sentence, and the quiet
        // recording must score differently.
        assertNotEquals(shown.get(0), shown.get(shown.size() - 1));
        java.io.File kept = new java.io.File(com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager.appRootPath, "record/kept.mp3"); // another screen's recording
        // mkdirs creates the record folder if it is absent; otherwise Files.write would throw
        // NoSuchFileException.
        kept.getParentFile().mkdirs();
        java.nio.file.Files.write(kept.toPath(), new byte[]{1});
        host.click("btn_commit");
        popupClick("tv_commit"); // uploads each recording and the words file, then saves
        // The wait is long because the uploads run in real time.
        waitFor("详细报告", 20000);
        assertTrue(kept.exists()); // free practice clears only its own files
        assertEquals(FollowUpReadReportDetailActivity.class, host.current().getClass());
        JsonObject rec = server.store.findOne("learningRecords", "id", host.current().getIntent().getStringExtra("_id"));
        int first = Integer.parseInt(shown.get(0).replace("分", "")), second = Integer.parseInt(shown.get(shown.size() - 1).replace("分", ""));
        // Integer division truncates, e.g. scores 85 and 40 give (85 + 40) / 2 = 62.
        assertEquals(String.valueOf((first + second) / 2), rec.get("totalScore").getAsString());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList(rec.get("totalScore").getAsString(), shown.get(0))));
        // The regex drops everything up to and including "/files/", so ".../files/w/a.json"
        // becomes "w/a.json", the key server.file looks up.
        assertNotNull(server.file(rec.get("words").getAsString().replaceAll("^.*/files/", "")));
    }

    /**
     * Gson's lenient parsing accepts the single quotes and unquoted names. "This" scores 90 and
     * "is" scores 40, and the "is" inside "This" must not take the second colour.
     */
    @Test
    public void aWordInsideTheWordBeforeItIsColouredWhereItStands() {
        FollowUpReadWords[] words = new com.google.gson.Gson().fromJson("[{w:'This',p:'90'},{w:'is',p:'40'}]", FollowUpReadWords[].class);
        Spanned shown = (Spanned) ReportResultUtil.buildSpannableSequential("This is a book.", java.util.Arrays.asList(words));
        // getSpans returns every span overlapping the range, so exactly one over characters 0–4
        // means nothing was added at the "is" inside "This".
        assertEquals(1, shown.getSpans(0, 4, ForegroundColorSpan.class).length); // "This" only
        assertEquals(1, shown.getSpans(5, 7, ForegroundColorSpan.class).length); // the second word
    }
}
