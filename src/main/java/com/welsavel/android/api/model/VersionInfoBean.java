/*
 * Serializable pair of a file URL and a version number, both Strings.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {
    private String fileUrl;
    /**
     * Text, so versions must be split and compared part by part; as plain Strings "1.10" sorts
     * before "1.9".
     */
    private String versionNumber;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
