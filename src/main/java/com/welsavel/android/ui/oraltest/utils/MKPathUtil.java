/*
 * Builds local file paths and bucket object keys for papers, recordings and reports. Paper files
 * go under mp3_root_path/userId/paperId, while recordings and reports go in the mkrecord and
 * mkreport folders under the app root. The local path getters create any missing directories
 * before returning, so calling them touches the disk. The bucket-key methods only join strings.
 */
package com.welsavel.android.ui.oraltest.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager;

import java.io.File;

public class MKPathUtil {

    public static String getAppRootPath() {
        String str = DataCleanManager.appRootPath;
        // Guarantees the root directory exists before any subfolder is built on it.
        if (!FileUtils.isFileExists(str)) FileUtils.createOrExistsDir(str);

        return str;
    }

    /*   userId + File.separator + paperId   */

    public static String getPaperDir(String userId, String paperId) {
        String rootPath = DataCleanManager.mp3_root_path;
        if (!FileUtils.isFileExists(rootPath)) FileUtils.createOrExistsDir(rootPath);

        // For example, userId "u1" and paperId "p9" give <mp3 root>/u1/p9.
        String fileName = rootPath + File.separator + userId + File.separator + paperId;
        if (!FileUtils.isFileExists(fileName)) FileUtils.createOrExistsDir(fileName);

        return fileName;
    }

    public static String getImageUrlFilePath(String userId, String paperId, String imageUrl) {
        String rootPath = DataCleanManager.mp3_root_path;
        if (!FileUtils.isFileExists(rootPath)) FileUtils.createOrExistsDir(rootPath);

        String fileName = rootPath + File.separator + userId + File.separator + paperId;
        if (!FileUtils.isFileExists(fileName)) FileUtils.createOrExistsDir(fileName);

        // Only the last path part of the image URL is kept as the file name. Two URLs ending in
        // the same name therefore map to the same local file.
        return fileName + File.separator + FileUtils.getFileName(imageUrl);
    }

    //  录制
    public static String getRecordFilePath(String fileName) {
        // getAppRootPath creates the root directory first, so only the mkrecord folder may still
        // be missing here.
        String dir = getAppRootPath() + File.separator + "mkrecord";
        if (!FileUtils.isFileExists(dir)) FileUtils.createOrExistsDir(dir);
        return dir + File.separator + fileName;
    }

    //  分析
    public static String getReportFilePath(String fileName) {
        String dir = getAppRootPath() + File.separator + "mkreport";
        if (!FileUtils.isFileExists(dir)) FileUtils.createOrExistsDir(dir);
        // ".txt" is appended, so callers pass the name without an extension.
        return dir + File.separator + fileName + ".txt";
    }

    //  解析
    public static String getPaperXmlPath(String userId, String paperId) {
        // getPaperDir creates the paper folder, so the returned file's parent always exists.
        return getPaperDir(userId, paperId) + File.separator + "paper.xml";
    }

    //  解析
    public static String getPaperZipPath(String userId, String paperId) {
        return getPaperDir(userId, paperId) + File.separator + "paper.zip";
    }

    /**
     * 分析报告上传到Bucket
     * report/user_id/paper_id/report_id/report.txt
     */
    private static String getReportDirOBSPath(String userId, String paperId, String reportId) {
        // Produces a key with a trailing separator, such as report/u1/p9/r3/, ready for a file
        // name to be appended. On Android, File.separator is "/".
        return "report"
                + File.separator
                + userId
                + File.separator
                + paperId
                + File.separator
                + reportId
                + File.separator;
    }

    public static String getReportFileOBSPath(String userId, String paperId, String reportId) {
        return getReportDirOBSPath(userId, paperId, reportId) + "report.txt";
    }

    public static String getRecordFileOBSPath(String userId, String paperId, String reportId, String recordName) {
        // recordName is given without an extension, and ".mp3" is always appended.
        return getReportDirOBSPath(userId, paperId, reportId) + recordName + ".mp3";
    }

    public static String getRecordUrl(String serverPath) {
        // Full http or https URLs are returned unchanged. Anything else is treated as a key
        // relative to the bucket's DNS host.
        if (!StringUtils.isEmpty(serverPath) &&
                (serverPath.startsWith("http://") || serverPath.startsWith("https://"))) {
            return serverPath;
        }
        // A null path becomes an empty string, giving the DNS host followed by a single separator.
        return GlobalVariable.getBucket_CONFIG().getDNS() + File.separator + (serverPath == null ? "" : serverPath);
    }


    public static String getRecordLocalPath(String recordUrl) {

        // Null or empty input returns "" rather than null, and so does the case where no file is
        // found.
        if (StringUtils.isEmpty(recordUrl)) return "";

        // The argument is used as a bare file name inside mkrecord. An existing .mp3 copy wins,
        // and .wav is checked only when no .mp3 exists.
        String mp3RecordPath = MKPathUtil.getRecordFilePath(recordUrl + ".mp3");
        if (FileUtils.isFileExists(mp3RecordPath))
            return mp3RecordPath;


        String wavRecordPath = MKPathUtil.getRecordFilePath(recordUrl + ".wav");
        if (FileUtils.isFileExists(wavRecordPath))
            return wavRecordPath;

        return "";
    }

    public static String getReportVoicePath(String userId, String paperId, String modelVoiceName) {
        // modelVoiceName is used as given, with no extension added.
        return getPaperDir(userId, paperId) + File.separator + modelVoiceName;
    }
}
