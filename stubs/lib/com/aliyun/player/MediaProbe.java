// Part of the Aliyun player stand-in (not an SDK class): reads a media item's duration from the
// media itself - MediaMetadataRetriever where it answers, else the WAV header, the MP4 'mvhd' box
// or the MP3 bit rate and file length. A URL is fetched to a temporary file first.
package com.aliyun.player;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

final class MediaProbe {

    private MediaProbe() {
    }

    /** Duration in ms, or -1 when the media cannot be read. */
    static long durationMs(String uri) {
        if (uri == null || uri.isEmpty()) return -1;
        boolean remote = uri.startsWith("http://") || uri.startsWith("https://");
        String path = uri.startsWith("file://") ? uri.substring(7) : uri;
        long d = fromRetriever(path, remote);
        if (d > 0) return d;
        if (!remote) return fromFile(new File(path));
        File tmp = null;
        try {
            tmp = File.createTempFile("aliprobe", null);
            HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            if (c.getResponseCode() / 100 != 2) return -1;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return fromFile(tmp);
        } catch (Exception e) {
            return -1;
        } finally {
            if (tmp != null) tmp.delete();
        }
    }

    private static long fromRetriever(String path, boolean remote) {
        MediaMetadataRetriever r = null;
        try {
            r = new MediaMetadataRetriever();
            if (remote) r.setDataSource(path, new HashMap<String, String>());
            else r.setDataSource(path);
            String s = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return s == null ? -1 : Long.parseLong(s.trim());
        } catch (Throwable t) {
            return -1;
        } finally {
            try {
                if (r != null) r.release();
            } catch (Throwable ignored) {
            }
        }
    }

    static long fromFile(File f) {
        if (!f.isFile()) return -1;
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            byte[] h = new byte[12];
            if (raf.read(h) < 12) return -1;
            String riff = new String(h, 0, 4, "ISO-8859-1");
            String box = new String(h, 4, 4, "ISO-8859-1");
            if ("RIFF".equals(riff)) return wav(raf);
            if ("ftyp".equals(box)) return mp4(raf, 0, raf.length());
            return mp3(raf, h);
        } catch (Exception e) {
            return -1;
        }
    }

    private static int le32(RandomAccessFile raf) throws Exception {
        return raf.read() | raf.read() << 8 | raf.read() << 16 | raf.read() << 24;
    }

    private static long wav(RandomAccessFile raf) throws Exception {
        long byteRate = 0;
        long pos = 12;
        while (pos + 8 <= raf.length()) {
            raf.seek(pos);
            byte[] id = new byte[4];
            raf.readFully(id);
            long size = le32(raf) & 0xffffffffL;
            String name = new String(id, "ISO-8859-1");
            if ("fmt ".equals(name)) {
                raf.skipBytes(8);
                byteRate = le32(raf) & 0xffffffffL;
            } else if ("data".equals(name) && byteRate > 0) {
                long data = Math.min(size, raf.length() - pos - 8);
                return data * 1000 / byteRate;
            }
            pos += 8 + size + (size & 1);
        }
        return -1;
    }

    private static long mp4(RandomAccessFile raf, long start, long end) throws Exception {
        long pos = start;
        while (pos + 8 <= end) {
            raf.seek(pos);
            long size = raf.readInt() & 0xffffffffL;
            byte[] t = new byte[4];
            raf.readFully(t);
            String type = new String(t, "ISO-8859-1");
            int head = 8;
            if (size == 1) {
                size = raf.readLong();
                head = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < head) return -1;
            if ("moov".equals(type)) return mp4(raf, pos + head, pos + size);
            if ("mvhd".equals(type)) {
                int version = raf.read();
                raf.skipBytes(3);
                long scale, dur;
                if (version == 1) {
                    raf.skipBytes(16);
                    scale = raf.readInt() & 0xffffffffL;
                    dur = raf.readLong();
                } else {
                    raf.skipBytes(8);
                    scale = raf.readInt() & 0xffffffffL;
                    dur = raf.readInt() & 0xffffffffL;
                }
                return scale == 0 ? -1 : dur * 1000 / scale;
            }
            pos += size;
        }
        return -1;
    }

    private static final int[] MP3_V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MP3_V2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    private static long mp3(RandomAccessFile raf, byte[] h) throws Exception {
        long start = 0;
        if (h[0] == 'I' && h[1] == 'D' && h[2] == '3') {
            start = 10 + ((h[6] & 0x7f) << 21 | (h[7] & 0x7f) << 14 | (h[8] & 0x7f) << 7 | (h[9] & 0x7f));
        }
        raf.seek(start);
        byte[] buf = new byte[8192];
        int n = raf.read(buf);
        for (int i = 0; i + 3 < n; i++) {
            if ((buf[i] & 0xff) != 0xff || (buf[i + 1] & 0xe0) != 0xe0) continue;
            int version = (buf[i + 1] >> 3) & 3;
            int layer = (buf[i + 1] >> 1) & 3;
            int index = (buf[i + 2] >> 4) & 0xf;
            if (layer != 1 || version == 1 || index == 0 || index == 15) continue;
            int kbps = version == 3 ? MP3_V1_L3[index] : MP3_V2_L3[index];
            return (raf.length() - start - i) * 8 / kbps;
        }
        return -1;
    }
}
