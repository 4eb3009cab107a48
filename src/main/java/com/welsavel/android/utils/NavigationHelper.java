package com.welsavel.android.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NavigationHelper {

    /**
     * Asks the media scanner to index every file below path (or path itself), so downloaded
     * tracks and covers show up in other apps. Returns at once; the scan runs in the background.
     */
    public static void scanFileAsync(Context context, String path) {
        if (context == null || path == null) return;
        List<String> files = new ArrayList<>();
        collect(new File(path), files);
        if (!files.isEmpty()) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), files.toArray(new String[0]), null, null);
        }
    }

    private static void collect(File file, List<String> out) {
        if (file.isFile()) {
            out.add(file.getAbsolutePath());
        } else if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) collect(child, out);
            }
        }
    }
}
