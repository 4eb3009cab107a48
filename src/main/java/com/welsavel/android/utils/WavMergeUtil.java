/*
 * Merges WAV files. mergeWav reads each input's layout with readInfo, loads its sample bytes with
 * readData, passes pieces whose rate or channel count differ from the first accepted piece through
 * convert, and gathers all samples in memory. Only after the last piece does it know the total
 * length, so it then writes one header with writeHeader, followed by the gathered data. The first
 * accepted piece fixes the output rate and channel count. Small helpers read and write
 * little-endian 16- and 32-bit fields, the byte order WAV uses.
 */
package com.welsavel.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Joins 16-bit PCM WAV files end to end. Pieces in another sample rate or channel count are
 * converted to the format of the first piece.
 */
public class WavMergeUtil {

    /** Format and data location of one WAV file. */
    public static class WavInfo {
        public int channels;
        public int sampleRate;
        public int bitsPerSample;
        /**
         * dataOffset is the file position of the first sample byte; dataLength is clipped to the
         * bytes the file really holds.
         */
        public long dataOffset;
        public long dataLength;
    }

    /**
     * Writes the concatenation of inputs to output. Missing or empty pieces are skipped.
     *
     * @throws IOException when no piece is a readable 16-bit PCM WAV, or on write failure
     */
    public static void mergeWav(List<File> inputs, File output) throws IOException {
        WavInfo target = null;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (File file : inputs) {
            // A canonical header alone is 44 bytes, so files of that size or less carry no samples
            // and are skipped rather than rejected.
            if (file == null || !file.isFile() || file.length() <= 44) continue;
            WavInfo info = readInfo(file);
            // One unreadable or non-16-bit piece aborts the whole merge before the output is
            // opened.
            if (info == null || info.bitsPerSample != 16) {
                throw new IOException("not a 16-bit PCM wav: " + file);
            }
            byte[] data = readData(file, info);
            if (target == null) {
                target = info;
            } else if (info.channels != target.channels || info.sampleRate != target.sampleRate) {
                // Only a differing rate or channel count triggers conversion; the bit depth is
                // already 16.
                data = convert(data, info, target);
            }
            pcm.write(data);
        }
        if (target == null) {
            throw new IOException("no wav to merge");
        }
        File parent = output.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(output)) {
            // pcm.size() is the total of all converted pieces, which the header needs.
            writeHeader(out, pcm.size(), target.sampleRate, target.channels, 16);
            pcm.writeTo(out);
        }
    }

    /** Reads the "fmt " and "data" chunks of a RIFF/WAVE file; null when it is not one. */
    public static WavInfo readInfo(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[12];
            if (raf.read(head) != 12 || !"RIFF".equals(new String(head, 0, 4, "US-ASCII"))
                    || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
                return null;
            }
            WavInfo info = new WavInfo();
            boolean fmt = false;
            byte[] chunk = new byte[8];
            while (raf.read(chunk) == 8) {
                String id = new String(chunk, 0, 4, "US-ASCII");
                // Masking reads the size as an unsigned 32-bit value.
                long size = le32(chunk, 4) & 0xffffffffL;
                long body = raf.getFilePointer();
                if ("fmt ".equals(id)) {
                    byte[] f = new byte[16];
                    raf.readFully(f);
                    int audioFormat = le16(f, 0);
                    // 1 is plain PCM and 0xFFFE the extensible form. Only the first 16 fmt bytes
                    // are read, and the seek below skips any extension.
                    if (audioFormat != 1 && audioFormat != 0xFFFE) return null;
                    info.channels = le16(f, 2);
                    info.sampleRate = le32(f, 4);
                    info.bitsPerSample = le16(f, 14);
                    fmt = true;
                } else if ("data".equals(id)) {
                    info.dataOffset = body;
                    // A header that claims more data than the file has, as in a cut-off recording,
                    // is clipped to what remains.
                    info.dataLength = Math.min(size, raf.length() - body);
                    // A data chunk that comes before any fmt chunk yields null.
                    return fmt ? info : null;
                }
                // Chunks are padded to even length, so a 9-byte chunk moves the pointer 10 bytes
                // past its body.
                raf.seek(body + size + (size & 1));
            }
            return null;
        }
    }

    public static byte[] readData(File file, WavInfo info) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] data = new byte[(int) info.dataLength];
            raf.seek(info.dataOffset);
            raf.readFully(data);
            return data;
        }
    }

    /** Writes a 44-byte PCM WAV header for dataLength bytes of samples. */
    public static void writeHeader(OutputStream out, long dataLength, int sampleRate, int channels, int bits) throws IOException {
        // Example: 16000 Hz mono 16-bit gives 32000 bytes per second and 2 bytes per frame.
        int byteRate = sampleRate * channels * bits / 8;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        putLe32(h, 4, (int) (dataLength + 36));
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putLe32(h, 16, 16);
        putLe16(h, 20, 1);
        putLe16(h, 22, channels);
        putLe32(h, 24, sampleRate);
        putLe32(h, 28, byteRate);
        putLe16(h, 32, channels * bits / 8);
        putLe16(h, 34, bits);
        put(h, 36, "data");
        putLe32(h, 40, (int) dataLength);
        out.write(h);
    }

    /** Linear resampling and channel mixing of 16-bit samples from one format to another. */
    private static byte[] convert(byte[] data, WavInfo from, WavInfo to) {
        int inFrames = data.length / (2 * from.channels);
        // Example: 44100 input frames at 44100 Hz become 16000 frames at 16000 Hz. Output frame o
        // reads input position o * 2.75625 and blends frames i0 and i1 by frac.
        long outFrames = (long) inFrames * to.sampleRate / from.sampleRate;
        byte[] out = new byte[(int) (outFrames * 2 * to.channels)];
        for (int o = 0; o < outFrames; o++) {
            double pos = (double) o * from.sampleRate / to.sampleRate;
            int i0 = (int) pos;
            // Clamped so the last output frames blend the final input frame with itself.
            int i1 = Math.min(i0 + 1, inFrames - 1);
            double frac = pos - i0;
            for (int c = 0; c < to.channels; c++) {
                // With more output than input channels, the extra channels repeat the last input
                // channel, so mono becomes two equal channels.
                int srcC = Math.min(c, from.channels - 1);
                double v;
                // Only a downmix to mono averages all input channels; other reductions keep the
                // first channels.
                if (to.channels == 1 && from.channels > 1) {
                    v = (mono(data, i0, from.channels) * (1 - frac) + mono(data, i1, from.channels) * frac);
                } else {
                    v = sample(data, i0, srcC, from.channels) * (1 - frac) + sample(data, i1, srcC, from.channels) * frac;
                }
                // Rounded and clamped to the 16-bit range before the low and high bytes are
                // stored.
                int s = (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(v)));
                int idx = (o * to.channels + c) * 2;
                out[idx] = (byte) s;
                out[idx + 1] = (byte) (s >> 8);
            }
        }
        return out;
    }

    private static double mono(byte[] data, int frame, int channels) {
        double sum = 0;
        for (int c = 0; c < channels; c++) sum += sample(data, frame, c, channels);
        return sum / channels;
    }

    private static int sample(byte[] data, int frame, int channel, int channels) {
        int idx = (frame * channels + channel) * 2;
        // The low byte is masked to unsigned and the high byte left signed, so the short cast
        // yields the signed sample.
        return (short) ((data[idx] & 0xff) | (data[idx + 1] << 8));
    }

    private static int le16(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8);
    }

    private static int le32(byte[] b, int o) {
        return (b[o] & 0xff) | ((b[o + 1] & 0xff) << 8) | ((b[o + 2] & 0xff) << 16) | ((b[o + 3] & 0xff) << 24);
    }

    private static void put(byte[] b, int o, String s) {
        // Chunk tags are four ASCII characters, each written as one byte.
        for (int i = 0; i < 4; i++) b[o + i] = (byte) s.charAt(i);
    }

    private static void putLe16(byte[] b, int o, int v) {
        b[o] = (byte) v;
        b[o + 1] = (byte) (v >> 8);
    }

    private static void putLe32(byte[] b, int o, int v) {
        putLe16(b, o, v);
        putLe16(b, o + 2, v >> 16);
    }
}
