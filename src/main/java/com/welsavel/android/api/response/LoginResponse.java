/*
 * Wraps a single RowsBean that bundles an account's identity (id, name, phone), two tokens, a key
 * and a salt, role, status and school fields, a city code and a VIP end time. Every accessor only
 * stores or returns its field; no value is checked, derived or combined here.
 */
package com.welsavel.android.api.response;

import java.io.Serializable;
import me.hz.framework.http.BaseResponse;

public class LoginResponse extends BaseResponse {
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    /**
     * Serializable, so a whole record can be written by Java serialization; every field is a
     * primitive, an Integer or a String. The token, refreshToken, key and salt travel with it, so
     * wherever an instance is serialized those values are written too.
     */
    public static class RowsBean implements Serializable {
        /**
         * id is an int here but schoolId is a String, so the two kinds of id need different
         * handling.
         */
        private int id;
        private String name;
        private String phone;
        private String token;
        private String refreshToken;
        private String key;
        private String salt;
        /**
         * role is the only boxed field: getRole() can return null, and unboxing it into an int
         * without a check throws NullPointerException, while status and schoolModel default to 0.
         */
        private Integer role;
        private int status;
        private int schoolModel;
        private String schoolId;
        private String schoolName;
        private String className;
        private String cityCode;
        /**
         * vipEndTime is a string and is never parsed here, so comparing it with the current time
         * needs a conversion first.
         */
        private String vipEndTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public Integer getRole() {
            return role;
        }

        public void setRole(Integer role) {
            this.role = role;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSchoolModel() {
            return schoolModel;
        }

        public void setSchoolModel(int schoolModel) {
            this.schoolModel = schoolModel;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }
    }
}
