package com.welsavel.android.utils;

import com.welsavel.android.bean.Music;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the ID3v1 tag (the last 128 bytes) of a downloaded mp3: title = course name,
 * artist = manager name, album = album name. Files that are not mp3 audio are left untouched.
 */
public class Mp3Util {

    private static final int TAG_SIZE = 128;

    public static boolean updateTagInfo(String path, Music music) {
        if (path == null || music == null) return false;
        File file = new File(path);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            if (!isMp3(raf)) return false;
            byte[] tag = new byte[TAG_SIZE];
            tag[0] = 'T';
            tag[1] = 'A';
            tag[2] = 'G';
            put(tag, 3, 30, music.getCurriculumName());
            put(tag, 33, 30, music.getManagerName());
            put(tag, 63, 30, music.getAlbumName());
            String date = music.getDate();
            put(tag, 93, 4, date != null && date.length() >= 4 ? date.substring(0, 4) : null);
            tag[127] = (byte) 0xFF; // genre: none
            long len = raf.length();
            raf.seek(hasTag(raf) ? len - TAG_SIZE : len);
            raf.write(tag);
            return true;
        } catch (IOException e) {
            LogUtil.w("Mp3Util", e.toString());
            return false;
        }
    }

    /** Returns "title - artist - album" from the tag, or null when the file has none. */
    public static String getTagInfo(String path) {
        if (path == null) return null;
        try (RandomAccessFile raf = new RandomAccessFile(new File(path), "r")) {
            if (!hasTag(raf)) return null;
            byte[] tag = new byte[TAG_SIZE];
            raf.seek(raf.length() - TAG_SIZE);
            raf.readFully(tag);
            String info = get(tag, 3, 30) + " - " + get(tag, 33, 30) + " - " + get(tag, 63, 30);
            LogUtil.d("Mp3Util", path + ": " + info);
            return info;
        } catch (IOException e) {
            return null;
        }
    }

    /** An ID3v2 header or an MPEG frame sync at the start marks an mp3. */
    private static boolean isMp3(RandomAccessFile raf) throws IOException {
        if (raf.length() < 4) return false;
        byte[] head = new byte[3];
        raf.seek(0);
        raf.readFully(head);
        return (head[0] == 'I' && head[1] == 'D' && head[2] == '3')
                || ((head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0);
    }

    private static boolean hasTag(RandomAccessFile raf) throws IOException {
        if (raf.length() < TAG_SIZE) return false;
        byte[] head = new byte[3];
        raf.seek(raf.length() - TAG_SIZE);
        raf.readFully(head);
        return head[0] == 'T' && head[1] == 'A' && head[2] == 'G';
    }

    /** UTF-8 text cut at a character boundary so it fits the field. */
    private static void put(byte[] tag, int offset, int size, String value) {
        if (value == null) return;
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int n = Math.min(size, bytes.length);
        while (n > 0 && n < bytes.length && (bytes[n] & 0xC0) == 0x80) n--;
        System.arraycopy(bytes, 0, tag, offset, n);
    }

    private static String get(byte[] tag, int offset, int size) {
        int n = 0;
        while (n < size && tag[offset + n] != 0) n++;
        return new String(tag, offset, n, StandardCharsets.UTF_8).trim();
    }
}
