/*
 * Wraps a single SaltBean whose one string field, salt, is stored and returned unchanged;
 * getRows() is null until set, so check it before calling getSalt().
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class GetSaltByPhoneResponse extends BaseResponse {
    private SaltBean rows;

    public SaltBean getRows() {
        return rows;
    }

    public void setRows(SaltBean rows) {
        this.rows = rows;
    }

    public static class SaltBean {
        private String salt;

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }
    }
}
