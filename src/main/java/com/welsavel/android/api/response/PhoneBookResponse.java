/*
 * Holds a list of PhoneBook entries, each a phone string and a phoneName string;
 * PhoneBookListResponse reuses this nested class.
 */
package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class PhoneBookResponse extends BaseResponse {
    private List<PhoneBook> rows;

    public List<PhoneBook> getRows() {
        return rows;
    }

    public void setRows(List<PhoneBook> rows) {
        this.rows = rows;
    }

    /**
     * Both fields are strings stored as given, so the phone is not normalised or validated here,
     * and entries with the same phone are kept as separate items.
     */
    public static class PhoneBook {
        private String phone;
        private String phoneName;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }
    }
}
