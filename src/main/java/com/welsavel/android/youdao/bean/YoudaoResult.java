/*
 * Nested beans for a scored essay: a top-level result wrapper and its parts. Result carries the
 * total and full score, written advice, a MajorScore breakdown and an EssayFeedback. EssayFeedback
 * holds per-sentence YoudaoError entries, each listing that sentence's error spans. All scores are
 * strings, so any arithmetic on them needs parsing first. Each getter returns null while its field
 * has not been set.
 */
package com.welsavel.android.youdao.bean;

import java.util.List;

/**
 * Outer wrapper; getResult is null when no result was filled in.
 */
public class YoudaoResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Scores plus advice and feedback for one essay; totalScore is measured against fullScore.
     */
    public static class Result {
        private String totalScore;
        private String fullScore;
        private String essayAdvice;
        private MajorScore majorScore;
        private EssayFeedback essayFeedback;

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getFullScore() {
            return fullScore;
        }

        public void setFullScore(String fullScore) {
            this.fullScore = fullScore;
        }

        public String getEssayAdvice() {
            return essayAdvice;
        }

        public void setEssayAdvice(String essayAdvice) {
            this.essayAdvice = essayAdvice;
        }

        public MajorScore getMajorScore() {
            return majorScore;
        }

        public void setMajorScore(MajorScore majorScore) {
            this.majorScore = majorScore;
        }

        public EssayFeedback getEssayFeedback() {
            return essayFeedback;
        }

        public void setEssayFeedback(EssayFeedback essayFeedback) {
            this.essayFeedback = essayFeedback;
        }
    }

    /**
     * Four sub-scores, one each for words, grammar, structure and topic, as strings.
     */
    public static class MajorScore {
        private String wordScore;
        private String grammarScore;
        private String structureScore;
        private String topicScore;

        public String getWordScore() {
            return wordScore;
        }

        public void setWordScore(String wordScore) {
            this.wordScore = wordScore;
        }

        public String getGrammarScore() {
            return grammarScore;
        }

        public void setGrammarScore(String grammarScore) {
            this.grammarScore = grammarScore;
        }

        public String getStructureScore() {
            return structureScore;
        }

        public void setStructureScore(String structureScore) {
            this.structureScore = structureScore;
        }

        public String getTopicScore() {
            return topicScore;
        }

        public void setTopicScore(String topicScore) {
            this.topicScore = topicScore;
        }
    }

    /**
     * Links the result to the per-sentence error lists.
     */
    public static class EssayFeedback {
        /**
         * One entry per sentence that has feedback.
         */
        private List<YoudaoError> sentsFeedback;

        public List<YoudaoError> getSentsFeedback() {
            return sentsFeedback;
        }

        public void setSentsFeedback(List<YoudaoError> sentsFeedback) {
            this.sentsFeedback = sentsFeedback;
        }
    }
}
