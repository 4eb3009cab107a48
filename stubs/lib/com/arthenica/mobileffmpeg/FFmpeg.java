// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (not served here; native ffmpeg).
// It carries out, in Java, the command forms the app builds: "-i in.wav [-ss s] [-t s] -y out.<any>"
// writes the (cut) PCM of the WAV input as a WAV file at the output path, whatever its extension,
// so the next step reads a real file of the input's length; "-i audio -i video -map 0:a -map 1:v
// ... -y out.mp4" copies the video input's container as the output (the audio track is not muxed
// in). Return codes as ffmpeg: 0 success, 1 failure. Async callbacks arrive on the main thread.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    private static final AtomicLong NEXT_ID = new AtomicLong(3000);

    public static long executeAsync(final String command, final ExecuteCallback callback) {
        // Splits the command on whitespace only, so a quoted path that contains spaces becomes
        // several arguments, whereas mobile-ffmpeg honours quotes when it parses a command string.
        return executeAsync(command.trim().split("\\s+"), callback);
    }

    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long id = NEXT_ID.getAndIncrement();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int rc = execute(arguments);
                if (callback == null) return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.apply(id, rc);
                    }
                });
            }
        }, "FFmpeg-" + id).start();
        return id;
    }

    private static int execute(String[] args) {
        try {
            List<String> inputs = new ArrayList<>();
            double ss = 0, t = -1;
            boolean overwrite = false;
            int videoInput = -1;
            String output = null;
            for (int i = 0; i < args.length; i++) {
                String a = args[i];
                // Values after -ss and -t must be plain seconds: a time such as 00:01:30, which
                // ffmpeg accepts, throws here and the run fails with 1.
                if ("-i".equals(a)) inputs.add(args[++i]);
                else if ("-ss".equals(a)) ss = Double.parseDouble(args[++i]);
                else if ("-t".equals(a)) t = Double.parseDouble(args[++i]);
                else if ("-y".equals(a)) overwrite = true;
                else if ("-map".equals(a)) {
                    String m = args[++i];
                    if (m.endsWith(":v")) videoInput = Integer.parseInt(m.substring(0, m.indexOf(':')));
                } else if (a.matches("-(n|vn|an|sn|hide_banner|nostdin)")) {
                    overwrite = overwrite && !"-n".equals(a);
                } else if (a.startsWith("-")) i++;
                else output = a;
            }
            if (inputs.isEmpty() || output == null) return 1;
            File out = new File(output);
            if (out.exists() && !overwrite) return 1;
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            // Without a -map naming the video input, the first input that is not a WAV file is
            // copied whole, where ffmpeg would instead pick its default streams from all inputs.
            for (int i = 0; videoInput < 0 && inputs.size() > 1 && i < inputs.size(); i++) {
                if (!isWav(new File(inputs.get(i)))) videoInput = i;
            }
            if (videoInput >= 0) return copy(new File(inputs.get(videoInput)), out);
            return cutWav(new File(inputs.get(0)), ss, t, out);
        } catch (Exception e) {
            return 1;
        }
    }

    private static boolean isWav(File f) {
        try (InputStream in = new FileInputStream(f)) {
            byte[] h = new byte[12];
            return in.read(h) == 12 && new String(h, 0, 4, "ISO-8859-1").equals("RIFF")
                    && new String(h, 8, 4, "ISO-8859-1").equals("WAVE");
        } catch (IOException e) {
            return false;
        }
    }

    private static int copy(File in, File out) throws IOException {
        if (!in.isFile()) return 1;
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[65536];
            for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return 0;
    }

    private static int le(RandomAccessFile raf, int bytes) throws IOException {
        int v = 0;
        for (int i = 0; i < bytes; i++) v |= raf.read() << (8 * i);
        return v;
    }

    private static int cutWav(File in, double ss, double t, File out) throws IOException {
        if (!isWav(in)) return 1;
        try (RandomAccessFile raf = new RandomAccessFile(in, "r")) {
            int channels = 0, rate = 0, bits = 0;
            long pos = 12;
            while (pos + 8 <= raf.length()) {
                raf.seek(pos);
                byte[] id = new byte[4];
                raf.readFully(id);
                long size = le(raf, 4) & 0xffffffffL;
                String name = new String(id, "ISO-8859-1");
                if ("fmt ".equals(name)) {
                    raf.skipBytes(2);
                    channels = le(raf, 2);
                    rate = le(raf, 4);
                    raf.skipBytes(6);
                    bits = le(raf, 2);
                } else if ("data".equals(name) && rate > 0) {
                    int block = channels * bits / 8;
                    long total = Math.min(size, raf.length() - pos - 8) / block;
                    long from = Math.min(total, Math.round(ss * rate));
                    long frames = t < 0 ? total - from : Math.min(total - from, Math.round(t * rate));
                    raf.seek(pos + 8 + from * block);
                    writeWav(raf, frames * block, channels, rate, bits, out);
                    return 0;
                }
                pos += 8 + size + (size & 1);
            }
        }
        return 1;
    }

    private static void writeWav(RandomAccessFile src, long dataLen, int channels, int rate, int bits, File out)
            throws IOException {
        try (DataOutputStream os = new DataOutputStream(new java.io.BufferedOutputStream(new FileOutputStream(out)))) {
            int block = channels * bits / 8;
            os.writeBytes("RIFF");
            os.writeInt(Integer.reverseBytes((int) (36 + dataLen)));
            os.writeBytes("WAVEfmt ");
            os.writeInt(Integer.reverseBytes(16));
            os.writeShort(Short.reverseBytes((short) 1));
            os.writeShort(Short.reverseBytes((short) channels));
            os.writeInt(Integer.reverseBytes(rate));
            os.writeInt(Integer.reverseBytes(rate * block));
            os.writeShort(Short.reverseBytes((short) block));
            os.writeShort(Short.reverseBytes((short) bits));
            os.writeBytes("data");
            os.writeInt(Integer.reverseBytes((int) dataLen));
            byte[] buf = new byte[65536];
            long left = dataLen;
            while (left > 0) {
                int n = src.read(buf, 0, (int) Math.min(buf.length, left));
                if (n <= 0) break;
                os.write(buf, 0, n);
                left -= n;
            }
        }
    }
}
