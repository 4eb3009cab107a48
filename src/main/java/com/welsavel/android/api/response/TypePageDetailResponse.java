/*
 * Implements Serializable with serialVersionUID 1 and holds AlumbBean entries in a concrete
 * ArrayList rather than a List, so setRows accepts only an ArrayList.
 */
package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;

import java.io.Serializable;
import java.util.ArrayList;

import me.hz.framework.http.BaseResponse;

public class TypePageDetailResponse extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private ArrayList<AlumbBean> rows;

    public ArrayList<AlumbBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<AlumbBean> rows) {
        this.rows = rows;
    }

}
