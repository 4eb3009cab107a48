/*
 * Builds and holds the scoring record for one oral-test practice run. The constructor seeds an
 * OralTestResult from paper metadata, with one SectionResult per paper section keyed by section
 * ID. Callers then fetch question records through getQuestionResult, which creates missing ones,
 * and fill in their scores. calTotalScore then rolls those scores up into section totals and paper
 * totals. fromJsonSafe restores a store from Gson JSON and returns null when parsing throws.
 */
package com.welsavel.android.ui.oraltest.mkrunner.mkresult;

import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class ResultStore {

    private OralTestResult mResult;

    /**
     * Swallows every parse exception and returns null, so callers must null-check. Gson maps
     * fields by name, so the JSON has to carry the state under an "mResult" object.
     */
    public static ResultStore fromJsonSafe(String str) {
        try {
            return new Gson().fromJson(str, ResultStore.class);
        } catch (Exception e) {
            return null;
        }
    }

    public ResultStore(PaperInfo paperInfo) {
        mResult = new OralTestResult();
        mResult.paperID = paperInfo.paperID;
        mResult.paperName = paperInfo.paperName;
        mResult.bookID = paperInfo.bookID;
        mResult.bookName = paperInfo.bookName;
        mResult.usingSection = paperInfo.usingSection;
        // A new random UUID is drawn for each store, so two runs of the same paper still get
        // distinct practiseIDs.
        mResult.practiseID = UUID.randomUUID().toString();

        for (PaperSectionInfo info : paperInfo.sectionList) {
            SectionResult tmp = new SectionResult();
            tmp.sectionID = info.id;
            tmp.title = info.title;
            tmp.type = info.type;
            // A null or non-numeric section score makes the constructor throw. calTotalScore later
            // replaces this value for any section that has question entries.
            tmp.fullScore = Float.parseFloat(info.score);
            mResult.sectionResultList.put(tmp.sectionID, tmp);
        }
    }

    private void saveQuestionResult(String sectionID, QuestionResult quesResult) {
        SectionResult tmp = mResult.sectionResultList.get(sectionID);
        // A result for an unknown section ID is silently dropped. A second result with the same
        // quesNo replaces the first.
        if (tmp != null)
            tmp.quesResults.put(quesResult.quesNo, quesResult);
    }

    /**
     * Get-or-create lookup. If the sectionID is unknown, the new QuestionResult is returned but
     * never stored. Each such call then yields a fresh object, and calTotalScore never counts it.
     */
    public QuestionResult getQuestionResult(String sectionID, int quesNo) {
        QuestionResult quesResult = null;
        if (mResult.sectionResultList.containsKey(sectionID))
            quesResult = mResult.sectionResultList.get(sectionID).quesResults.get(quesNo);

        if (quesResult == null) {
            quesResult = new QuestionResult();
            quesResult.quesNo = quesNo;
            saveQuestionResult(sectionID, quesResult);
        }
        return quesResult;
    }

    public OralTestResult getResult() {
        return mResult;
    }

    /**
     * Runs in two passes so that repeated calls give the same totals. The first pass zeroes the
     * scores of sections that have at least one question, and zeroes the paper totals. The second
     * pass re-adds everything. A section with no questions keeps its constructor fullScore, and
     * that value still goes into the paper fullScore.
     */
    public void calTotalScore() {
        // Reset section scores (for sections with answered questions) and the totals
        if (null != mResult && null != mResult.sectionResultList) {
            Iterator entries = mResult.sectionResultList.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry section = (Map.Entry) entries.next();
                SectionResult sectionResult = (SectionResult) section.getValue();
                Iterator iterator = sectionResult.quesResults.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, QuestionResult> quesSection = (Map.Entry) iterator.next();
                    if (quesSection != null) {
                        sectionResult.fullScore = 0;
                        sectionResult.userScore = 0;
                    }
                }
                // These resets sit inside the section loop. With no sections they never run, and
                // the paper totals keep their old values.
                mResult.fullScore = 0;
                mResult.userScore = 0;
            }
        }
        if (null != mResult && null != mResult.sectionResultList) {
            Iterator entries = mResult.sectionResultList.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry section = (Map.Entry) entries.next();
                SectionResult sectionResult = (SectionResult) section.getValue();
                Iterator iterator = sectionResult.quesResults.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, QuestionResult> quesSection = (Map.Entry) iterator.next();
                    if (quesSection != null) {
                        QuestionResult questionResult = quesSection.getValue();
                        sectionResult.fullScore += questionResult.fullScore;
                        // Each question score is rounded to one decimal, half-up, before it is
                        // added. For example, 3.46 becomes "3.5", then 3.50. fullScore is added
                        // unrounded.
                        sectionResult.userScore += new BigDecimal(getStandardScore(questionResult.userScore)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    }

                }
                mResult.fullScore += sectionResult.fullScore;
                // The section userScore is rounded to one decimal again before it joins the paper
                // total.
                mResult.userScore += new BigDecimal(getStandardScore(sectionResult.userScore)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            }
        }
    }


    /**
     * Rounds the exact binary value of the double to one decimal, half-up. A result equal to zero,
     * such as from -0.04, is normalised to "0". NaN or infinity makes BigDecimal throw; the
     * exception is caught and "0" is returned.
     */
    private String getStandardScore(double score) {
        String stand = "0";
        try {
            stand = new BigDecimal(score).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            if (Float.parseFloat(stand) == 0) stand = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stand;
    }
}
