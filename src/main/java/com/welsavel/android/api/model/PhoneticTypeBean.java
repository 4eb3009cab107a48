/*
 * Serializable holder that pairs a heading with a list of entries, each entry carrying its own
 * title and a String type id; PhoneticType is a static nested class, so an entry can be built
 * without an outer bean.
 */
package com.welsavel.android.api.model;

import java.io.Serializable;
import java.util.List;

public class PhoneticTypeBean implements Serializable {
    private String title;
    /**
     * Null until setRows is called; getRows hands back this same list reference, so changes made
     * through it show up in the bean.
     */
    private List<PhoneticType> rows;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PhoneticType> getRows() {
        return rows;
    }

    public void setRows(List<PhoneticType> rows) {
        this.rows = rows;
    }

    public static class PhoneticType implements Serializable {
        private String title;
        private String typeId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
