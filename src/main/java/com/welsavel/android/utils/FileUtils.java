package com.welsavel.android.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Writes text as UTF-8 to path, replacing any earlier content and creating missing parent
     * folders. Returns false when the file cannot be written.
     */
    public static boolean writeText(String path, String text) {
        if (path == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
            writer.write(text == null ? "" : text);
            return true;
        } catch (IOException e) {
            LogUtil.w("FileUtils", e.toString());
            return false;
        }
    }
}
