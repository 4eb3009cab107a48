package com.welsavel.android.dubbing;

import com.welsavel.android.utils.WavMergeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Cuts a time range out of a 16-bit PCM WAV file.
 */
public class AudioCutUtil {

    public interface AudioCutCallback {
        /**
         * @param cutAudioPath the written clip
         * @param srcAudioPath the file it was cut from
         */
        void onFinish(String cutAudioPath, String srcAudioPath);

        void onCutError(String msg);
    }

    /**
     * Writes the samples between startSec and endSec of src to dst as a new WAV. The range is
     * clamped to the file; an empty range gives an IOException.
     */
    public static void cutWav(File src, File dst, float startSec, float endSec) throws IOException {
        WavMergeUtil.WavInfo info = WavMergeUtil.readInfo(src);
        if (info == null || info.bitsPerSample == 0 || info.channels == 0) {
            throw new IOException("not a PCM wav: " + src);
        }
        int frameSize = info.channels * info.bitsPerSample / 8;
        long totalFrames = info.dataLength / frameSize;
        long from = Math.max(0, Math.min(totalFrames, (long) (startSec * info.sampleRate)));
        long to = Math.max(from, Math.min(totalFrames, (long) Math.ceil(endSec * info.sampleRate)));
        long length = (to - from) * frameSize;
        if (length <= 0) {
            throw new IOException("empty range " + startSec + "-" + endSec + " s");
        }
        File parent = dst.getParentFile();
        if (parent != null) parent.mkdirs();
        try (RandomAccessFile in = new RandomAccessFile(src, "r"); OutputStream out = new FileOutputStream(dst)) {
            WavMergeUtil.writeHeader(out, length, info.sampleRate, info.channels, info.bitsPerSample);
            in.seek(info.dataOffset + from * frameSize);
            byte[] buf = new byte[8192];
            long left = length;
            while (left > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) break;
                out.write(buf, 0, n);
                left -= n;
            }
        }
    }
}
