package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class SearchAlumListResponse extends BaseResponse {
    private SearchPage rows;

    public SearchPage getRows() {
        return rows;
    }

    public void setRows(SearchPage rows) {
        this.rows = rows;
    }

    public static class SearchPage {
        public List<AlumbBean> pageData;

        public List<AlumbBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<AlumbBean> pageData) {
            this.pageData = pageData;
        }
    }
}
