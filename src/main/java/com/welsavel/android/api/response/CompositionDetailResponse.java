/*
 * Holds the detail of one composition as a single CompositionDetail object in rows, alongside
 * whatever BaseResponse holds. CompositionDetail is a flat holder of string values: identifiers, a
 * creation time, texts, an image reference, advice and several scores. Each value passes through
 * its getter and setter unchanged, with no checks or conversion. Because CompositionDetail is an
 * inner (non-static) class, each instance is tied to an enclosing CompositionDetailResponse and
 * cannot be created without one.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class CompositionDetailResponse extends BaseResponse {

    /**
     * Package-private rather than private, so code in the same package can read or replace it
     * without the accessors; it is null until set.
     */
    CompositionDetail rows;

    public CompositionDetail getRows() {
        return rows;
    }

    public void setRows(CompositionDetail rows) {
        this.rows = rows;
    }

    /**
     * Non-static inner class: outside code must write response.new CompositionDetail() to build
     * one, and each instance keeps a hidden reference to its enclosing response.
     */
    public class CompositionDetail{
        private String authorId;
        private String createTime;
        private String detail;
        private String essayAdvice;
        /**
         * Every score, fullScore included, is a string, so a caller that needs a number must parse
         * it: Integer.parseInt("85") gives 85, but an empty or null value makes it throw.
         */
        private String fullScore;
        private String garden;
        private String grammarScore;
        private String id;
        private String originalImage;
        private String originalText;
        private String structureScore;
        private String title;
        private String topicScore;
        /**
         * totalScore is stored as given and is not computed from the grammar, structure, topic and
         * word scores. Nothing here checks that it matches their sum or stays within fullScore.
         */
        private String totalScore;
        private String wordScore;

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getEssayAdvice() {
            return essayAdvice;
        }

        public void setEssayAdvice(String essayAdvice) {
            this.essayAdvice = essayAdvice;
        }

        public String getFullScore() {
            return fullScore;
        }

        public void setFullScore(String fullScore) {
            this.fullScore = fullScore;
        }

        public String getGarden() {
            return garden;
        }

        public void setGarden(String garden) {
            this.garden = garden;
        }

        public String getGrammarScore() {
            return grammarScore;
        }

        public void setGrammarScore(String grammarScore) {
            this.grammarScore = grammarScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOriginalImage() {
            return originalImage;
        }

        public void setOriginalImage(String originalImage) {
            this.originalImage = originalImage;
        }

        public String getOriginalText() {
            return originalText;
        }

        public void setOriginalText(String originalText) {
            this.originalText = originalText;
        }

        public String getStructureScore() {
            return structureScore;
        }

        public void setStructureScore(String structureScore) {
            this.structureScore = structureScore;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicScore() {
            return topicScore;
        }

        public void setTopicScore(String topicScore) {
            this.topicScore = topicScore;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getWordScore() {
            return wordScore;
        }

        public void setWordScore(String wordScore) {
            this.wordScore = wordScore;
        }
    }
}
