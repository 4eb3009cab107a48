/*
 * Speaks text through one TextToSpeech engine kept in static fields, built on first use and
 * rebuilt after a failed init. Text requested before the engine is ready waits in pendingText, and
 * the init callback speaks it; a newer request replaces it, and stopPlayConvertVoice drops it. The
 * playing flag changes only through setPlaying, which tells registered listeners on the main
 * thread and only when the value really changes. The engine's progress callbacks post their
 * updates to the main handler. Every request first stops the current utterance.
 */
package com.welsavel.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads a reference answer aloud with the platform text-to-speech engine. One utterance plays at
 * a time across the app; listeners hear when it starts and stops (on the main thread).
 */
public class TtsConvertUtil {

    public interface TtsStatusListener {
        void onStart();

        void onStop();
    }

    private static final String UTTERANCE_ID = "tts_convert";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<TtsStatusListener> listeners = new ArrayList<>();
    private static TextToSpeech tts;
    /**
     * ready and initFailed are set by the init callback; initFailed makes the next request shut
     * down the engine and build a new one.
     */
    private static boolean ready;
    private static boolean initFailed;
    private static String pendingText;
    private static boolean playing;

    public static void textConvertVoice(Context context, String text) {
        if (TextUtils.isEmpty(text)) return;
        stopPlayConvertVoice();
        if (tts == null || initFailed) {
            if (tts != null) tts.shutdown();
            initFailed = false;
            pendingText = text;
            // The callback reads pendingText when init finishes, so if another request arrives in
            // between, that newer text is the one spoken.
            tts = new TextToSpeech(context.getApplicationContext(), status -> {
                ready = status == TextToSpeech.SUCCESS;
                initFailed = !ready;
                if (ready) {
                    tts.setLanguage(Locale.US);
                    tts.setOnUtteranceProgressListener(progressListener);
                    if (pendingText != null) {
                        speak(pendingText);
                    }
                }
                // Also cleared on failure, so text requested during a failed init is dropped.
                pendingText = null;
            });
        } else if (ready) {
            speak(text);
        } else {
            pendingText = text;
        }
    }

    private static void speak(String text) {
        setPlaying(true);
        // QUEUE_FLUSH drops anything still queued. If the engine refuses the text, the flag goes
        // back so listeners get onStop.
        if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID) != TextToSpeech.SUCCESS) {
            setPlaying(false);
        }
    }

    public static void stopPlayConvertVoice() {
        pendingText = null;
        // Before init completes there is nothing to stop, and clearing pendingText is enough.
        if (tts != null && ready) {
            tts.stop();
        }
        setPlaying(false);
    }

    public static boolean getTtsPlayStatus() {
        return playing;
    }

    public static void setTtsStatusListener(TtsStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void clearTtsStatusListener(TtsStatusListener listener) {
        listeners.remove(listener);
    }

    private static void setPlaying(boolean value) {
        // Repeated values are ignored, so listeners get alternating onStart and onStop.
        if (playing == value) return;
        playing = value;
        Runnable notify = () -> {
            // Iterates a copy, so a listener may unregister itself from inside its callback.
            for (TtsStatusListener l : new ArrayList<>(listeners)) {
                if (value) l.onStart();
                else l.onStop();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) notify.run();
        else mainHandler.post(notify);
    }

    private static final UtteranceProgressListener progressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            // Engine callbacks arrive off the main thread; posting keeps the flag's writes on the
            // main thread.
            mainHandler.post(() -> setPlaying(true));
        }

        @Override
        public void onDone(String utteranceId) {
            mainHandler.post(() -> setPlaying(false));
        }

        @Override
        public void onError(String utteranceId) {
            mainHandler.post(() -> setPlaying(false));
        }
    };
}
