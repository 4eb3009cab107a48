/*
 * Describes one page of a book's resources pushed to the device. page and totalpage place it
 * within a paged transfer; bookid, bookname and restype name the book; respath gives a path; three
 * string arrays hold resource entries, ids and names. All values are plain fields set and read
 * through accessors, with no checks between them.
 */
package com.welsavel.android.mqtt.request;

import java.io.Serializable;

public class SycResourceRequestBean extends BaseRequestBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored as given; keeping page within totalpage is left to the caller.
         */
        private int page;
        private int totalpage;
        private String bookid;
        private String bookname;
        private int restype;
        private String respath;
        /**
         * Arrays are stored and returned by reference, so changing an array after setReslist,
         * setResidlist or setResname also changes this request.
         */
        private String[] reslist;
        private String[] residlist;
        private String[] resname;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getBookname() {
            return bookname;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public int getRestype() {
            return restype;
        }

        public void setRestype(int restype) {
            this.restype = restype;
        }

        public String getRespath() {
            return respath;
        }

        public void setRespath(String respath) {
            this.respath = respath;
        }

        public String[] getReslist() {
            return reslist;
        }

        public void setReslist(String[] reslist) {
            this.reslist = reslist;
        }

        public String[] getResidlist() {
            return residlist;
        }

        public void setResidlist(String[] residlist) {
            this.residlist = residlist;
        }

        public String[] getResname() {
            return resname;
        }

        public void setResname(String[] resname) {
            this.resname = resname;
        }
    }
}
