/*
 * Holds a list of ClassName entries, each an id string and an alias string.
 */
package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class GetClassNameResponse extends BaseResponse {
    private List<ClassName> rows;

    public List<ClassName> getRows() {
        return rows;
    }

    public void setRows(List<ClassName> rows) {
        this.rows = rows;
    }

    public static class ClassName {
        /**
         * id is a String here, while some other answers in this package use int ids, so values are
         * not interchangeable without conversion.
         */
        private String id;
        private String alias;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
