/*
 * Runs an oral-test paper one section at a time by building a fresh SectionDirector for the
 * current section and passing page, step, pause and resume requests on to it. In task mode,
 * startExam reads a cached result for the task from shared preferences and uses getExamStep to
 * pick the first section that is not fully answered; otherwise the exam starts at section 0. The
 * section director calls back through the OnSectionRuntimeCallback methods, and this class
 * forwards those events to the paper-level callback, adding the section index. setRootView,
 * setRootPath, setMKMedia and the runtime callback should be set before startExam, because loading
 * a section clears the root view and passes all of these values to the new section director.
 */
package com.welsavel.android.ui.oraltest.mkrunner.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.bean.EvaluatTaskBean;
import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.mkrunner.Director;
import com.welsavel.android.ui.oraltest.mkrunner.mkmedia.IMKMediaView;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.ResultStore;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.OralTestResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperItemXmlInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperPageInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.welsavel.android.ui.oraltest.xml.parser.XMLParser;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * MKRunner系统最顶层管理类，负责初始化和执行考试主流程
 */
public class PaperDirector implements OnSectionRuntimeCallback {

    /**
     * 当前进行到第几个大题
     */
    public int mCurSectionIndex = 0;

    //当前大题流执行引擎
    private SectionDirector mCurSectionDirector;



    /**
     * Container that each section director draws into; it is emptied every time a section is
     * loaded.
     */
    private ViewGroup mRootView;
    /**
     * Paper being run; its sectionList is indexed by mCurSectionIndex, and startExam must set it
     * before any navigation call.
     */
    private PaperInfo mPaperInfo;

    //多媒体回调
    private IMKMediaView mUcMedia;

    private Context mContext;
    //读取资源使用的文件路径前缀
    private String rootPath;

    /**
     * Receives paper-level events; the other callers check it for null, but nextSection does not.
     */
    private OnPaperRuntimeCallBack mOnPaperRuntimeCallBack;

    /**
     * Static factory, because the constructor is private; chain the setters below after it.
     */
    public static PaperDirector Builder(Context context) {
        return new PaperDirector(context);
    }

    private PaperDirector(Context context) {
        mContext = context;
    }

    /**
     * Each branch ends in exactly one loadSection call, so one section director is running after
     * startExam returns.
     */
    public void startExam(PaperInfo paperInfo) {
        this.mPaperInfo = paperInfo;

        // 判断是否为任务模式且有资源协议数据
        if (!TextUtils.isEmpty(EntranceHelper.getOriginalPaper().data)) {
            // Non-empty original-paper data counts as task mode; its taskContentId is the
            // shared-preferences key under which the result cache for that task is stored.
            EvaluatTaskBean bean = new Gson().fromJson(EntranceHelper.getOriginalPaper().data, EvaluatTaskBean.class);
            String jsonStr = RxSPTool.getString(mContext, bean.getTaskContentId()); // 读取当前TaskContentId的缓存
            if (!TextUtils.isEmpty(jsonStr)) {
                // 存在缓存
                ResultStore resultStore = ResultStore.fromJsonSafe(jsonStr);
                // A null store means the cached JSON could not be read, so the exam restarts from
                // section 0 instead of resuming.
                if (resultStore != null) {
                    // Must run before loadSection, since it sets mCurSectionIndex, which
                    // loadSection then uses.
                    getExamStep(resultStore); // 解析缓存，定位 mCurSectionIndex
                    Log.i("MKResume", String.format("PaperDirector.startExam 定位大题index=%d", mCurSectionIndex));
                    loadSection(mCurSectionIndex); // 加载缓存对应的大题
                } else {
                    // 解析失败，从第一大题开始
                    Log.i("MKResume", "PaperDirector.startExam 缓存解析失败,loadSection(0)");
                    loadSection(0);
                }
            } else {
                // 无缓存，从第一大题开始
                Log.i("MKResume", "PaperDirector.startExam 无缓存,loadSection(0)");
                loadSection(0);
            }
        } else {
            // 非任务模式，从第一大题开始
            Log.i("MKResume", "PaperDirector.startExam 非任务模式,loadSection(0)");
            loadSection(0);
        }
    }





