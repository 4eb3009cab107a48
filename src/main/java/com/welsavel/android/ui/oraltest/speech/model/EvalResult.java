/*
 * Holds one scored attempt as a Serializable tree: overall and per-dimension scores, rejection
 * state, and per-word results that nest syllables and then phones. getRejectTip turns the result
 * into a hint for the user, choosing by whether any word details exist and whether the overall
 * score is positive.
 */
package com.welsavel.android.ui.oraltest.speech.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvalResult implements Serializable {
    public String soundID;
    /**
     * 总分
     */
    public float score;
    /**
     * 发音准确度总分
     */
    public float accuracyScore;
    /**
     * 流利度总分
     */
    public float fluencyScore;
    /**
     * 完整度总分
     */
    public float integrityScore;
    public float topAccuracy;
    /**
     * isRejected 为true：检测到异常语音。
     */
    public boolean isRejected;
    /**
     * 异常语音类型
     */
    public int rejectType;
    public EvalType evalType;
    public EvalEngineType engineType;
    public int exceptInfo;
    public String content;
    /**
     * 逐词打分结果。
     */
    public List<WordResult> readDetails = new ArrayList<>();

    /**
     * Picks a retry hint in a fixed order. A null or empty word list wins even when the score is
     * positive. Otherwise a score above zero gives the clarity hint, and zero or negative gives
     * the too-short hint. Example: two words with score 0 yields the last message.
     */
    public String getRejectTip() {
        if (readDetails == null || readDetails.isEmpty()) {
            return "未检测到录音声音，请检查麦克风并大声朗读";
        }
        if (score > 0) {
            return "识别到朗读但清晰度不足，请靠近麦克风、放慢语速完整重读";
        }
        return "录音过短或未识别到有效语音，请大声、完整地朗读";
    }

    public static class WordResult implements Serializable {
        /**
         * 单词分数
         */
        public float score;
        /**
         * 单词内容
         */
        public String content;
        /**
         * 开始位置
         */
        public int begPos;
        /**
         * 音节
         */
        public List<SyllableResult> syllables = new ArrayList<>();

        public WordResult() {
        }

        /**
         * Builds a word from only its text and score, so begPos stays 0 and syllables starts
         * empty.
         */
        public WordResult(String content, float score) {
            this.content = content;
            this.score = score;
        }

    }

    public static class SyllableResult implements Serializable {
        /**
         * 音节分数
         */
        public float score;
        /**
         * 音节内容
         */
        public String content;
        /**
         * 音节拼接的提示信息
         */
        public int serrMsg;
        /**
         * 重音/非重音提示
         */
        public boolean accent;
        /**
         * 声韵母
         */
        public List<PhoneResult> phones = new ArrayList<>();

    }

    public static class PhoneResult implements Serializable {
        /**
         * 声韵母内容
         */
        public String content;
        /**
         * 声韵母拼接的提示信息
         */
        public int dpMessage;

    }
}
