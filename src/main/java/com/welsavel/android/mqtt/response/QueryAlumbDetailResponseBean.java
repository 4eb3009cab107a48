/*
 * Response type that adds one nested data payload to the command, token and request fields
 * inherited from BaseResponseBean. The payload groups an identifier string, two integer codes and
 * a list of resource id strings.
 */
package com.welsavel.android.mqtt.response;

import java.util.List;

public class QueryAlumbDetailResponseBean extends BaseResponseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an enclosing response object.
     */
    public static class DataBean {

        private String bookid;
        /**
         * Primitive ints default to 0 when never set, so a 0 cannot be told apart from a missing
         * value.
         */
        private int restype;
        private int isloading;
        /**
         * Stays null until set, so readers must handle an absent list.
         */
        private List<String> residlist;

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

        public int getIsloading() {
            return isloading;
        }

        public void setIsloading(int isloading) {
            this.isloading = isloading;
        }

        public List<String> getResidlist() {
            return residlist;
        }

        public void setResidlist(List<String> residlist) {
            this.residlist = residlist;
        }
    }
}
