/*
 * Request asking the device to act on one book's resources: the inherited cmd and token plus a
 * data object naming the book by bookid and restype.
 */
package com.welsavel.android.mqtt.request;

import java.io.Serializable;

public class DelResourceRequestBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String bookid;
        /**
         * An int, so it is 0 when never set.
         */
        private int restype;

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public int getRestype() {
            return restype;
        }

        public void setRestype(int restype) {
            this.restype = restype;
        }
    }
}
