// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters (not served here).
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public class OcrTranslateParameters {
    final Language from;
    final Language to;

    private OcrTranslateParameters(Builder b) {
        from = b.from;
        to = b.to;
    }

    public static class Builder {
        private int timeout;
        private Language from;
        private Language to;

        /**
         * This stub drops the timeout at build(); in the SDK it bounds the online request.
         */
        public Builder timeout(int timeout) {
            this.timeout = timeout;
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

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}
