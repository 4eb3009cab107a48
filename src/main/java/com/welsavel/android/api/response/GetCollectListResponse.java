/*
 * Returns AlumbBean items as a plain list in rows, without the count that GetAlbumListResponse's
 * page carries.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetCollectListResponse extends BaseResponse {
    private List<AlumbBean> rows;

    public List<AlumbBean> getRows() {
        return rows;
    }

    public void setRows(List<AlumbBean> rows) {
        this.rows = rows;
    }
}
