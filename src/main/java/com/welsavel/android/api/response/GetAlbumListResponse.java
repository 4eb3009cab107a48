package com.welsavel.android.api.response;

import com.welsavel.android.api.model.AlumbBean;
import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetAlbumListResponse extends BaseResponse {
    private AlbumPage rows;

    public AlbumPage getRows() {
        return rows;
    }

    public void setRows(AlbumPage rows) {
        this.rows = rows;
    }

    public static class AlbumPage {
        private int count;
        private List<AlumbBean> pageData;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<AlumbBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<AlumbBean> pageData) {
            this.pageData = pageData;
        }
    }
}
