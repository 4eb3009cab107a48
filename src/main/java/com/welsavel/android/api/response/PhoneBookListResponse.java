/*
 * Holds a list of PhoneBookResponse.PhoneBook entries, the same element type PhoneBookResponse
 * uses, so the two answers share one record class.
 */
package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class PhoneBookListResponse extends BaseResponse {
    private List<PhoneBookResponse.PhoneBook> rows;

    public List<PhoneBookResponse.PhoneBook> getRows() {
        return rows;
    }

    public void setRows(List<PhoneBookResponse.PhoneBook> rows) {
        this.rows = rows;
    }
}
