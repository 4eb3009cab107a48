/*
 * Carries a list of AlumbBean entries in rows. The getter hands back the stored list itself, so
 * changes a caller makes to it show in the response.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * @Describe: 获取推荐素材response
 */

public class GetAlbumListRecommendResponse extends BaseResponse {

    private List<AlumbBean> rows;

    public List<AlumbBean> getRows() {
        return rows;
    }

    public void setRows(List<AlumbBean> rows) {
        this.rows = rows;
    }
}
