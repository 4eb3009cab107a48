// Stand-in for the Youdao TTS SDK's com.youdao.speechsynthesizer.online.YoudaoSpeechSynthesizer (not
// served here). It does not speak: synthesizeAndCache writes a 16 kHz mono WAV of tones, one per
// syllable (English vowel group, or Chinese character) with pauses between words and at
// punctuation, so its length follows from the text, its speed and its language; pitches follow the
// characters. The file is <filePath><fileName>.wav (the app cache when no path is given). The
// listener is called on the main thread.
package com.youdao.speechsynthesizer.online;

import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.app.YouDaoApplication;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YoudaoSpeechSynthesizer {
    private static final int RATE = 16000;
    private final YoudaoSpeechSynthesizerParameters params;

    private YoudaoSpeechSynthesizer(YoudaoSpeechSynthesizerParameters params) {
        this.params = params;
    }

    public static YoudaoSpeechSynthesizer getInstance(YoudaoSpeechSynthesizerParameters params) {
        return new YoudaoSpeechSynthesizer(params);
    }

    public void synthesizeAndCache(final String text, final YoudaoSpeechSynthesizerListener listener,
                                   final String requestId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = params.filePath == null ? YouDaoApplication.cacheDir() : new File(params.filePath);
                String name = params.fileName == null ? "tts" + Integer.toHexString(String.valueOf(text).hashCode()) : params.fileName;
                File out = new File(dir, name + ".wav");
                TTSErrorCode error = null;
                int ms = 0;
                if (text == null || text.trim().isEmpty()) {
                    error = TTSErrorCode.INPUT_PARAM_ILLEGAL;
                } else {
                    try {
                        ms = write(text, params.lanType, params.speed, params.volume, out);
                    } catch (IOException e) {
                        error = TTSErrorCode.SAVE_FILE_ERROR;
                    }
                }
                final TTSErrorCode err = error;
                final int duration = ms;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (err != null) listener.onError(err, text, 0, requestId);
                        else listener.onResult(new TTSResult(out.getAbsolutePath()), text, duration, requestId);
                    }
                });
            }
        }, "YoudaoTTS").start();
    }

    /** Writes the "speech" of text to out; returns its length in ms. */
    public static int write(String text, String lanType, float speed, float volume, File out) throws IOException {
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        float rate = speed > 0 ? speed : 1f;
        int syllable = (int) (RATE * 0.22f / rate);
        int gap = (int) (RATE * 0.08f / rate);
        int pause = (int) (RATE * 0.25f / rate);
        boolean english = lanType == null || !lanType.startsWith("zh");
        StringBuilder units = new StringBuilder();
        int samples = 0;
        boolean inVowels = false;
        for (char c : text.toCharArray()) {
            boolean vowel = "aeiouyAEIOUY".indexOf(c) >= 0;
            if ((c >= 0x4E00 && c <= 0x9FA5) || Character.isDigit(c)) {
                units.append('C').append(c);
                samples += syllable + gap;
            } else if (Character.isLetter(c)) {
                if (vowel && !inVowels) {
                    units.append('S').append(c);
                    samples += syllable;
                }
            } else if (Character.isWhitespace(c)) {
                units.append('G');
                samples += gap;
            } else if (",.?!;:，。？！；：、".indexOf(c) >= 0) {
                units.append('P');
                samples += pause;
            }
            inVowels = vowel;
        }
        if (samples == 0) {
            units.append('C').append(text.charAt(0));
            samples = syllable + gap;
        }
        float amp = 9000f * Math.max(0f, Math.min(1f, volume));
        try (DataOutputStream os = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(out)))) {
            int dataLen = samples * 2;
            os.writeBytes("RIFF");
            os.writeInt(Integer.reverseBytes(36 + dataLen));
            os.writeBytes("WAVEfmt ");
            os.writeInt(Integer.reverseBytes(16));
            os.writeShort(Short.reverseBytes((short) 1));
            os.writeShort(Short.reverseBytes((short) 1));
            os.writeInt(Integer.reverseBytes(RATE));
            os.writeInt(Integer.reverseBytes(RATE * 2));
            os.writeShort(Short.reverseBytes((short) 2));
            os.writeShort(Short.reverseBytes((short) 16));
            os.writeBytes("data");
            os.writeInt(Integer.reverseBytes(dataLen));
            for (int i = 0; i < units.length(); i++) {
                char u = units.charAt(i);
                if (u == 'S' || u == 'C') {
                    char c = units.charAt(++i);
                    double freq = (english ? 110 : 160) + (c % 40) * 4;
                    for (int n = 0; n < syllable; n++) {
                        double env = Math.sin(Math.PI * n / syllable);
                        os.writeShort(Short.reverseBytes((short) (amp * env * Math.sin(2 * Math.PI * freq * n / RATE))));
                    }
                    if (u == 'C') writeSilence(os, gap);
                } else {
                    writeSilence(os, u == 'G' ? gap : pause);
                }
            }
        }
        return (int) (samples * 1000L / RATE);
    }

    private static void writeSilence(DataOutputStream os, int samples) throws IOException {
        for (int n = 0; n < samples; n++) os.writeShort(0);
    }
}
