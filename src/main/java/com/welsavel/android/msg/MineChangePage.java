/*
 * Carries a page index as a boxed Integer, so it may be null.
 */
package com.welsavel.android.msg;

public class MineChangePage {

    public MineChangePage(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer pageIndex;
}
