/*
 * Holds a list of TypePage entries, each just an id string and a name string, with no count or
 * paging fields.
 */
package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class HomeTypePageResponse extends BaseResponse {
    private List<TypePage> rows;

    public List<TypePage> getRows() {
        return rows;
    }

    public void setRows(List<TypePage> rows) {
        this.rows = rows;
    }

    public static class TypePage {
        /**
         * A String id, so compare it with equals rather than ==, and convert it before use where
         * an int is expected.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
