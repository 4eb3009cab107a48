// Stand-in for the Youdao TTS SDK's com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizerParameters
// (not served here).
package com.youdao.speechsynthesizer.online;

public class YoudaoSpeechSynthesizerParameters {
    final String lanType;
    final String voice;
    final float speed;
    final float volume;
    final String filePath;
    final String fileName;

    private YoudaoSpeechSynthesizerParameters(Builder b) {
        lanType = b.lanType;
        voice = b.voice;
        speed = b.speed;
        volume = b.volume;
        filePath = b.filePath;
        fileName = b.fileName;
    }

    public static class Builder {
        private String source;
        private int timeout;
        private String lanType = "en-USA";
        private String voice = "0";
        private float speed = 1f;
        private float volume = 1f;
        private String filePath;
        private String fileName;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder lanType(String lanType) {
            this.lanType = lanType;
            return this;
        }

        public Builder voice(String voice) {
            this.voice = voice;
            return this;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder volume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public YoudaoSpeechSynthesizerParameters build() {
            return new YoudaoSpeechSynthesizerParameters(this);
        }
    }
}
