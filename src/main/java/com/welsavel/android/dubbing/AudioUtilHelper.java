/*
 * Routes an audio cut down one of two paths. WAV sources are cut by AudioCutUtil on the calling
 * thread; any other file goes through an asynchronous ffmpeg run that writes 16-bit little-endian
 * PCM. Every outcome, including a missing source, reaches the callback through post, so results
 * arrive on the main thread. getAudioDuration simply hands off to DecodeUtil.
 */
package com.welsavel.android.dubbing;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.welsavel.android.utils.WavMergeUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class AudioUtilHelper {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Duration of a local audio file in milliseconds; 0 when unknown. */
    public static long getAudioDuration(String path) {
        return DecodeUtil.getAudioDuration(path);
    }

    /**
     * Cuts startSec..endSec of srcPath into the WAV file dstPath. A WAV source is cut directly;
     * other formats (mp3, m4a) are decoded by ffmpeg. The callback runs on the main thread.
     */
    public static void cutAudio(final String srcPath, final String dstPath, final float startSec, final float endSec,
                                final AudioCutUtil.AudioCutCallback callback) {
        final File src = new File(srcPath);
        // A missing source is reported without creating any output.
        if (!src.isFile()) {
            post(() -> callback.onCutError("file not found: " + srcPath));
            return;
        }
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
        boolean wav;
        try {
            // A non-null header counts as WAV; an IOException while reading it sends the file down
            // the ffmpeg path instead.
            wav = WavMergeUtil.readInfo(src) != null;
        } catch (IOException e) {
            wav = false;
        }
        if (wav) {
            try {
                AudioCutUtil.cutWav(src, dst, startSec, endSec);
                post(() -> callback.onFinish(dstPath, srcPath));
            } catch (IOException e) {
                post(() -> callback.onCutError(e.getMessage()));
            }
            return;
        }
        // -ss before -i seeks the input, and -t is a length, not an end time: start 1.5 and end 4
        // give "-ss 1.500 -t 2.500". An end before the start gives 0. Locale.US keeps a dot as the
        // decimal separator, and -y overwrites dstPath.
        String[] cmd = new String[]{"-ss", String.format(Locale.US, "%.3f", startSec),
                "-t", String.format(Locale.US, "%.3f", Math.max(0f, endSec - startSec)),
                "-i", srcPath, "-acodec", "pcm_s16le", "-y", dstPath};
        FFmpeg.executeAsync(cmd, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                // Success needs both exit code 0 and an output file on disk.
                if (returnCode == 0 && new File(dstPath).isFile()) {
                    post(() -> callback.onFinish(dstPath, srcPath));
                } else {
                    post(() -> callback.onCutError("ffmpeg returned " + returnCode));
                }
            }
        });
    }

    /**
     * Runs at once when already on the main thread; otherwise queues on the main-looper handler.
     */
    private static void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }
}
