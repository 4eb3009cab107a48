/*
 * Reply listing the books the device holds, one page per request from sendGetDeviceResMsg.
 * data.bookinfo carries one entry per book, each with a bookid and a restype.
 */
package com.welsavel.android.mqtt.response;

import java.io.Serializable;
import java.util.List;

public class GetDeviceInfoResponseBean extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set, so check it before iterating.
         */
        private List<BookinfoBean> bookinfo;

        public List<BookinfoBean> getBookinfo() {
            return bookinfo;
        }

        public void setBookinfo(List<BookinfoBean> bookinfo) {
            this.bookinfo = bookinfo;
        }

        public static class BookinfoBean implements Serializable {
            private String bookid;
            /**
             * An int, 0 when never set.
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
}
