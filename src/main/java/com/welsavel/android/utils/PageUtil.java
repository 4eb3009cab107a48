/*
 * Builds the Page parameter objects used for list requests. Each factory sets the page number and
 * sort, plus only the filters for its kind of list; the two-state overload builds on the teacher
 * overload. Every Page starts with ROWS rows, and no setter in this class changes the row count.
 */
package com.welsavel.android.utils;

/**
 * Paging parameters for list requests (signed by SetParamsUtil.getRequestBodyFromJson). Pages
 * count from the number the caller gives; a page holds ROWS rows.
 */
public class PageUtil {

    public static final int ROWS = 10;

    /**
     * One page of teacherId's list, ordered by sort.
     */
    public static Page getPageParm(int page, String sort, String teacherId) {
        // Fields other than teacherId keep their defaults: null objects, false order and ROWS
        // rows.
        Page p = new Page(page, sort);
        p.setTeacherId(teacherId);
        return p;
    }

    /**
     * Same, limited to state.
     */
    public static Page getPageParm(int page, String sort, String teacherId, String state) {
        // Reuses the teacher variant, so the result differs only by the added state.
        Page p = getPageParm(page, sort, teacherId);
        p.setState(state);
        return p;
    }

    /**
     * One page of an author's records of one search type.
     */
    public static Page getPageParm(boolean order, int page, String sort, Integer authorRole, Long authorId, String searchType) {
        // The author variant sets order, role, id and search type but leaves teacherId, phone and
        // state null.
        Page p = new Page(page, sort);
        p.setOrder(order);
        p.setAuthorRole(authorRole);
        p.setAuthorId(authorId);
        p.setSearchType(searchType);
        return p;
    }

    /**
     * The first page of phone's list.
     */
    public static Page getDefaultPageParm(String sort, String phone) {
        // Always page 1, with phone as the only filter set.
        Page p = new Page(1, sort);
        p.setPhone(phone);
        return p;
    }

    /**
     * Plain holder whose getters expose each parameter; labelName, studentId, status and type have
     * no setter here, so every Page built by this class carries them as null.
     */
    public static class Page {
        private Long authorId;
        private Integer authorRole;
        private String labelName;
        private boolean order;
        private int page;
        private String phone;
        /**
         * Starts at ROWS and has no setter, so every Page asks for 10 rows.
         */
        private int rows = ROWS;
        private String searchType;
        private String sort;
        private String state;
        private String studentId;
        private String teacherId;
        private String status;
        private String type;

        /**
         * Page and sort are taken as given, with no range check; a page of 0 or below is passed on
         * unchanged.
         */
        public Page(int page, String sort) {
            this.page = page;
            this.sort = sort;
        }

        public Long getAuthorId() {
            return authorId;
        }

        public void setAuthorId(Long authorId) {
            this.authorId = authorId;
        }

        public Integer getAuthorRole() {
            return authorRole;
        }

        public void setAuthorRole(Integer authorRole) {
            this.authorRole = authorRole;
        }

        public String getLabelName() {
            return labelName;
        }

        public boolean isOrder() {
            return order;
        }

        public void setOrder(boolean order) {
            this.order = order;
        }

        public int getPage() {
            return page;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRows() {
            return rows;
        }

        public String getSearchType() {
            return searchType;
        }

        public void setSearchType(String searchType) {
            this.searchType = searchType;
        }

        public String getSort() {
            return sort;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
