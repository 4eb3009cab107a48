package com.welsavel.android.utils;

import com.welsavel.android.ui.oraltest.utils.MKPathUtil;

import java.io.File;

/**
 * Local files of one dubbing album, all under &lt;app root&gt;/dubbing/&lt;albumId&gt;/.
 */
public class DubbingPathUtil {

    private static String albumDir(Object albumId) {
        File dir = new File(MKPathUtil.getAppRootPath() + File.separator + "dubbing" + File.separator + albumId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** The downloaded original video. */
    public static String dubbingMp4Path(Object albumId) {
        return albumDir(albumId) + "video.mp4";
    }

    /** The downloaded original sound track. */
    public static String dubbingMp3Path(Object albumId) {
        return albumDir(albumId) + "sound.mp3";
    }

    /** True when both downloaded files are present and not empty. */
    public static boolean dubingFileResExists(Object albumId) {
        File mp4 = new File(dubbingMp4Path(albumId));
        File mp3 = new File(dubbingMp3Path(albumId));
        return mp4.isFile() && mp4.length() > 0 && mp3.isFile() && mp3.length() > 0;
    }

    /** Folder (ending with a separator) holding one recording per card. */
    public static String dubingRecordPath(Object albumId) {
        File dir = new File(albumDir(albumId) + "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** The original sound before the first card, cut to wav. */
    public static String dubbingCutWavPath(Object albumId) {
        return albumDir(albumId) + "cut.wav";
    }

    public static String dubbingMergeWavPath(Object albumId) {
        return albumDir(albumId) + "merge.wav";
    }

    public static String dubbingMergeMp3Path(Object albumId) {
        return albumDir(albumId) + "merge.mp3";
    }

    public static String dubbingMergeM4APath(Object albumId) {
        return albumDir(albumId) + "merge.m4a";
    }

    /** The original video with the merged dubbing as its sound track. */
    public static String dubbingMergeMP4Path(Object albumId) {
        return albumDir(albumId) + "merge.mp4";
    }
}
