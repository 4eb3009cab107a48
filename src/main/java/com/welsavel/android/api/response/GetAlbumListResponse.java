/*
 * Carries one page of AlumbBean items in rows through AlbumPage, which adds nothing to PageRows
 * but fixes its element type.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import me.hz.framework.http.BaseResponse;

public class GetAlbumListResponse extends BaseResponse {
    private AlbumPage rows;

    public AlbumPage getRows() {
        return rows;
    }

    public void setRows(AlbumPage rows) {
        this.rows = rows;
    }

    public static class AlbumPage extends PageRows<AlumbBean> {}
}
