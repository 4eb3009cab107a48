/*
 * Carries a RowsBean of configuration values: seven String entries and three Integer entries, each
 * with a plain getter and setter and no defaults or checks.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class SystemConfigResponse extends BaseResponse {

    /**
     * Null until setRows is called, so getRows().getOpenMall() throws NullPointerException when no
     * RowsBean was set.
     */
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * String entries are kept as given; nothing here checks that any of them holds a URL,
         * readable text or a particular format.
         */
        private String bucketConfig;
        private String question;
        private String buyVip;
        private String privacyPolicy;
        private String userAgreement;
        private String about;
        private String video;
        /**
         * The three Integer entries can be null, so comparing one with an int, as in getOpenMall()
         * == 1, unboxes it and throws NullPointerException when the value is absent.
         */
        private Integer androidReviewStatus;//安卓审核标识
        private Integer openMall;
        /**
         * The accessors keep this upper-case spelling, getADD_PHONE_LIMIT and setADD_PHONE_LIMIT,
         * unlike the camel-case names of the other entries.
         */
        private Integer ADD_PHONE_LIMIT;

        public Integer getOpenMall() {
            return openMall;
        }

        public void setOpenMall(Integer openMall) {
            this.openMall = openMall;
        }

        public Integer getAndroidReviewStatus() {
            return androidReviewStatus;
        }

        public void setAndroidReviewStatus(Integer androidReviewStatus) {
            this.androidReviewStatus = androidReviewStatus;
        }

        public String getBucketConfig() {
            return bucketConfig;
        }

        public void setBucketConfig(String bucketConfig) {
            this.bucketConfig = bucketConfig;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getBuyVip() {
            return buyVip;
        }

        public void setBuyVip(String buyVip) {
            this.buyVip = buyVip;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public void setUserAgreement(String userAgreement) {
            this.userAgreement = userAgreement;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Returns null rather than 0 when no limit was set, so callers needing a number must
         * supply their own default.
         */
        public Integer getADD_PHONE_LIMIT() {
            return ADD_PHONE_LIMIT;
        }

        public void setADD_PHONE_LIMIT(Integer ADD_PHONE_LIMIT) {
            this.ADD_PHONE_LIMIT = ADD_PHONE_LIMIT;
        }
    }
}
