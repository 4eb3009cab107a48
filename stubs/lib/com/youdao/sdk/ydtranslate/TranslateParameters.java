// Stand-in for the Youdao SDK's com.youdao.sdk.ydtranslate.TranslateParameters (not served here).
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {
    private final Builder b;

    private TranslateParameters(Builder b) {
        this.b = b;
    }

    public Language getFrom() {
        return b.from;
    }

    public Language getTo() {
        return b.to;
    }

    public String getVoice() {
        return b.voice;
    }

    public static class Builder {
        private String source;
        private Language from;
        private Language to;
        private String sound;
        private String voice;
        private int timeout;

        /**
         * Source, sound and timeout are stored but never read in this stub; in the SDK they shape
         * the online request.
         */
        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public Builder sound(String sound) {
            this.sound = sound;
            return this;
        }

        public Builder voice(String voice) {
            this.voice = voice;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters(this);
        }
    }
}
