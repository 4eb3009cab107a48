package com.welsavel.android.dubbing;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.WavMergeUtil;

import java.io.File;
import java.util.HashMap;

public class DecodeUtil {

    /**
     * Duration in milliseconds of a local audio/video file or a http(s) URL; 0 when unknown.
     * WAV files are measured from their header, everything else through MediaMetadataRetriever
     * (which reads from the network for URLs, so call it off the main thread).
     */
    public static long getAudioDuration(String path) {
        if (TextUtils.isEmpty(path)) return 0;
        boolean remote = path.startsWith("http://") || path.startsWith("https://");
        if (!remote) {
            File file = new File(path);
            if (!file.isFile()) return 0;
            try {
                WavMergeUtil.WavInfo info = WavMergeUtil.readInfo(file);
                if (info != null && info.sampleRate > 0 && info.channels > 0 && info.bitsPerSample > 0) {
                    long bytesPerSecond = (long) info.sampleRate * info.channels * info.bitsPerSample / 8;
                    return info.dataLength * 1000 / bytesPerSecond;
                }
            } catch (Exception e) {
                LogUtil.w("DecodeUtil", e.toString());
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (remote) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            LogUtil.w("DecodeUtil", e.toString());
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
