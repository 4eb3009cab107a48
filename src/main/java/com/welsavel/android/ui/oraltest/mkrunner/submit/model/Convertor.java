/*
 * Copies an oral test result between the local form, which keeps sections in a map keyed by
 * sectionID and questions in a map keyed by quesNo, and the submit form, which holds both as
 * lists. toLocalResult and toRemoteResult each copy the top-level fields, then convert every
 * section through the matching private helper, so the two directions mirror each other field for
 * field. QuestionResult objects move by reference and are not copied, so both forms share the same
 * instances.
 */
package com.welsavel.android.ui.oraltest.mkrunner.submit.model;

import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;

import java.util.Map;

public class Convertor {

    /**
     * Expects a non-null sectionResultList; if two sections share a sectionID, the later one
     * replaces the earlier one in the map.
     */
    public static OralTestResult toLocalResult(SubmitOralTestResult submitOralTestResult){

        OralTestResult localOralTestResult = new OralTestResult();
        
        localOralTestResult.paperID = submitOralTestResult.paperID;
        localOralTestResult.paperName = submitOralTestResult.paperName;
        localOralTestResult.bookID = submitOralTestResult.bookID;
        localOralTestResult.bookName = submitOralTestResult.bookName;
        localOralTestResult.usingSection = submitOralTestResult.usingSection;
        localOralTestResult.practiseID = submitOralTestResult.practiseID;
        localOralTestResult.userScore = submitOralTestResult.userScore;
        localOralTestResult.fullScore = submitOralTestResult.fullScore;
        localOralTestResult.device = submitOralTestResult. device;

        for(SubmitSectionResult submitSectionResult : submitOralTestResult.sectionResultList){
            localOralTestResult.sectionResultList.put(submitSectionResult.sectionID, toLocalSectionResult(submitSectionResult));
        }

        return localOralTestResult;
    }

    public static SubmitOralTestResult toRemoteResult(OralTestResult localOralTestResult){
        SubmitOralTestResult submitOralTestResult = new SubmitOralTestResult();

        submitOralTestResult.paperID = localOralTestResult.paperID;
        submitOralTestResult.paperName = localOralTestResult.paperName;
        submitOralTestResult.bookID = localOralTestResult.bookID;
        submitOralTestResult.bookName = localOralTestResult.bookName;
        submitOralTestResult.usingSection = localOralTestResult.usingSection;
        submitOralTestResult.practiseID = localOralTestResult.practiseID;
        submitOralTestResult.userScore = localOralTestResult.userScore;
        submitOralTestResult.fullScore = localOralTestResult.fullScore;
        // device replaces the new object's "ANDROID" default with the local value; txtUrl is not
        // copied and stays at its default.
        submitOralTestResult.device = localOralTestResult.device;

        // List order follows the local map's iteration order, so the submitted section order
        // depends on which Map implementation OralTestResult uses.
        for(Map.Entry<String, SectionResult> entries : localOralTestResult.sectionResultList.entrySet()){
            submitOralTestResult.sectionResultList.add(toRemoteSectionResult(entries.getValue()));
        }

        return submitOralTestResult;
    }

    private static SectionResult toLocalSectionResult(SubmitSectionResult remoteSectionResult){
        SectionResult localSectionResult = new SectionResult();

        localSectionResult.type = remoteSectionResult.type;
        localSectionResult.title = remoteSectionResult.title;
        localSectionResult.sectionID = remoteSectionResult.sectionID;
        localSectionResult.userScore = remoteSectionResult.userScore;
        localSectionResult.fullScore = remoteSectionResult.fullScore;

        // Questions with the same quesNo collapse to the last one, and the same QuestionResult
        // instance is stored, so a change to it shows in both forms.
        for(QuestionResult questionResult : remoteSectionResult.quesResults){
            localSectionResult.quesResults.put(questionResult.quesNo, questionResult);

        }

        return localSectionResult;
    }

    private static SubmitSectionResult toRemoteSectionResult(SectionResult localSectionResult){
        SubmitSectionResult submitSectionResult = new SubmitSectionResult();


        submitSectionResult.type = localSectionResult.type;
        submitSectionResult.title = localSectionResult.title;
        submitSectionResult.sectionID = localSectionResult.sectionID;
        submitSectionResult.userScore = localSectionResult.userScore;
        submitSectionResult.fullScore = localSectionResult.fullScore;
        // Only the map values are kept; the quesNo keys are not written separately because each
        // QuestionResult carries its own quesNo.
        for (Map.Entry<Integer,QuestionResult> entries:  localSectionResult.quesResults.entrySet()){
            submitSectionResult.quesResults.add(entries.getValue());
        }
        return submitSectionResult;
    }

}
