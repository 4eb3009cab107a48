/*
 * Response type that extends BaseResponse and adds one rows field holding a single AccountBean,
 * not a list. AccountBean is a Serializable account profile: an int id and Strings for imSign,
 * real and nick names, phone, sex, birthday, class, school and teacher names, plus two separate
 * portrait URLs. Reading the profile goes through getRows(), which returns null until a value is
 * set.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import me.hz.framework.http.BaseResponse;

public class AccountInfoResponse extends BaseResponse {
    /**
     * Despite the plural name this is one object, so code expecting a list here will not compile.
     */
    private AccountBean rows;

    public AccountBean getRows() {
        return rows;
    }

    public void setRows(AccountBean rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be created and serialized without an AccountInfoResponse.
     */
    public static class AccountBean implements Serializable {
        /**
         * Reads 0 when unset.
         */
        private int id;
        private String imSign;
        private String name;
        private String phone;
        private String nickName;
        private String sex;
        /**
         * A String, not a date type, so any date arithmetic needs parsing first.
         */
        private String birthday;
        private String className;
        private String schoolName;
        private String teacherName;
        /**
         * portraitUrl and devicePortraitUrl are independent fields; setting one leaves the other
         * unchanged.
         */
        private String portraitUrl;
        private String devicePortraitUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImSign() {
            return imSign;
        }

        public void setImSign(String imSign) {
            this.imSign = imSign;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getDevicePortraitUrl() {
            return devicePortraitUrl;
        }

        public void setDevicePortraitUrl(String devicePortraitUrl) {
            this.devicePortraitUrl = devicePortraitUrl;
        }
    }
}
