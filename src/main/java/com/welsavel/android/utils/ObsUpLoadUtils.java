package com.welsavel.android.utils;

import com.welsavel.android.ui.oraltest.utils.MKPathUtil;

import java.io.File;

/**
 * Object-key prefix and local staging files for the uploads to the object store.
 */
public class ObsUpLoadUtils {

    /**
     * Prefix put before "&lt;userId&gt;/..." in every object key. Test back ends keep their objects
     * under "test/"; the production config clears it (see BaseDbActivity.getAppConfig).
     */
    public static String MOKAO_OBJECT_USERID = "test/";

    private static final String UPLOAD_DIR = MKPathUtil.getAppRootPath() + File.separator + "upload";

    /** Shared staging file for word-score JSON before it is uploaded. */
    public static String txtPath = UPLOAD_DIR + File.separator + "words.txt";

    /** Shared recording file that is uploaded as the user's audio. */
    public static String audioPath = UPLOAD_DIR + File.separator + "record.mp3";

    static {
        new File(UPLOAD_DIR).mkdirs();
    }

    /** A new staging file for one upload of word scores, so parallel uploads don't overwrite. */
    public static String getUniqueTxtPath() {
        return uniquePath(".txt");
    }

    /** A new staging file for one merged (wav) recording. */
    public static String getUniqueAudioPath() {
        return uniquePath(".wav");
    }

    private static int seq;

    private static synchronized String uniquePath(String suffix) {
        File dir = new File(UPLOAD_DIR);
        dir.mkdirs();
        File file;
        do {
            file = new File(dir, System.currentTimeMillis() + "_" + (seq++) + suffix);
        } while (file.exists());
        return file.getAbsolutePath();
    }
}
