/*
 * Carries a list of AlumbBean entries in rows, together with two int values, restype and total,
 * that are stored beside the list rather than computed from it.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * @Describe: 获取精品素材response
 */

public class GetAlbumListBoutiqueResponse extends BaseResponse{


    private int restype;
    /**
     * Reads 0 when never set, and nothing here keeps it equal to rows.size(); the two are set
     * independently.
     */
    private int total;
    private List<AlumbBean> rows;

    public int getRestype() {
        return restype;
    }

    public void setRestype(int restype) {
        this.restype = restype;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AlumbBean> getRows() {
        return rows;
    }

    public void setRows(List<AlumbBean> rows) {
        this.rows = rows;
    }
}
