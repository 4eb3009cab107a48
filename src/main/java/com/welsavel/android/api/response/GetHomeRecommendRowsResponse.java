package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetHomeRecommendRowsResponse extends BaseResponse {
    private RecommendPage rows;

    public RecommendPage getRows() {
        return rows;
    }

    public void setRows(RecommendPage rows) {
        this.rows = rows;
    }

    public static class RecommendPage {
        private List<AlumbBean> pageData;

        public List<AlumbBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<AlumbBean> pageData) {
            this.pageData = pageData;
        }
    }
}
