/*
 * Renders one exam step's choice questions and an ordering task, and writes each answer and its
 * score into per-question results held by the base view. Question lists arrive as JSON arrays,
 * parsed with Gson, get image option names turned into item paths, and become one
 * ChooseQuestionView each inside mChoiceViewGroup, while sort feeds its options to mSortSelector
 * instead. The shared field curQuesResult is moved by every getCurQuesResult call, so each
 * listener looks up its own question before writing. Audio and timer requests log and delegate to
 * the base view, and finishWork freezes all input.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.api.IChooseScriptView;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.ChooseQuestionView;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector.OnSortChangedListener;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector.SortBean;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector.SortSelectorView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChooseScriptView extends BaseScriptView implements IChooseScriptView {

    /**
     * Container that each showing method empties and refills with one ChooseQuestionView per
     * question, and that finishWork disables along with all its children.
     */
    @BindView(R.id.choice_parent)
    LinearLayout mChoiceViewGroup;
    /**
     * Ordering widget, made visible only by sort, whose change listener writes answers for a run
     * of consecutive question numbers.
     */
    @BindView(R.id.sort_selector)
    SortSelectorView mSortSelector;

    public ChooseScriptView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.mokao_choose_scriptview;
    }

    /**
     * Left empty: this view needs no setup and ignores the start, volume and end-of-speech
     * callbacks.
     */
    @Override
    public void init() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onVolumeChanged(int volume) {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void finishWork() {
        // Stops further answering by disabling the question views and the sort selector, with all
        // their children, once the step's work is done.
        setEnabledDeep(mChoiceViewGroup, false);
        setEnabledDeep(mSortSelector, false);
    }

    /**
     * Sets the flag on the view and then, depth first, on every descendant, because setEnabled on
     * a ViewGroup alone leaves its children's own enabled state as it was, so child buttons would
     * still take taps.
     */
    private void setEnabledDeep(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledDeep(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Passes the name to playCommonAudio unchanged, whereas play resolves it against the item
     * folder first.
     */
    @Override
    public void playBeep(String mp3FileName) {
        LogUtils.d(String.format("[%s]playBeep(%s) ", this.getClass().getSimpleName(), mp3FileName));
        super.playCommonAudio(mp3FileName);
    }

    @Override
    public void playBeep(String mp3FileName, String message) {
        LogUtils.d(String.format("[%s]playBeep(%s, %s) ", this.getClass().getSimpleName(), mp3FileName, message));
        super.playCommonAudio(mp3FileName, message);
    }

    /**
     * Delegates with an empty message, so one call logs twice: once here and once in the
     * two-argument overload.
     */
    @Override
    public void play(String mp3FileName) {
        LogUtils.d(String.format("[%s]play(%s) ", this.getClass().getSimpleName(), mp3FileName));
        this.play(mp3FileName, "");
    }

    @Override
    public void play(String mp3FileName, String message) {
        LogUtils.d(String.format("[%s]play(%s, %s) ", this.getClass().getSimpleName(), mp3FileName, message));
        // absoluteItemFilePath turns the bare file name into the item's full path before
        // startAudio receives it.
        super.startAudio(absoluteItemFilePath(mp3FileName), message);
    }

    @Override
    public void prepare(String seconds) {
        LogUtils.d(String.format("[%s]prepare(%s) ", this.getClass().getSimpleName(), seconds));
        this.prepare(seconds, "");
    }

    @Override
    public void prepare(String seconds, String submit) {
        LogUtils.d(String.format("[%s]prepare(%s, %s) ", this.getClass().getSimpleName(), seconds, submit));
        // seconds must be whole-number text such as "30"; Long.parseLong throws
        // NumberFormatException on null, "", "1.5" or any other non-integer text, before any timer
        // starts.
        super.startTimer(Long.parseLong(seconds), submit);
    }

    /**
     * param is a JSON array of objects with quesNo, question and options; the questions it
     * describes replace any shown before, and each is wired to record and score taps.
     */
    @Override
    public void showChoiceQuesList(String param) {
        LogUtils.d(String.format("[%s]showChoiceQuesList(%s) ", this.getClass().getSimpleName(), param));
        // Gson returns null for a null or empty param, and the method then returns before touching
        // the layout.
        final List<ChoiceQuesInfo> choiceQuesList = new Gson().fromJson(param, new TypeToken<List<ChoiceQuesInfo>>() {
        }.getType());
        if (choiceQuesList == null) { // param error
            return;
        }

        mChoiceViewGroup.setVisibility(View.VISIBLE);
        // Clearing first keeps questions from an earlier call from showing beside the new ones.
        mChoiceViewGroup.removeAllViews();

        for (ChoiceQuesInfo viewStruct : choiceQuesList) {
            // Moves curQuesResult to this question's result; the lines below write into it and
            // rely on that lookup having found one.
            this.getCurQuesResult(viewStruct.quesNo);
            ChooseQuestionView chooseQuestionView = new ChooseQuestionView(getContext());
            // Rewrites image option contents in place before they are copied into the result and
            // shown.
            viewStruct = this.processImgOption(viewStruct);
            this.curQuesResult.options = viewStruct.options;
            this.curQuesResult.quesContent = viewStruct.question;
            chooseQuestionView.show(viewStruct.quesNo, viewStruct.question, viewStruct.options, "", getRootPath(), true);
            chooseQuestionView.setOnChooseListener(new ChooseQuestionView.OnChooseListener() {
                @Override
                public void onChoose(int quesNo, String answer) {
                    // The question view hands back its own number, and this lookup moves
                    // curQuesResult to it, since another listener or the scan below may have left
                    // it on a different question.
                    ChooseScriptView.this.getCurQuesResult(quesNo);
                    boolean allChose = false; // 是否该选择题全部选完
                    if (ChooseScriptView.this.curQuesResult != null) {
                        // allChose first records whether this question had no answer before the
                        // tap, so only a first answer triggers the completeness scan. Example:
                        // questions 1 and 2 with 1 already answered; the first tap on 2 sets
                        // allChose true, the scan finds no empty answer and allChosenOrFilled
                        // runs, while a second tap on 2 finds a prior answer and stops after
                        // rescoring.
                        allChose = StringUtils.isEmpty(ChooseScriptView.this.curQuesResult.userAnswer);
                        ChooseScriptView.this.curQuesResult.userAnswer = answer;
                        // Scoring is all or nothing: an exact text match with standardAnswer earns
                        // fullScore, anything else 0, and TextUtils.equals treats two nulls as
                        // equal.
                        if (TextUtils.equals(ChooseScriptView.this.curQuesResult.userAnswer, curQuesResult.standardAnswer)) {
                            ChooseScriptView.this.curQuesResult.userScore = ChooseScriptView.this.curQuesResult.fullScore;
                        } else {
                            ChooseScriptView.this.curQuesResult.userScore = 0;
                        }
                    }

                    if (allChose) {
                        allChose = true;
                        // Checks every question of this list; a question whose lookup leaves
                        // curQuesResult null is not counted as unanswered.
                        for (ChoiceQuesInfo quesInfo : choiceQuesList) {
                            ChooseScriptView.this.getCurQuesResult(quesInfo.quesNo);
                            if (ChooseScriptView.this.curQuesResult != null && StringUtils.isEmpty(ChooseScriptView.this.curQuesResult.userAnswer)) {
                                allChose = false;
                                break;
                            }
                        }

                        if (allChose) {
                            ChooseScriptView.this.allChosenOrFilled();
                        }
                        // Moves curQuesResult back to the tapped question, since the scan left it
                        // on another one.
                        ChooseScriptView.this.getCurQuesResult(quesNo);
                    }
                }
            });
            mChoiceViewGroup.addView(chooseQuestionView);
        }
    }

    /**
     * Same as the one-argument form, except that each ChooseQuestionView is also given the
     * item-relative path of dirName.
     */
    @Override
    public void showChoiceQuesList(String param, String dirName) {
        LogUtils.d(String.format("[%s]showChoiceQuesList(%s) ", this.getClass().getSimpleName(), param));
        final List<ChoiceQuesInfo> choiceQuesList = new Gson().fromJson(param, new TypeToken<List<ChoiceQuesInfo>>() {
        }.getType());
        if (choiceQuesList == null) { // param error
            return;
        }

        mChoiceViewGroup.setVisibility(View.VISIBLE);
        mChoiceViewGroup.removeAllViews();

        for (ChoiceQuesInfo viewStruct : choiceQuesList) {
            this.getCurQuesResult(viewStruct.quesNo);
            ChooseQuestionView chooseQuestionView = new ChooseQuestionView(getContext(), relativeItemFilePath(dirName));
            viewStruct = this.processImgOption(viewStruct);
            this.curQuesResult.options = viewStruct.options;
            this.curQuesResult.quesContent = viewStruct.question;
            chooseQuestionView.show(viewStruct.quesNo, viewStruct.question, viewStruct.options, "", getRootPath(), true);
            chooseQuestionView.setOnChooseListener(new ChooseQuestionView.OnChooseListener() {
                @Override
                public void onChoose(int quesNo, String answer) {
                    // Same listener steps as in showChoiceQuesList(String): look up, store the
                    // answer, score, and on a first answer check whether the whole list is now
                    // answered.
                    ChooseScriptView.this.getCurQuesResult(quesNo);
                    boolean allChose = false; // 是否该选择题全部选完
                    if (ChooseScriptView.this.curQuesResult != null) {
                        allChose = StringUtils.isEmpty(ChooseScriptView.this.curQuesResult.userAnswer);
                        ChooseScriptView.this.curQuesResult.userAnswer = answer;
                        if (TextUtils.equals(ChooseScriptView.this.curQuesResult.userAnswer, curQuesResult.standardAnswer)) {
                            ChooseScriptView.this.curQuesResult.userScore = ChooseScriptView.this.curQuesResult.fullScore;
                        } else {
                            ChooseScriptView.this.curQuesResult.userScore = 0;
                        }
                    }

                    if (allChose) {
                        allChose = true;
                        for (ChoiceQuesInfo quesInfo : choiceQuesList) {
                            ChooseScriptView.this.getCurQuesResult(quesInfo.quesNo);
                            if (ChooseScriptView.this.curQuesResult != null
                                    && StringUtils.isEmpty(ChooseScriptView.this.curQuesResult.userAnswer)) {
                                allChose = false;
                                break;
                            }
                        }

                        if (allChose) {
                            ChooseScriptView.this.allChosenOrFilled();
                        }
                        ChooseScriptView.this.getCurQuesResult(quesNo);
                    }
                }
            });
            mChoiceViewGroup.addView(chooseQuestionView);
        }
    }

    /**
     * Builds the same answerable question list as showChoiceQuesList(String); the two differ only
     * in their log tag.
     */
    @Override
    public void choose(String param) {
        LogUtils.d(String.format("[%s]choose(%s) ", this.getClass().getSimpleName(), param));
        final List<ChoiceQuesInfo> choiceQuesList = new Gson().fromJson(param, new TypeToken<List<ChoiceQuesInfo>>() {
        }.getType());
        if (choiceQuesList == null) { // param error
            return;
        }

        mChoiceViewGroup.setVisibility(View.VISIBLE);
        mChoiceViewGroup.removeAllViews();

        for (ChoiceQuesInfo viewStruct : choiceQuesList) {
            this.getCurQuesResult(viewStruct.quesNo);
            ChooseQuestionView chooseQuestionView = new ChooseQuestionView(getContext());
            viewStruct = this.processImgOption(viewStruct);
            this.curQuesResult.options = viewStruct.options;
            this.curQuesResult.quesContent = viewStruct.question;
            chooseQuestionView.show(viewStruct.quesNo, viewStruct.question, viewStruct.options, "", getRootPath(), true);
            chooseQuestionView.setOnChooseListener(new ChooseQuestionView.OnChooseListener() {
                @Override
                public void onChoose(int quesNo, String answer) {
                    ChooseScriptView.this.getCurQuesResult(quesNo);
                    boolean allChose = false; // 是否该选择题全部选完
                    if (ChooseScriptView.this.curQuesResult != null) {
                        allChose = StringUtils.isEmpty(ChooseScriptView.this.curQuesResult.userAnswer);
                        ChooseScriptView.this.curQuesResult.userAnswer = answer;
                        if (TextUtils.equals(ChooseScriptView.this.curQuesResult.userAnswer, curQuesResult.standardAnswer)) {
                            ChooseScriptView.this.curQuesResult.userScore = ChooseScriptView.this.curQuesResult.fullScore;
                        } else {
                            ChooseScriptView.this.curQuesResult.userScore = 0;
                        }
                    }

                    if (allChose) {
                        allChose = true;
                        for (ChoiceQuesInfo quesInfo : choiceQuesList) {
                            ChooseScriptView.this.getCurQuesResult(quesInfo.quesNo);
                            if (ChooseScriptView.this.curQuesResult != null
                                    && StringUtils.isEmpty(ChooseScriptView.this.curQuesResult.userAnswer)) {
                                allChose = false;
                                break;
                            }
                        }

                        if (allChose) {
                            ChooseScriptView.this.allChosenOrFilled();
                        }
                        ChooseScriptView.this.getCurQuesResult(quesNo);
                    }
                }
            });
            mChoiceViewGroup.addView(chooseQuestionView);
        }
    }

    /**
     * Displays the questions like showChoiceQuesList but copies neither options nor question text
     * into the results; taps are still recorded and scored the same way.
     */
    @Override
    public void showMyChoice(String param) {
        LogUtils.d(String.format("[%s]showMyChoice(%s) ", this.getClass().getSimpleName(), param));
        final List<ChoiceQuesInfo> choiceQuesList = new Gson().fromJson(param, new TypeToken<List<ChoiceQuesInfo>>() {
        }.getType());
        if (choiceQuesList == null) { // param error
            return;
        }

        mChoiceViewGroup.setVisibility(View.VISIBLE);
        mChoiceViewGroup.removeAllViews();

        for (ChoiceQuesInfo viewStruct : choiceQuesList) {
            this.getCurQuesResult(viewStruct.quesNo);
            viewStruct = this.processImgOption(viewStruct);
            ChooseQuestionView chooseQuestionView = new ChooseQuestionView(getContext());
            chooseQuestionView.show(viewStruct.quesNo, viewStruct.question, viewStruct.options, "", getRootPath(), true);
            chooseQuestionView.setOnChooseListener(new ChooseQuestionView.OnChooseListener() {
                @Override
                public void onChoose(int quesNo, String answer) {
                    ChooseScriptView.this.getCurQuesResult(quesNo);
                    boolean allChose = false; // 是否该选择题全部选完
                    if (ChooseScriptView.this.curQuesResult != null) {
                        allChose = StringUtils.isEmpty(ChooseScriptView.this.curQuesResult.userAnswer);
                        ChooseScriptView.this.curQuesResult.userAnswer = answer;
                        if (TextUtils.equals(ChooseScriptView.this.curQuesResult.userAnswer, curQuesResult.standardAnswer)) {
                            ChooseScriptView.this.curQuesResult.userScore = ChooseScriptView.this.curQuesResult.fullScore;
                        } else {
                            ChooseScriptView.this.curQuesResult.userScore = 0;
                        }
                    }

                    if (allChose) {
                        allChose = true;
                        for (ChoiceQuesInfo quesInfo : choiceQuesList) {
                            ChooseScriptView.this.getCurQuesResult(quesInfo.quesNo);
                            if (ChooseScriptView.this.curQuesResult != null
                                    && StringUtils.isEmpty(ChooseScriptView.this.curQuesResult.userAnswer)) {
                                allChose = false;
                                break;
                            }
                        }

                        if (allChose) {
                            ChooseScriptView.this.allChosenOrFilled();
                        }
                        ChooseScriptView.this.getCurQuesResult(quesNo);
                    }
                }
            });
            mChoiceViewGroup.addView(chooseQuestionView);
        }
    }

    /**
     * Shows the ordering widget for count consecutive questions starting at number prefixNO; param
     * is a JSON array of options, each becoming one entry in the selector.
     */
    @Override
    public void sort(String prefixNO, String count, String param) {
        LogUtils.d(String.format("[%s]sort(%s, %s, %s) ", this.getClass().getSimpleName(), prefixNO, count, param));
        // Made visible before parsing, so the selector stays shown even when param yields null.
        mSortSelector.setVisibility(View.VISIBLE);
        final List<QuestionResult.OptionInfo> options = new Gson().fromJson(param, new TypeToken<List<QuestionResult.OptionInfo>>() {
        }.getType());
        if (options == null) { // param error
            return;
        }

        List<SortBean> sortBeans = new ArrayList<>();
        for (QuestionResult.OptionInfo optionInfo : options) {
            SortBean bean = new SortBean();
            bean.id = optionInfo.option;
            // The id keeps the bare option value and the label joins it with the content, e.g.
            // option "A" with content "text" shows as "A. text".
            bean.content = optionInfo.option + ". " + optionInfo.content;
            sortBeans.add(bean);
        }

        // Both strings must be integers; Integer.valueOf throws NumberFormatException otherwise,
        // before the selector is filled.
        final int startQuesNO = Integer.valueOf(prefixNO);
        final int quesCount = Integer.valueOf(count);

        mSortSelector.parse(sortBeans, new OnSortChangedListener() {
            @Override
            public void onChanged(List<SortBean> sortBeans) {
                // The i-th entry answers question startQuesNO + i. Example: prefixNO "5", count
                // "3" and order [B, A] give question 5 = B, 6 = A and 7 = "" with score 0; entries
                // beyond count are ignored.
                for (int i = 0; i < quesCount; ++i) {
                    int quesNo = startQuesNO + i;
                    // Writes into the looked-up result with no null check, so every number in the
                    // range is expected to have a result.
                    curQuesResult = ChooseScriptView.this.getCurQuesResult(quesNo);
                    if (i < sortBeans.size()) {
                        ChooseScriptView.this.curQuesResult.userAnswer = sortBeans.get(i).id;
                    } else {
                        ChooseScriptView.this.curQuesResult.userAnswer = "";
                    }
                    // Every question in the range is rescored on each change, so moving one entry
                    // can change several scores at once.
                    boolean isRight = StringUtils.equals(ChooseScriptView.this.curQuesResult.standardAnswer, ChooseScriptView.this.curQuesResult.userAnswer);
                    if (isRight) {
                        ChooseScriptView.this.curQuesResult.userScore = ChooseScriptView.this.curQuesResult.fullScore;
                    } else {
                        ChooseScriptView.this.curQuesResult.userScore = 0;
                    }
                }
            }
        });
    }

    // 图片选项只传文件名,要换成相对路径
    private ChoiceQuesInfo processImgOption(ChoiceQuesInfo quesInfo) {
        for (QuestionResult.OptionInfo optionInfo : quesInfo.options) {
            if (optionInfo.content.startsWith("img://")) {
                optionInfo.content = "img://" + relativeItemFilePath(optionInfo.content.substring(6));
            }
        }
        return quesInfo;
    }

    /**
     * Gson target for one element of the question JSON; its field names must match the JSON keys
     * quesNo, question and options.
     */
    private class ChoiceQuesInfo {
        int quesNo; // 题号
        String question; // 问题描述
        List<QuestionResult.OptionInfo> options; // 选项信息
    }

}