    /**
     * 解析 ResultStore 缓存，定位到第一个未完成的大题（写入 mCurSectionIndex）
     *
     * 按 sectionList 顺序逐大题检查，命中以下任一情况即定位到该大题：
     *   1. 缓存中无该大题记录，或 quesResults 为空
     *   2. 任一小题缺少 evalResult.readDetails
     *   3. 缓存题数少于试卷题数（getPaperQuesCount）
     * 全部完整时定位到最后一个大题
     * 缓存或试卷数据缺失时不改变 mCurSectionIndex
     */
    public void getExamStep(ResultStore resultStore) {
        // If any guard below fails, mCurSectionIndex keeps its current value, which is 0 on a
        // fresh director.
        OralTestResult oralResult = resultStore.getResult();

        // ── 防御性检查：结果树或试卷数据为空 ──
        if (oralResult == null || oralResult.sectionResultList == null
                || mPaperInfo == null || mPaperInfo.sectionList == null) {
            Log.i("MKResume", String.format(
                    "getExamStep 守卫失败:mResult=%s sectionResultList=%s mPaperInfo=%s sectionList=%s",
                    oralResult == null ? "null" : "有",
                    (oralResult == null || oralResult.sectionResultList == null) ? "null" : "有",
                    mPaperInfo == null ? "null" : "有",
                    (mPaperInfo == null || mPaperInfo.sectionList == null) ? "null" : "有"));
            return;
        }

        // ── 按 sectionList 顺序逐大题扫描，找到第一个"不完整"的大题 ──
        for (int sectionIdx = 0; sectionIdx < mPaperInfo.sectionList.size(); sectionIdx++) {
            // Sections are matched to cached results by id, not by position, so reordering
            // sections in the paper does not mix up their results.
            PaperSectionInfo paperSection = mPaperInfo.sectionList.get(sectionIdx);

            // 通过 paperSection.id 在 sectionResultList 中查找对应的 SectionResult
            SectionResult sectionResult = null;
            if (paperSection != null && paperSection.id != null) {
                sectionResult = oralResult.sectionResultList.get(paperSection.id);
            }

            // Example: if section 0 is complete and section 1 has no entry in sectionResultList,
            // the scan stops here with index 1.
            if (sectionResult == null || sectionResult.quesResults == null || sectionResult.quesResults.size() == 0) {
                Log.i("MKResume", String.format("getExamStep i=%d section.id=%s 命中:大题无记录(topicResult=%s)",
                        sectionIdx,
                        paperSection == null ? "null" : paperSection.id,
                        sectionResult == null ? "null" : "quesResults空"));
                mCurSectionIndex = sectionIdx;
                return;
            }

            // ── 内层循环：遍历该大题 quesResults 每个子题 ────────────────────────────
            boolean isTopicComplete = true;
            // One unanswered question is enough to resume in this section; the questions after it
            // are not checked.
            for (Map.Entry<Integer, QuestionResult> entry : sectionResult.quesResults.entrySet()) {
                QuestionResult q = entry != null ? entry.getValue() : null;
                // 小题完成以 evalResult.readDetails 非 null 为准
                boolean isQuesDone = q != null
                        && q.evalResult != null
                        && q.evalResult.readDetails != null;
                if (!isQuesDone) {
                    Log.i("MKResume", String.format(
                            "getExamStep i=%d section.id=%s 命中:小题残缺 quesNo=%s evalResult=%s readDetails=%s",
                            sectionIdx, paperSection.id,
                            q == null ? "null" : String.valueOf(q.quesNo),
                            (q != null && q.evalResult != null) ? "有" : "null",
                            (q == null || q.evalResult == null || q.evalResult.readDetails == null) ? "null" : "有"));
                    isTopicComplete = false;
                    mCurSectionIndex = sectionIdx;
                    break; // 跳出内层循环
                }
            }

            if (!isTopicComplete) {
                return; // 已找到残缺大题，定位完毕
            }

            // 内层小题都已完成，但缓存题数少于试卷题数时，仍定位到此大题
            int expectedQuesCount = getPaperQuesCount(paperSection.id);
            // Example: section 1 has 2 cached questions, all with readDetails, but the paper
            // counts 4, so the exam resumes at index 1. A count of -1 (section not found) skips
            // this check.
            if (expectedQuesCount > 0 && sectionResult.quesResults.size() < expectedQuesCount) {
                Log.i("MKResume", String.format("getExamStep i=%d section.id=%s 命中:缓存题数%d<试卷题数%d",
                        sectionIdx, paperSection.id, sectionResult.quesResults.size(), expectedQuesCount));
                mCurSectionIndex = sectionIdx;
                return;
            }

            // When the loop finishes without returning, every section passed all three checks and
            // the index is set to the last section.
            Log.i("MKResume", String.format("getExamStep i=%d section.id=%s 完整(%d题)",
                    sectionIdx, paperSection.id, sectionResult.quesResults.size()));
        }

        // ── 所有大题都完整，停留在最后一个大题 ──────
        mCurSectionIndex = mPaperInfo.sectionList.size() - 1;
    }

