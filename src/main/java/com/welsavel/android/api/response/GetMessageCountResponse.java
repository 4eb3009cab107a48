/*
 * Carries a single int total beside the base fields, with no rows; it is 0 until set.
 */
package com.welsavel.android.api.response;

import me.hz.framework.http.BaseResponse;

public class GetMessageCountResponse extends BaseResponse {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
