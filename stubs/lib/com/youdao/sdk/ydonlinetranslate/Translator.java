// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.Translator (not served here): answers
// from the stand-in word list (WordList). A single English word found there gets its senses and
// phonetics; any other input is translated word by word (unknown words kept). English input is
// turned to Chinese, Chinese input to English, whatever from/to say when they disagree with the
// text. The speak URLs are WAV files the TTS stand-in writes from the text. The listener is called
// on the main thread.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;
import com.youdao.sdk.ydtranslate.WordList;
import com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer;

import java.io.File;
import java.util.Collections;

public class Translator {
    private final TranslateParameters params;

    private Translator(TranslateParameters params) {
        this.params = params;
    }

    public static Translator getInstance(TranslateParameters params) {
        return new Translator(params);
    }

    public void lookup(final String input, final String requestId, final TranslateListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Translate result = input == null || input.trim().isEmpty() ? null : translate(input.trim());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) listener.onError(TranslateErrorCode.INPUT_PARAM_ILLEGAL, requestId);
                        else listener.onResult(result, input, requestId);
                    }
                });
            }
        }, "YoudaoTranslate").start();
    }

    private Translate translate(String query) {
        boolean toChinese = !WordList.isChinese(query);
        WordList.Entry entry = toChinese && query.matches("[A-Za-z'-]+") ? WordList.lookup(query) : null;
        String translation = entry != null ? entry.first() : WordList.translate(query, toChinese);
        String ukUrl = speak(query, "en-GBR", "uk");
        String usUrl = speak(query, "en-USA", "us");
        String resultUrl = speak(translation, toChinese ? "zh-CHS" : "en-USA", "result");
        return new Translate(query, Collections.singletonList(translation),
                entry == null ? null : entry.explains, entry == null ? null : entry.uk,
                entry == null ? null : entry.us, ukUrl, usUrl, resultUrl);
    }

    static String speak(String text, String lanType, String tag) {
        try {
            File out = new File(YouDaoApplication.cacheDir(),
                    tag + "_" + Integer.toHexString(text.hashCode()) + ".wav");
            YoudaoSpeechSynthesizer.write(text, lanType, 1f, 1f, out);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