    /**
     * 获取指定 sectionId 对应大题的试卷题数
     *
     *   1. 按 pageList 中 scriptName 的 "QuesN" 去重计数
     *   2. 无 QuesN 时按 questionIndex 去重计数
     *   3. 都没有时取 pageList.size()
     *
     * @param sectionId 大题 id（即 sectionResultList 的 key）
     * @return 试卷题数，返回 -1 表示未找到该大题
     */
    private int getPaperQuesCount(String sectionId) {
        // -1 means the section is unknown; the caller treats any value of 0 or less as "no count".
        if (mPaperInfo == null || mPaperInfo.sectionList == null) {
            return -1;
        }
        for (PaperSectionInfo section : mPaperInfo.sectionList) {
            if (section == null || section.id == null || !section.id.equals(sectionId)) {
                continue;
            }
            // Both sets are filled in one pass, but the questionIndex count is used only when no
            // page name yields a Ques number.
            Set<Integer> quesNos = new HashSet<>();
            Set<Integer> qIdxSet = new HashSet<>();

            // Example: script names Ques1_a, Ques1_b and Ques2 give the set {1,2}, so the count is
            // 2 even though there are 3 pages.
            for (PaperPageInfo page : section.pageList) {
                int quesNo = parsePageQuesNo(page);
                if (quesNo > 0) {
                    quesNos.add(quesNo);
                }
                int qIdx = parseQuesIndex(page);
                if (qIdx > 0) {
                    qIdxSet.add(qIdx);
                }
            }
            if (!quesNos.isEmpty()) {
                return quesNos.size();
            }
            if (!qIdxSet.isEmpty()) {
                return qIdxSet.size();
            }
            // If no page has a usable number, each page counts as one question.
            return section.pageList.size();
        }
        // Reached when no section has this id.
        return -1;
    }

