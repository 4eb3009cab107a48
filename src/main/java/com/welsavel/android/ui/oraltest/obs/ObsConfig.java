/*
 * Constants for an object storage client: a key pair, a bucket name and the object name used for
 * reports.
 */
package com.welsavel.android.ui.oraltest.obs;

import com.welsavel.android.common.GlobalVariable;

public class ObsConfig {
    final static String APP_KEY = "YOUR_OBS_ACCESS_KEY";
    final static String SECRET_KEY = "YOUR_OBS_SECRET_KEY";
    /**
     * Read from GlobalVariable once, when the class is first initialized, so later changes to the
     * bucket config are not seen here.
     */
    final static public String MOKAO_BUCKET = GlobalVariable.getBucket_CONFIG().getBucketName();
    final static public String MOKAO_OBJECT_REPORT = "report";
}
