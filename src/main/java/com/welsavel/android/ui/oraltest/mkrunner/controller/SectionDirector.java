/*
 * Drives one section of an oral test paper page by page. doWork picks the starting page, and
 * loadPage builds or reuses a PageDirector for that page and posts overall progress on RxBus.
 * Page-end callbacks then advance to the next page until the section ends through
 * OnSectionRuntimeCallback.onSectionEnd. In task mode a cached ResultStore read through RxSPTool
 * lets it resume at the first unscored question. Navigation calls try a step inside the current
 * page before moving between pages, and the setters must run before doWork because loadPage uses
 * the root view, media view and root path.
 */
package com.welsavel.android.ui.oraltest.mkrunner.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.bean.EvaluatTaskBean;
import com.welsavel.android.event.SectionCountEvent;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.IMKMediaView;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.ResultStore;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperPageInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.welsavel.android.ui.oraltest.xml.model.StepInfo;
import com.welsavel.android.ui.oraltest.xml.parser.XMLParser;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SectionDirector implements OnPageRuntimeCallback{

    private Context mContext;
    private ViewGroup mRootView;
    private OnSectionRuntimeCallback onSectionRuntimeCallback;
    private PaperSectionInfo mSectionInfo;
    private PageDirector mCurPageDirector;
    private String mRootPath;
    private IMKMediaView mUcMedia;
    /**
     * Index into mSectionInfo.pageList of the page being shown; navigation and page-end callbacks
     * move it by one, and resume sets it directly.
     */
    private int mCurPageIndex = 0;
    /**
     * Offset passed to doWork, added to the page index when the progress count is computed.
     */
    private int index = 0;
    /**
     * Progress figures recomputed on every loadPage and posted together as a SectionCountEvent.
     */
    int totalCount = 0;
    int currCount = 0;

    PaperInfo paperInfo;

    private SectionDirector(Context context) {
        this.mContext = context;
    }

    static SectionDirector Builder(Context context) {
        return new SectionDirector(context);
    }

    SectionDirector setRootView(ViewGroup rootView) {
        this.mRootView = rootView;
        return this;
    }

    SectionDirector setSectionRuntimeCallback (OnSectionRuntimeCallback onSectionRuntimeCallback) {
        this.onSectionRuntimeCallback = onSectionRuntimeCallback;
        return this;
    }

    SectionDirector setRootPath(String rootPath) {
        this.mRootPath = rootPath;
        return this;
    }

    /**
     * A null argument leaves any earlier media view in place.
     */
    SectionDirector setUcMedia(IMKMediaView ucMedia) {
        if (ucMedia != null) {
            this.mUcMedia = ucMedia;
        }
        return this;
    }

    void doWork(PaperSectionInfo sectionInfo, PaperInfo paperInfo, int index) {
        this.mSectionInfo = sectionInfo;
        this.paperInfo = paperInfo;
        this.index = index;

        // A section without pages ends at once and notifies the section callback.
        if (mSectionInfo.pageList.size() == 0) {
            jumpOut();
            return;
        }
        // Task mode is detected by the original paper carrying JSON data, and its task content ID
        // is the key of the locally cached results.
        if(! TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)){
            String json = EntranceHelper.getOriginalPaper().data;
            EvaluatTaskBean taskBean =new Gson().fromJson(json, EvaluatTaskBean.class);
            String localCache= RxSPTool.getString(mContext, taskBean.getTaskContentId());
            if(!TextUtils.isEmpty(localCache)){
                ResultStore store = ResultStore.fromJsonSafe(localCache);
                // When the cache cannot be turned into a store, the section plays from its first
                // page.
                if(store == null) {
                    Log.i("MKResume", String.format(
                            "SectionDirector.doWork [%s] 缓存解析失败,loadPage(0)", mSectionInfo.id));
                    loadPage(0);
                } else {
                    Log.i("MKResume", String.format(
                            "SectionDirector.doWork [%s] 任务模式有缓存,定位小题", mSectionInfo.id));
                    getExamStep(store);
                }
            } else {
                Log.i("MKResume", String.format(
                        "SectionDirector.doWork [%s] 无缓存,loadPage(0)", mSectionInfo.id));
                loadPage(0);
            }
        } else {
            Log.i("MKResume", String.format(
                    "SectionDirector.doWork [%s] 非任务模式,loadPage(0)", mSectionInfo.id));
            loadPage(0);
        }

    }

    /**
     * 任务模式：根据本地缓存跳到续考位置
     */
    public void getExamStep(ResultStore storeData){
        OralTestResult result = storeData.getResult();
        // With no result or no section map, this starts from page 0.
        if (result == null || result.sectionResultList == null) {
            loadPage(0);
            return;
        }

        // 用子题 evalResult == null 计算续考点
        SectionResult sectionResult = result.sectionResultList.get(mSectionInfo.id);
        if (sectionResult == null) {
            loadPage(0);
            return;
        }

        // 计算本大题基准题号（本大题结果中最小 quesNo）
        int groupBase = Integer.MAX_VALUE;
        // Worked example: results with quesNo 11, 12 and 13 give groupBase 11.
        for (QuestionResult qr : sectionResult.quesResults.values()) {
            if (qr != null && qr.quesNo < groupBase) {
                groupBase = qr.quesNo;
            }
        }

        // 找出所有还没出分(evalResult==null)的回答题号，取最小者作为续考点
        List<Integer> unevaluated = new ArrayList<>();
        // Continuing the example, if 12 and 13 have no evalResult, unevaluated becomes [12, 13]
        // and the resume point is 12.
        for (QuestionResult qr : sectionResult.quesResults.values()) {
            if (qr != null && qr.evalResult == null) {
                unevaluated.add(qr.quesNo);
            }
        }
        Collections.sort(unevaluated);
        // Both an empty list and a non-positive smallest question number fall back to page 0
        // below.
        int firstUnfinishedQuesNo = unevaluated.isEmpty() ? 0 : unevaluated.get(0);
        // 没有未评分的题：从本大题第一页开始
        if (firstUnfinishedQuesNo <= 0) {
            loadPage(0);
            return;
        }

        // 全局题号→大题内题号 换算
        int groupQuesNo = (groupBase < Integer.MAX_VALUE)
                ? firstUnfinishedQuesNo - groupBase + 1
                : firstUnfinishedQuesNo;

        // 按大题内题号匹配 pageList，定位续考页
        int targetPageIdx = -1;
        // Continuing the example, 12 - 11 + 1 = 2, so the first page whose scriptName holds Ques2
        // is chosen; pages without a parsable number give 0 and never match.
        for (int i = 0; i < mSectionInfo.pageList.size(); i++) {
            if (parsePageQuesNo(mSectionInfo.pageList.get(i)) == groupQuesNo) {
                targetPageIdx = i;
                break;
            }
        }

        if (targetPageIdx >= 0) {
            // mCurPageIndex is set before loading so that later next and previous calls move from
            // the resumed page.
            mCurPageIndex = targetPageIdx;
            Log.i("MKResume", String.format(
                    "[%s] getExamStep 续考页%d(全局题号%d→大题内%d)",
                    mSectionInfo.id, targetPageIdx, firstUnfinishedQuesNo, groupQuesNo));
            loadPage(mCurPageIndex);
        } else {
            // 未匹配到页：从头重播本大题
            Log.i("MKResume", String.format(
                    "[%s] getExamStep 题号%d未匹配到页面,本大题从头重播",
                    mSectionInfo.id, firstUnfinishedQuesNo));
            loadPage(0);
        }
    }

    /**
     * 从页的 scriptName 中提取 "Ques" 后的题号，取不到时返回 0
    */
    private int parsePageQuesNo(PaperPageInfo pageInfo) {
        if (pageInfo == null || TextUtils.isEmpty(pageInfo.scriptName)) return 0;
        // Each occurrence of Ques is tried in turn, and one not followed by digits makes the
        // search resume one character later, so QuesA_Ques3 yields 3 and Ques12.xml yields 12.
        int index = pageInfo.scriptName.indexOf("Ques");
        while (index >= 0) {
            int start = index + 4;
            int end = start;
            while (end < pageInfo.scriptName.length() && Character.isDigit(pageInfo.scriptName.charAt(end))) {
                end++;
            }
            if (end > start) {
                try {
                    // A digit run too long for an int throws here and yields 0.
                    return Integer.parseInt(pageInfo.scriptName.substring(start, end));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            index = pageInfo.scriptName.indexOf("Ques", index + 1);
        }
        return 0;
    }

    void finishWork() {
        if (mCurPageDirector != null) {
            mCurPageDirector.finishWork();
        }
    }

    void pauseWork() {
        if (mCurPageDirector != null) {
            mCurPageDirector.pauseWork();
        }
    }

    void resumeWork() {
        if (mCurPageDirector != null) {
            mCurPageDirector.resumeWork();
        }
    }

    /**
     * A step inside the current page takes priority; only when no step is left does it move to the
     * next page, and on the section's last page it does nothing.
     */
    void next() {
        if (canNextStep()) {
            mCurPageDirector.nextStep();
            return;
        }

        if (canNextAction()) {
            mCurPageIndex++;
            loadPage(mCurPageIndex);
        }
    }

    /**
     * Mirror of next: it steps back within the page first, then moves to the previous page, and
     * stops at page 0.
     */
    void previous() {
        if (canPreviousStep()) {
            mCurPageDirector.previousStep();
            return;
        }

        if (canPreviousAction()) {
            mCurPageIndex--;
            loadPage(mCurPageIndex);
        }
    }

    /**
     * Unlike next, this skips any remaining steps in the current page.
     */
    void nextPage() {
        // 进入下一页（若存在）
        if (canNextAction()) {
            mCurPageIndex++;
            loadPage(mCurPageIndex);
        }
    }

    void previousPage() {
        if (canPreviousAction()) {
            mCurPageIndex--;
            loadPage(mCurPageIndex);
        }
    }

    boolean canNextAction() {
        // With three pages this is true at indices 0 and 1 only.
        return mCurPageIndex < mSectionInfo.pageList.size() - 1;
    }

    boolean canPreviousAction() {
        return mCurPageIndex > 0;
    }

    boolean canNextStep() {
        return mCurPageDirector != null && mCurPageDirector.canNextStep();
    }

    boolean canPreviousStep() {
        return mCurPageDirector != null && mCurPageDirector.canPreviousStep();
    }

    /***************************************/
    // 切换
    private void loadPage(int pageIdx) {
        // The current page director is told to finish before the switch.
        finishWork();

        PaperPageInfo pageInfo = mSectionInfo.pageList.get(pageIdx);
        if (pageInfo == null) {
            jumpOut();
            return;
        }

        // Steps are parsed lazily from the page's script XML and stored on the page, so revisiting
        // the page skips parsing.
        if (pageInfo.stepList.size() == 0) {
            pageInfo.stepList = parsePageSteps(pageInfo);
        }
        // isLast 为 "1" 的页沿用当前的 PageDirector
        if(TextUtils.isEmpty(pageInfo.isLast) || ! pageInfo.isLast.equals("1")){
            // Any other isLast value, including empty, builds a fresh PageDirector that reports
            // back to this class.
            mCurPageDirector = PageDirector.Builder(mContext)
                    .setRootView(mRootView)
                    .setUcMedia(mUcMedia)
                    .setSectionInfo(mSectionInfo)
                    .setPageRuntimeCallback(this);

        }
        mCurPageDirector.doWork(pageInfo);

        totalCount = 0;
        // Example: index 5 and page 2 give currCount 8 after the +1 below, measured against
        // totalCount summed over every section's page count.
        currCount = index + pageIdx;
        for (int i = 0; i < paperInfo.sectionList.size(); i++) {
            totalCount = totalCount + paperInfo.sectionList.get(i).pageList.size();
        }
        currCount = currCount + 1;
        RxBus.getDefault().post(new SectionCountEvent(currCount, totalCount));
        Log.i("fbgc", currCount + "/" + totalCount);
    }

    private List<StepInfo> parsePageSteps(PaperPageInfo pageInfo) {
        // The script file is read from rootPath/common/scriptName, and the section's itemXmlData
        // is passed to the parser with it.
        String path = new StringBuffer(mRootPath)
                .append(File.separator)
                .append("common")
                .append(File.separator)
                .append(pageInfo.scriptName).toString();
        return XMLParser.parseStepXml(path, mSectionInfo.itemXmlData);
    }

    /**
     * Shared exit for an empty section, a null page and the end of the last page.
     */
    private void jumpOut() {
        finishWork();

        if (onSectionRuntimeCallback != null) {
            onSectionRuntimeCallback.onSectionEnd();
        }
    }

    /***************************************/
    @Override
    public void onAllChosenOrFilledInOneStep() {
        if (onSectionRuntimeCallback != null) {
            onSectionRuntimeCallback.onAllChosenOrFilledInOneStep();
        }
    }

    @Override
    public void onStepChange(int stepIndex) {
        // The current page index is added so the section callback gets page and step together.
        if (onSectionRuntimeCallback != null) {
            onSectionRuntimeCallback.onStepChange(mCurPageIndex, stepIndex);
        }
    }

    @Override
    public void onPageEnd() {
        // A page end advances automatically; after the last page the section ends.
        if (canNextAction()) {
            mCurPageIndex++;
            loadPage(mCurPageIndex);
        } else {
            jumpOut();
        }

    }

    @Override
    public void onLoadError() {
        if (onSectionRuntimeCallback != null) {
            onSectionRuntimeCallback.onLoadError();
        }
    }
}