    /**
     * Returns 0 for a missing, blank or non-numeric questionIndex, so such pages are not counted;
     * surrounding spaces are trimmed first.
     */
    private int parseQuesIndex(PaperPageInfo page) {
        if (page == null || TextUtils.isEmpty(page.questionIndex)) {
            return 0;
        }
        try {
            return Integer.parseInt(page.questionIndex.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    // 取 scriptName 中第一个 "Ques" 后紧跟的数字作为题号，没有则返回 0
    private int parsePageQuesNo(PaperPageInfo pageInfo) {
        if (pageInfo == null || TextUtils.isEmpty(pageInfo.scriptName)) {
            return 0;
        }
        String scriptName = pageInfo.scriptName;
        int index = scriptName.indexOf("Ques");
        // If a "Ques" has no digits after it, the search moves on to the next "Ques". Example:
        // "QuesAQues3" returns 3 and "Ques12Read" returns 12.
        while (index >= 0) {
            int startIndex = index + 4;
            int endIndex = startIndex;
            while (endIndex < scriptName.length() && Character.isDigit(scriptName.charAt(endIndex))) {
                endIndex++;
            }
            if (endIndex > startIndex) {
                try {
                    // A run of digits too long for an int throws, and the method returns 0 rather
                    // than trying a later "Ques".
                    return Integer.parseInt(scriptName.substring(startIndex, endIndex));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            index = scriptName.indexOf("Ques", index + 1);
        }
        return 0;
    }

    public PaperDirector setRootView(ViewGroup rootView) {
        this.mRootView = rootView;
        return this;
    }

    /**
     * A null argument leaves the previous media view in place.
     */
    public PaperDirector setMKMedia(IMKMediaView ucMedia) {
        if (ucMedia != null)
            this.mUcMedia = ucMedia;
        return this;
    }

    public PaperDirector setPaperRuntimeCallback(OnPaperRuntimeCallBack onPaperRuntimeCallBack) {
        this.mOnPaperRuntimeCallBack = onPaperRuntimeCallBack;
        return this;
    }

    public PaperDirector setRootPath(String rootPath) {
        this.rootPath = rootPath;
        return this;
    }

    /**
     * Tries the finest move first: a step inside the page, then a page, then a section.
     */
    public void skip() {
        if (canNextStep()) {
            nextStep();
        } else if (canNextPage()) {
            nextPage();
        } else if (canNextSection()) {
            nextSection();
        }
    }

    /**
     * Unlike skip, never advances a step within a page; it moves a page, or a section when the
     * current section has no next page.
     */
    public void next() {
        if (canNextPage()) {
            nextPage();
        } else if (canNextSection()) {
            nextSection();
        }
    }

    public void previous() {
        if (canPreviousPage()) {
            previousPage();
        } else if (canPreviousSection()) {
            previousSection();
        }
    }

    /**
     * Also counts steps, which only skip can advance.
     */
    public boolean canNext() {
        return canNextSection() || canNextPage() || canNextStep();
    }

    public boolean canPrevious() {
        return canPreviousSection() || canPreviousPage() || canPreviousStep();
    }

    /**
     * Tears down the previous section director and clears the view before building the new one, so
     * only one section director runs at a time.
     */
    public void loadSection(int sectionIndex) {
        finishWork();
        mCurSectionDirector = SectionDirector.Builder(mContext)
                .setRootView(mRootView)
                .setSectionRuntimeCallback(this)
                .setRootPath(rootPath)
                .setUcMedia(mUcMedia);


        PaperSectionInfo sectionInfo = mPaperInfo.sectionList.get(sectionIndex);
        // Parses the section's item.xml only the first time; the result is stored on the section
        // info, so revisiting the section reuses it.
        if (sectionInfo.itemXmlData == null) {
            sectionInfo.itemXmlData = parseItemXml(sectionInfo.id);
        }
        // 累加前面各大题的页数，作为本大题的起始页序号
        int pageStartIndex = 0;
        // The page offset is the total number of pages in earlier sections. Example: sections of 3
        // and 5 pages give an offset of 8 when loading section 2.
        for (int index = 0; index < sectionIndex; index++) {
            pageStartIndex += mPaperInfo.sectionList.get(index).pageList.size();
        }
        mCurSectionDirector.doWork(sectionInfo, mPaperInfo, pageStartIndex);
    }

    private void nextSection() {
        if (canNextSection()) {
            mCurSectionIndex++;
            loadSection(mCurSectionIndex);
        } else {
            // Reached when the section-end callback fires in the last section, which ends the
            // paper.
            mOnPaperRuntimeCallBack.onEnd();
        }
    }

    private void previousSection() {
        if (canPreviousSection()) {
            mCurSectionIndex--;
            loadSection(mCurSectionIndex);
        }
    }

    /**
     * False for the last section.
     */
    private boolean canNextSection() {
        return mCurSectionIndex < mPaperInfo.sectionList.size() - 1;
    }

    private boolean canPreviousSection() {
        return mCurSectionIndex > 0;
    }

    private void nextPage() {
        if (canNextPage()) {
            mCurSectionDirector.nextPage();
        }
    }

    private void previousPage() {
        if (canPreviousPage()) {
            mCurSectionDirector.previousPage();
        }
    }

    public boolean canNextPage() {
        return mCurSectionDirector != null && mCurSectionDirector.canNextAction();
    }

    public boolean canPreviousPage() {
        return mCurSectionDirector != null && mCurSectionDirector.canPreviousAction();
    }

    private void nextStep() {
        if (mCurSectionDirector != null) {
            mCurSectionDirector.next();
        }
    }

    private void previousStep() {
        if (mCurSectionDirector != null) {
            mCurSectionDirector.previous();
        }
    }

    public boolean canNextStep() {
        return mCurSectionDirector != null && mCurSectionDirector.canNextStep();
    }

    public boolean canPreviousStep() {
        return mCurSectionDirector != null && mCurSectionDirector.canPreviousStep();
    }

    /**
     * Builds the path root/sectionId/item.xml from the Director singleton's root path, not from
     * this instance's rootPath; an empty id gives null.
     */
    private PaperItemXmlInfo parseItemXml(String mLoadSectionId) {
        if (!StringUtils.isEmpty(mLoadSectionId)) {
            String path = new StringBuffer().append(Director.getInstance().getRootPath()).append(File.separator)
                    .append(mLoadSectionId).append(File.separator).append("item.xml").toString();
            return XMLParser.parseItemXml(path);
        }
        return null;
    }


    //彻底停止一个大题的流程控制器工作
    private void finishWork() {
        // Nulling the field makes the can*Page and can*Step checks return false until a new
        // section is loaded.
        if (mCurSectionDirector != null) {
            mCurSectionDirector.finishWork();
            mCurSectionDirector = null;
        }
        // Runs even when no section director exists, so mRootView must already be set.
        this.mRootView.removeAllViews();
    }

    //暂停大题流控制器工作
    public void pauseWork() {
        if (mCurSectionDirector != null) {
            mCurSectionDirector.pauseWork();
        }
    }

    //恢复大题流控制器工作
    public void resumeWork() {
        if (mCurSectionDirector != null) {
            mCurSectionDirector.resumeWork();
        }
    }


    //大题流控制器回调方法
    @Override
    public void onAllChosenOrFilledInOneStep() {
        // Reports early completion only when no section, page or step is left to move to, meaning
        // the last step of the last section has been answered.
        if (!canNextSection() && !canNextPage() && !canNextStep()) {
            //全部题目做完，可以交卷了
            if (mOnPaperRuntimeCallBack != null) mOnPaperRuntimeCallBack.onAllQuesDoneInAdvance();
        }
    }

    @Override
    public void onStepChange(int which, int sum) {
        // Adds the current section index to the section director's step position, so listeners can
        // tell which section the step belongs to.
        if (mOnPaperRuntimeCallBack != null)
            mOnPaperRuntimeCallBack.onStepChange(mCurSectionIndex, which, sum);
    }

    @Override
    public void onSectionEnd() {
        // When a section finishes on its own, the next section is loaded, or the paper ends if
        // this was the last one.
        nextSection();
    }

    @Override
    public void onLoadError() {
        if (mOnPaperRuntimeCallBack != null) mOnPaperRuntimeCallBack.onLoadError();
    }
}
