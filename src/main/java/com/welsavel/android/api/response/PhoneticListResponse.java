/*
 * Wraps a page of PhoneticListBean items under rows. PhoneticPage only binds PageRows to that item
 * type, which gives rows a concrete, non-generic class.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.PhoneticListBean;
import me.hz.framework.http.BaseResponse;

public class PhoneticListResponse extends BaseResponse {
    private PhoneticPage rows;

    public PhoneticPage getRows() {
        return rows;
    }

    public void setRows(PhoneticPage rows) {
        this.rows = rows;
    }

    public static class PhoneticPage extends PageRows<PhoneticListBean> {}
}
