/*
 * Holds a bucket name and a DNS string, both null until set.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;

public class BucketConfig implements Serializable {
    private String bucketName;
    private String DNS;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getDNS() {
        return DNS;
    }

    public void setDNS(String DNS) {
        this.DNS = DNS;
    }
}
