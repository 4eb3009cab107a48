/*
 * Carries a list of DeviceInfoAlumbBean entries in rows, together with int total and type values
 * that default to 0 and are stored independently of the list.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.model.DeviceInfoAlumbBean;

import java.util.List;

import me.hz.framework.http.BaseResponse;

/**
 * @Describe: 获取用户课程内容上的全部素材
 */

public class GetDeviceInfoAlbumListResponse extends BaseResponse {

    private int total;
    private List<DeviceInfoAlumbBean> rows;

    /**
     * type is a bare int with no named constants here; whatever meaning it has is decided by the
     * code that reads it.
     */
    private int type;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DeviceInfoAlumbBean> getRows() {
        return rows;
    }

    public void setRows(List<DeviceInfoAlumbBean> rows) {
        this.rows = rows;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
