/*
 * Serializable score tree: one Result holds four whole-number scores and a list of Sentences, each
 * Sentences holds a list of Details, and each Details pairs a word with its own overall score.
 * Reading one word's score means walking getResult().getSentences().get(i).getDetails().get(j),
 * and any link in that chain is null if it was never set.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;
import java.util.List;

public class RecordScore implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        /**
         * Unset int scores read as 0, so an absent score cannot be told apart from a real score of
         * 0.
         */
        private int overall;
        private int fluency;
        private int integrity;
        private int pronunciation;
        private List<Sentences> sentences;

        public int getOverall() {
            return overall;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }

        public int getFluency() {
            return fluency;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public int getIntegrity() {
            return integrity;
        }

        public void setIntegrity(int integrity) {
            this.integrity = integrity;
        }

        public int getPronunciation() {
            return pronunciation;
        }

        public void setPronunciation(int pronunciation) {
            this.pronunciation = pronunciation;
        }

        public List<Sentences> getSentences() {
            return sentences;
        }

        public void setSentences(List<Sentences> sentences) {
            this.sentences = sentences;
        }
    }

    /**
     * Static nested, so it is named RecordScore.Sentences and its inner type
     * RecordScore.Sentences.Details.
     */
    public static class Sentences implements Serializable {
        private List<Details> details;

        public List<Details> getDetails() {
            return details;
        }

        public void setDetails(List<Details> details) {
            this.details = details;
        }

        /**
         * One entry per word; its overall is an int and reads 0 when not set.
         */
        public static class Details implements Serializable {
            private String word;
            private int overall;

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public int getOverall() {
                return overall;
            }

            public void setOverall(int overall) {
                this.overall = overall;
            }
        }
    }
}
