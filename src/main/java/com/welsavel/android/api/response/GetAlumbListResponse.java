/*
 * Unlike GetAlbumListResponse, rows here holds a single AlumbBean rather than a page, and a second
 * field, currencyList, carries a list of TaskDetailBean items beside it.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.TaskDetailBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetAlumbListResponse extends BaseResponse {
    private AlumbBean rows;
    /**
     * Set independently of rows; either one stays null until its setter is called.
     */
    private List<TaskDetailBean> currencyList;

    public AlumbBean getRows() {
        return rows;
    }

    public void setRows(AlumbBean rows) {
        this.rows = rows;
    }

    public List<TaskDetailBean> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(List<TaskDetailBean> currencyList) {
        this.currencyList = currencyList;
    }
}
